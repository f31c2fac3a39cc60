/*
 * Sends the group list, delete and create requests as POSTs and hands each reply to a
 * ServiceBackObjectListener. Every method builds the same envelope: a header map from
 * ServiceManager.paramHead named after the operation, with the business fields turned into a JSON
 * string by Gson and stored under data. Each reply handler passes on the response code and
 * description, plus a parsed model, the raw response or a result string depending on the call.
 */
package zalnemex.net.kobelcouser.group.service.impl;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.group.model.GroupManagerListModel;
import zalnemex.net.kobelcouser.group.model.VclParamsModel;
import zalnemex.net.kobelcouser.group.service.GroupManagerService;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.okhttp.RequestManager;

public class GroupManagerServiceImpl implements GroupManagerService {

    @Override
    public void getGroupList(String acntid, final ServiceBackObjectListener serviceBackObjectListener) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("acntid", acntid);
        Map<String, Object> param = ServiceManager.getInstance().paramHead("getGroupList");
        String params = gson.toJson(map);
        // The payload goes in as JSON text inside the outer map, not as a nested map.
        param.put("data", params);

        NetworkListener lis = new NetworkListener() {
            @Override
            public void onResponse(CommonResult response, Object responseStr) {
                GroupManagerListModel groupManagerListModel = null;
                // The model is parsed only for code 200; for any other code the listener is still
                // called, with a null model.
                if (200 == response.getCode()) {
                    Gson gson = new Gson();
                    groupManagerListModel = gson.fromJson(responseStr.toString(), GroupManagerListModel.class);
                }
                // A null listener is accepted, and the result is then dropped.
                if (serviceBackObjectListener != null) {
                    serviceBackObjectListener.onServiceBackObject(new ServiceResult(response.getCode(), response.getDesc()), groupManagerListModel);
                }
            }
        };
        // The cast needs paramHead to return a HashMap; any other Map type would throw
        // ClassCastException at this point.
        RequestManager.getInstance().requestPost(null, (HashMap<String, Object>) param, lis);
    }

    @Override
    public void delGroup(String acntid, String type, String groupid, String vclId, final ServiceBackObjectListener serviceBackObjectListener) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("acntid", acntid);
        map.put("type", type);
        map.put("groupid", groupid);
        map.put("vcl_id", vclId);
        Map<String, Object> param = ServiceManager.getInstance().paramHead("delGroup");
        String params = gson.toJson(map);
        param.put("data", params);
        NetworkListener lis = new NetworkListener() {
            @Override
            public void onResponse(CommonResult response, Object responseStr) {
                if (serviceBackObjectListener != null) {
                    // The raw response is forwarded whatever the code, so callers must check the
                    // ServiceResult before reading it.
                    serviceBackObjectListener.onServiceBackObject(new ServiceResult(response.getCode(), response.getDesc()), responseStr);
                }
            }
        };
        RequestManager.getInstance().requestPost(null, (HashMap<String, Object>) param, lis);
    }

    @Override
    public void addGroup(String acntid, String type, String groupid, String groupName, List<VclParamsModel> vclIdList, final ServiceBackObjectListener serviceBackObjectListener) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("acntid", acntid);
        map.put("type", type);
        map.put("groupid", groupid);
        map.put("groupname", groupName);
        // Gson writes this list as an array of objects, each holding a vcl_id field.
        map.put("vcl_list", vclIdList);
        Map<String, Object> param = ServiceManager.getInstance().paramHead("addGroup");
        String params = gson.toJson(map);
        param.put("data", params);
        NetworkListener lis = new NetworkListener() {
            @Override
            public void onResponse(CommonResult response, Object responseStr) {
                // result stays empty unless the code is 200 and data.result parses; a JSON error
                // is printed and the empty string is passed on, which the add-group screen then
                // compares with 1 and 2.
                String result = "";
                if (200 == response.getCode()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseStr.toString());
                        result = jsonObject.getJSONObject("data").getString("result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                if (serviceBackObjectListener != null) {
                    serviceBackObjectListener.onServiceBackObject(new ServiceResult(response.getCode(), response.getDesc()), result);
                }
            }
        };
        RequestManager.getInstance().requestPost(null, (HashMap<String, Object>) param, lis);
    }
}
