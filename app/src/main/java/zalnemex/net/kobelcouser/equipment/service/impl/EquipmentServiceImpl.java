/*
 * Sends vehicle requests by POST and turns the replies into model objects for a listener. Each
 * method puts its arguments into a map and serialises that map with Gson into a single data
 * parameter. It adds that parameter to the header map ServiceManager.paramHead builds for the
 * method name, then posts through the RequestManager singleton. The reply comes back in a
 * NetworkListener: on code 200 the body is parsed into the matching model, and the caller's
 * ServiceBackObjectListener then receives the code, the description and the model.
 */
package zalnemex.net.kobelcouser.equipment.service.impl;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.equipment.model.EquipmentResultModel;
import zalnemex.net.kobelcouser.equipment.model.FaultAlarmModel;
import zalnemex.net.kobelcouser.equipment.model.VclDetailResultModel;
import zalnemex.net.kobelcouser.equipment.service.EquipmentService;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.okhttp.RequestManager;

/**
 * 设备服务接口实现类
 */

public class EquipmentServiceImpl implements EquipmentService {


    /**
     * 获取车辆列表
     * */
    @Override
    public void getVclList(String acntid, String vcl_clnt, String isform, String pagesize, String page, final ServiceBackObjectListener serviceBack) {


        // Keys here are the server's names, not the Java parameter names; for example, pagesize
        // goes out as page_size. Gson leaves out map entries whose value is null, so a null
        // argument drops its key from the JSON instead of sending null.
        Map<String, String> data = new HashMap<String, String>();
        data.put("acntid", acntid);
        data.put("vcl_clnt", vcl_clnt);
        data.put("isform", "3");
        data.put("page_size", pagesize);
        data.put("page", page);
        // paramHead receives the service name getVclList. Each method below follows the same
        // pattern with its own name.
        Map<String, String> param = ServiceManager.getInstance().paramHead("getVclList");
        // The whole argument map travels as one JSON string under data. For example, page "1" and
        // pagesize "20" end up as "page_size":"20" and "page":"1" inside that single value, and
        // HashMap gives no fixed key order.
        param.put("data", new Gson().toJson(data));
        // The cast requires paramHead to return a HashMap; otherwise it throws ClassCastException
        // before any request is sent.
        RequestManager.getInstance().requestPost(null,(HashMap<String, String>) param, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object result) {

                EquipmentResultModel model = null;
                // Only code 200 yields a model. Every other code leaves model null but still
                // passes the code and description on.
                switch (commonResult.getCode()) {
                    case 200:
                        Gson gson = new Gson();
                        // result.toString() must be the JSON body. If Gson cannot parse it,
                        // fromJson throws here and the listener below is never called.
                        model = gson.fromJson(result.toString(), EquipmentResultModel.class);
                        break;
                    default:
                        break;

                }
                // serviceBack may be null; the request is still sent, but the reply is dropped.
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject
                            (new ServiceResult(commonResult.getCode(), commonResult.getDesc()),
                                    model);                }
            }
        });
    }

    /**
     * 获取车辆详情
     * */
    @Override
    public void getVclDetail(String acntid, String vcl_id, String selectdate, final ServiceBackObjectListener serviceBack) {


        // Sends acntid, vcl_id and selectdate unchanged; on code 200 the reply is parsed into
        // VclDetailResultModel.
        Map<String, String> data = new HashMap<String, String>();
        data.put("acntid", acntid);
        data.put("vcl_id", vcl_id);
        data.put("selectdate", selectdate);
        Map<String, String> param = ServiceManager.getInstance().paramHead("getVclDetail");
        param.put("data", new Gson().toJson(data));
        RequestManager.getInstance().requestPost(null,(HashMap<String, String>) param, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object result) {

                VclDetailResultModel model = null;
                switch (commonResult.getCode()) {
                    case 200:
                        Gson gson = new Gson();
                        model = gson.fromJson(result.toString(), VclDetailResultModel.class);
                        break;
                    default:
                        break;

                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject
                            (new ServiceResult(commonResult.getCode(), commonResult.getDesc()),
                                    model);                }
            }
        });
    }


    /**
     * 设置收藏
     * */
    @Override
    public void setForm(String acntid, String vcl_id, String isform, final ServiceBackObjectListener serviceBack) {


        Map<String, String> data = new HashMap<String, String>();
        data.put("acntid", acntid);
        data.put("vcl_id", vcl_id);
        data.put("isform", isform);
        Map<String, String> param = ServiceManager.getInstance().paramHead("setForm");
        param.put("data", new Gson().toJson(data));
        RequestManager.getInstance().requestPost(null,(HashMap<String, String>) param, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object result) {

                switch (commonResult.getCode()) {
                    case 200:
                        break;
                    default:
                        break;

                }
                // setForm never builds a model, so the listener always receives null as the object
                // and must rely on the ServiceResult code to tell whether the call succeeded.
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject
                            (new ServiceResult(commonResult.getCode(), commonResult.getDesc()),

                                    null);
                }
            }
        });
    }


    /**
     * 获取报警故障
     * */
    @Override
    public void getMsgFault(String acntid, String vcl_id, String software, String begdate, String enddate, String pagesize, String page, final ServiceBackObjectListener serviceBack) {


        // Seven keys go out, with pagesize renamed to page_size as in getVclList. begdate and
        // enddate pass through as given, with no check of their format or order.
        Map<String, String> data = new HashMap<String, String>();
        data.put("acntid", acntid);
        data.put("vcl_id", vcl_id);
        data.put("software", software);
        data.put("begdate", begdate);
        data.put("enddate", enddate);
        data.put("page_size", pagesize);
        data.put("page", page);
        Map<String, String> param = ServiceManager.getInstance().paramHead("getMsgFault");
        param.put("data", new Gson().toJson(data));
        RequestManager.getInstance().requestPost(null,(HashMap<String, String>) param, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object result) {

                FaultAlarmModel model = null;
                switch (commonResult.getCode()) {
                    case 200:
                        Gson gson = new Gson();
                        // Parsed into FaultAlarmModel, whose faultlist holds one FaultlistBean per
                        // fault entry.
                        model = gson.fromJson(result.toString(), FaultAlarmModel.class);
                        break;
                    default:
                        break;

                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject
                            (new ServiceResult(commonResult.getCode(), commonResult.getDesc()),
                                    model);                }
            }
        });
    }
}
