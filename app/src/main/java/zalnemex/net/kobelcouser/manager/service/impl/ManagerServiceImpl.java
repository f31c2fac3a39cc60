/*
 * Sends each manager-side request to the server and hands the reply to a caller's listener. The
 * implemented methods share one pattern. Each takes a head map from ServiceManager.paramHead,
 * keyed by an operation name, and builds a body map. Gson turns the body into a JSON string, which
 * goes under "data", and the head map is posted through RequestManager. The reply arrives later in
 * a NetworkListener; for methods that return a model, a code of 200 leads to parsing the raw
 * response into that model, and every code is forwarded with its description.
 */
package zalnemex.net.kobelcouser.manager.service.impl;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.model.CheckModel;
import zalnemex.net.kobelcouser.manager.model.MaintainModel;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.manager.model.ManagerParamModel;
import zalnemex.net.kobelcouser.manager.model.NewWorkModel;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.manager.model.ServicePersonModel;
import zalnemex.net.kobelcouser.manager.service.ManagerService;
import zalnemex.net.kobelcouser.okhttp.RequestManager;

/**
 * Holds no fields, and each method builds its own Gson instance and maps, so calls share no
 * mutable state.
 */
public class ManagerServiceImpl implements ManagerService {

    @Override
    public void getManagerList(ManagerParamModel model, final ServiceBackObjectListener serviceBack) {

        // The head map is the request envelope. Parameters travel inside it only as a JSON string,
        // so the server receives "data" as text, not as a nested object.
        Map dataMap = ServiceManager.getInstance().paramHead("getServiceList");

        // Filter values are copied from the model unchanged, so the model must be non-null. Gson
        // writes a value quoted or bare according to the type its getter returns.
        Map map = new HashMap();
        map.put("acntid", model.getAcntid());
        map.put("userrole", model.getUserrole());
        map.put("userid", model.getUserid());
        map.put("saleid", model.getSaleid());
        map.put("vcl_clnt", model.getVcl_clnt());
        map.put("svcc_type", model.getSvcc_type());
        map.put("svcc_status", model.getSvcc_status());
        map.put("h_date_a", model.getH_date_a());
        map.put("h_date_b", model.getH_date_b());
        map.put("page_size", model.getPage_size());
        map.put("page", model.getPage());
        Gson gson = new Gson();
        String bb = gson.toJson(map);
        dataMap.put("data", bb);
        String jsonStr = gson.toJson(dataMap);
        // The cast requires paramHead to return a HashMap at runtime; any other Map type fails
        // with ClassCastException before anything is sent.
        RequestManager.getInstance().requestPost(null, (HashMap) dataMap, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object o) {
                // Stays null for any code other than 200, so a listener that gets an error code
                // receives a null object next to it.
                ManagerModel managerModel = null;
                if (200 == result.getCode()) {
                    Gson gson = new Gson();
                    // The raw response must be JSON matching ManagerModel. Malformed text makes
                    // Gson throw inside this callback, and then the listener is never called.
                    managerModel = gson.fromJson(o.toString(), ManagerModel.class);
                }
                // With a null listener the reply is parsed and then dropped.
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), managerModel);
                }
            }
        });
    }

    @Override
    public void selectListByCondition(final ServiceBackObjectListener serviceBack) {

    }

    @Override
    public void searchVcl_No(int num, String vcl_clnt, final ServiceBackObjectListener serviceBack) {
        Map dataMap = ServiceManager.getInstance().paramHead("searchVcl_No");
        // Login info is read four times. Each chain dereferences getLoginInfo() and getData(), so
        // call this only after login data has been stored; otherwise a NullPointerException is
        // thrown before any request is sent.
        String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        String userrole = KobelcoSharePreference.getInstance().getLoginInfo().getData().getUserrole();
        String userid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getUserid();
        String saleid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getSaleid();
        Map map = new HashMap();
        map.put("acntid", acntid);
        map.put("vcl_clnt", vcl_clnt);
        map.put("userrole", userrole);
        map.put("userid", userid);
        map.put("saleid", saleid);
        // Page size is fixed and sent as the string "20", while the page number is an int. With
        // num = 3 the data string holds "page_size":"20" and "page":3, in HashMap iteration order,
        // not insertion order.
        map.put("page_size", "20");
        map.put("page", num);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        dataMap.put("data", json);
        RequestManager.getInstance().requestPost(null, (HashMap) dataMap, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object o) {
                SearchModel searchModel = null;
                if (200 == result.getCode()) {
                    Gson gson = new Gson();
                    // Only a 200 reply is parsed, here into SearchModel; the listener gets null
                    // otherwise.
                    searchModel = gson.fromJson(o.toString(), SearchModel.class);
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), searchModel);
                }
            }
        });
    }

    @Override
    public void getMaintainCycle(String vclId, final ServiceBackObjectListener serviceBack) {
        // The account id comes from stored login data rather than from the caller, so the same
        // login precondition applies. Only vclId is supplied per call.
        String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        Map dataMap = ServiceManager.getInstance().paramHead("getMaintainCycle");
        Map map = new HashMap();
        map.put("acntid", acntid);
        map.put("vcl_id", vclId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        dataMap.put("data", json);
        RequestManager.getInstance().requestPost(null, (HashMap) dataMap, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object o) {
                MaintainModel model = null;
                if (200 == result.getCode()) {
                    Gson gson = new Gson();
                    model = gson.fromJson(o.toString(), MaintainModel.class);
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), model);
                }
            }
        });
    }

    @Override
    public void cancelWorkOrder(String acntid, String svcoId, String reason, final ServiceBackObjectListener serviceBack) {
        // The operation name is capitalised "CancelWorkOrder", unlike the other names in this
        // class. The svcoId argument is sent under "svco_id".
        Map dataMap = ServiceManager.getInstance().paramHead("CancelWorkOrder");
        Map map = new HashMap();
        map.put("acntid", acntid);
        map.put("svco_id", svcoId);
        map.put("reason", reason);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        dataMap.put("data", json);
        RequestManager.getInstance().requestPost(null, (HashMap) dataMap, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object o) {
                if (200 == result.getCode()) {
                }
                if (serviceBack != null) {
                    // Passes null as the object even on success, so callers learn the outcome only
                    // from the code and description.
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), null);
                }
            }
        });
    }

    @Override
    public void confirmRefuseAddNoWork(String svccId, String setType, String rejectDes, final ServiceBackObjectListener serviceBack) {
        // The body carries no account id; svccId, setType and rejectDes are sent verbatim under
        // "svcc_id", "settype" and "rejectdes".
        Map dataMap = ServiceManager.getInstance().paramHead("setSvcStatus");
        Map map = new HashMap();
        map.put("svcc_id", svccId);
        map.put("settype", setType);
        map.put("rejectdes", rejectDes);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        dataMap.put("data", json);
        RequestManager.getInstance().requestPost(null, (HashMap) dataMap, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object o) {
                if (200 == result.getCode()) {
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), null);
                }
            }
        });
    }

    @Override
    public void createWorkOrder(CheckModel checkModel, final ServiceBackObjectListener serviceBack) {
        // Builds a three-level body: position inside "service", the servicer list inside
        // "workorder", and both inside the top-level map. Location values are copied as the model
        // holds them.
        Map vclPositionMap = new HashMap();
        vclPositionMap.put("lo", checkModel.getLo());
        vclPositionMap.put("la", checkModel.getLa());
        vclPositionMap.put("des", checkModel.getDes());

        Map serviceMap = new HashMap();
        serviceMap.put("vcl_id", checkModel.getVcl_id());
        serviceMap.put("vcl_no", checkModel.getVcl_no());
        serviceMap.put("clnt_name", checkModel.getClnt_name());
        serviceMap.put("clnt_mobile", checkModel.getClnt_mobile());
        serviceMap.put("vcl_worktime", checkModel.getVcl_worktime());
        serviceMap.put("svcc_type", checkModel.getSvcc_type());
        serviceMap.put("matntype", checkModel.getMatntype());
        serviceMap.put("fault_time", checkModel.getFault_time());
        serviceMap.put("vcl_isstop", checkModel.getVcl_isstop());
        // Nested Map values are written by Gson as nested JSON objects, so this appears as
        // "vcl_position":{"lo":…,"la":…,"des":…} inside "service".
        serviceMap.put("vcl_position", vclPositionMap);
        serviceMap.put("fault_des", checkModel.getFault_des());
        serviceMap.put("h_date", checkModel.getH_date());
        serviceMap.put("am_pm", checkModel.getAm_pm());
        serviceMap.put("img_count", checkModel.getImg_count());
        // The list must be non-null, or size() throws. An empty list yields "servicer_list":[].
        List<ServicePersonModel.DataBean.SvcerListBean> mServicePersonModels = checkModel.getServicePersonModels();
        List svcerListMap = new ArrayList();
        for (int i = 0; i < mServicePersonModels.size(); i++) {
            ServicePersonModel.DataBean.SvcerListBean svcerListBean = mServicePersonModels.get(i);
            String uname = svcerListBean.getUname();
            String svcer_id = svcerListBean.getSvcer_id();
            // Each bean becomes a two-key map, renaming uname to "servicer" and svcer_id to
            // "servicer_id"; other bean fields are not sent.
            Map servicerMap = new HashMap();
            servicerMap.put("servicer_id",svcer_id);
            servicerMap.put("servicer",uname);
            svcerListMap.add(servicerMap);
        }
        Map woMap = new HashMap();
        woMap.put("service_content",checkModel.getService_content());
        woMap.put("servicer_list",svcerListMap);
        woMap.put("start_time",checkModel.getStart_time());

        // In this method dataMap is the body and headMap is the envelope, the reverse of the names
        // used in the other methods.
        Map dataMap = new HashMap();
        dataMap.put("acntid",checkModel.getAcntid());
        dataMap.put("userid",checkModel.getUserid());
        dataMap.put("type",checkModel.getType());
        dataMap.put("svcc_id",checkModel.getSvcc_id());
        dataMap.put("svco_id",checkModel.getSvco_id());
        dataMap.put("service", serviceMap);
        dataMap.put("workorder", woMap);
        // The head is fetched only after the body is complete. One toJson call serialises the
        // whole tree, so the nested maps stay JSON objects and only the top level becomes the
        // "data" string.
        Map headMap = ServiceManager.getInstance().paramHead("createWorkOrder");
        Gson gson = new Gson();
        String bb = gson.toJson(dataMap);
        headMap.put("data",bb);
        String cc = JsonUtils.toJson(headMap);
        RequestManager.getInstance().requestPost(null, (HashMap) headMap, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object o) {
                NewWorkModel model = null;
                if (200 == result.getCode()) {
                    Gson gson = new Gson();
                    // A 200 reply is parsed into NewWorkModel; any other code leaves it null for
                    // the listener.
                    model = gson.fromJson(o.toString(), NewWorkModel.class);
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), model);
                }
            }
        });
    }

    @Override
    public void selectServicePerson(String acntid, String userid, final ServiceBackObjectListener serviceBack) {
        Map dataMap = ServiceManager.getInstance().paramHead("getServicePerson");
        Map map = new HashMap();
        map.put("acntid", acntid);
        // The userid argument is sent under the "saleid" key, not "userid".
        map.put("saleid", userid);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        dataMap.put("data", json);
        RequestManager.getInstance().requestPost(null, (HashMap) dataMap, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object o) {
                ServicePersonModel model = null;
                if (200 == result.getCode()) {
                    Gson gson = new Gson();
                    model = gson.fromJson(o.toString(), ServicePersonModel.class);
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), model);
                }
            }
        });
    }

    @Override
    public void AuditLog(String acntid, String userid, String logId, String auditStatus, String rejectReason, final ServiceBackObjectListener serviceBack) {
        // All five values are sent as given, with logId under "log_id", auditStatus under
        // "audit_status" and rejectReason under "reject_reason".
        Map dataMap = ServiceManager.getInstance().paramHead("AuditLog");
        Map map = new HashMap();
        map.put("acntid", acntid);
        map.put("userid", userid);
        map.put("log_id", logId);
        map.put("audit_status", auditStatus);
        map.put("reject_reason", rejectReason);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        dataMap.put("data", json);
        RequestManager.getInstance().requestPost(null, (HashMap) dataMap, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object o) {
                if (200 == result.getCode()) {

                }
                if (serviceBack != null) {
                    // No model is parsed for this call; the listener receives null with the code
                    // and description.
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), null);
                }
            }
        });
    }

}
