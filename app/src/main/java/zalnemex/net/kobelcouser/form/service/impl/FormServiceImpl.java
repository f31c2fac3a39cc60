/*
 * Sends form-related requests to the server, always in the same way. ServiceManager.paramHead
 * builds the envelope for a named method, the method's own parameters go into a HashMap that Gson
 * serialises into the envelope's "data" entry, and RequestManager posts it. Every callback wraps
 * the result code and description in a ServiceResult for the listener. getDiagramUrl and
 * getServiceManager parse the payload into a model when the code is 200, while the other three
 * pass the raw response through.
 */
package zalnemex.net.kobelcouser.form.service.impl;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.form.model.ChartsModel;
import zalnemex.net.kobelcouser.form.model.UserNameModel;
import zalnemex.net.kobelcouser.form.service.FormService;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.okhttp.RequestManager;

public class FormServiceImpl implements FormService {

    /**
     * The constructor captures the account and sale IDs once. They keep their empty-string
     * defaults when no login info is cached at that moment, and getDiagramUrl and
     * getServiceManager then send them empty.
     */
    String acntid="";
    String saleid="";

    public FormServiceImpl(){
        if (KobelcoSharePreference.getInstance().getLoginInfo()!=null) {
             acntid =KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
             saleid =KobelcoSharePreference.getInstance().getLoginInfo().getData().getSaleid();
        }
    }

    @Override
    public void getDiagramUrl(String type, String year, String month, String userid, final ServiceBackObjectListener serviceBack) {
         
         // The envelope is keyed by the server method name; the parameters below are not added to
         // it directly but nested as one JSON string under "data".
         Map<String, Object> reqParams = ServiceManager.getInstance().paramHead("getDiagramUrl");
         Map<String, Object>dataMap=new HashMap<>();
         dataMap.put("acntid",acntid);
         dataMap.put("saleid",saleid);
         dataMap.put("s_type",type);
         dataMap.put("s_year",year);
         dataMap.put("s_month",month);
         dataMap.put("userid",userid);
         
         Gson gson=new Gson();
         // The six entries become a single string like {"acntid":...,"s_type":...}, whose key
         // order follows the HashMap, not the order of the puts above.
         reqParams.put("data",gson.toJson(dataMap));
         
         RequestManager.getInstance().requestPost(null, (HashMap) reqParams, new NetworkListener() {
             @Override
             public void onResponse(CommonResult result, Object json) {
                 
                 ChartsModel chartsModel=null;
                 
                 // Only a 200 code is parsed; any other code leaves chartsModel null, so the
                 // listener still gets the code and description but a null payload it must check.
                 if (200 == result.getCode()) {
                     chartsModel=gson.fromJson(json.toString(), ChartsModel.class);
                 }
                 
                 // Without a listener the response is parsed and then dropped.
                 if (serviceBack != null) {
                     serviceBack.onServiceBackObject(new ServiceResult(result.getCode(),result.getDesc()),chartsModel);
                 }
             }
         });
    }

    @Override
    public void getServiceManager(final ServiceBackObjectListener ServiceBack) {
        Map<String, Object> reqParams = ServiceManager.getInstance().paramHead("getServiceManager");
        Map<String, Object>dataMap=new HashMap<>();
        dataMap.put("acntid",acntid);
        dataMap.put("saleid",saleid);

        Gson gson=new Gson();
        reqParams.put("data",gson.toJson(dataMap));

        RequestManager.getInstance().requestPost(null, (HashMap) reqParams, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object json) {

                UserNameModel userNameModel = null;

                // Same rule as getDiagramUrl: a non-200 code reaches the listener with a null
                // UserNameModel.
                if (200 == result.getCode()) {
                    userNameModel = gson.fromJson(json.toString(), UserNameModel.class);
                }

                if (ServiceBack != null) {
                    ServiceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), userNameModel);
                }
            }
        });

    }

    /**
     * 查询用户所有车的信息
     *
     * @param ServiceBack
     */
    @Override
    public void getGroupList(final ServiceBackObjectListener ServiceBack) {
        // Read from the login cache on each call rather than taken from the acntid field.
        String acntId = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        //请求数据，获得返回值
        Map<String, Object> reqParams = ServiceManager.getInstance().paramHead("getGroupList");
        Map<String, Object> workConditionUrl = new HashMap<>();
        workConditionUrl.put("acntid", acntId);
        reqParams.put("data", new Gson().toJson(workConditionUrl));
        JsonUtils.toJson(reqParams);

        RequestManager.getInstance().requestPost(null, (HashMap) reqParams, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object json) {
                if (ServiceBack != null) {

                    // The raw response object is forwarded unparsed whatever the code;
                    // LocationActivity casts it to String and parses it itself.
                    ServiceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), json);
                }
            }
        });
    }

    /**
     * 获取工况连接
     *
     * @param type
     * @param id
     * @param ServiceBack
     */
    @Override
    public void getWorkConditionUrl(String type, String id, String year, String month, final ServiceBackObjectListener ServiceBack) {

        String acntId = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();

        //请求数据，获得返回值
        Map<String, Object> reqParams = ServiceManager.getInstance().paramHead("getWorkConditionUrl");
        Map<String, Object> workConditionUrl = new HashMap<>();
        workConditionUrl.put("acntid", acntId);
        // These values go under w_-prefixed keys, unlike the s_-prefixed keys that getDiagramUrl
        // uses.
        workConditionUrl.put("w_type", type);
        workConditionUrl.put("w_id", id);
        workConditionUrl.put("w_year",year);
        workConditionUrl.put("w_month", month);
        reqParams.put("data", new Gson().toJson(workConditionUrl));
        JsonUtils.toJson(reqParams);

        RequestManager.getInstance().requestPost(null, (HashMap) reqParams, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object json) {
                if (ServiceBack != null) {

                    ServiceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), json);
                }
            }
        });
    }




    @Override
    public void scanPartQR(String acntid,final String qr_code, double longititude, double latitude,final ServiceBackObjectListener ServiceBack) {
        Map<String, Object> reqParams = ServiceManager.getInstance().paramHead("scanPartQR");
        Map<String, Object>dataMap=new HashMap<>();
        // Here the account ID comes from the caller, not from the field or the login cache.
        dataMap.put("acntid",acntid);
        dataMap.put("qrcode",qr_code);
        // The coordinates stay doubles in the map, so Gson writes them as JSON numbers; every
        // other value this class sends is a string.
        dataMap.put("longitude",longititude);
        dataMap.put("latitude",latitude);

        Gson gson=new Gson();
        reqParams.put("data",gson.toJson(dataMap));
        RequestManager.getInstance().requestPost(null, (HashMap) reqParams, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object json) {
                if (ServiceBack != null) {
                    ServiceBack.onServiceBackObject(new ServiceResult(result.getCode(),result.getDesc()),json);
                }
            }
        });
    }

}
