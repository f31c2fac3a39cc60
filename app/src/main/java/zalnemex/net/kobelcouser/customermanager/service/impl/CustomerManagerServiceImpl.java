/*
 * Implements the customer-manager calls by turning arguments or parameter models into JSON and
 * posting them through the shared request manager. Each method builds a nested map of request
 * fields and gets the header parameters for a named action from ServiceManager. It stores the
 * Gson-serialized map under the header key "data", posts the header map and reports the server's
 * code and description through the listener. getQuestion and getClntReport parse the payload into
 * a model on code 200, the two submit calls report no payload, and the rest pass the raw payload
 * on.
 */
package zalnemex.net.kobelcouser.customermanager.service.impl;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.customermanager.model.EvaluateParamsModel;
import zalnemex.net.kobelcouser.customermanager.model.OrderParamsModel;
import zalnemex.net.kobelcouser.customermanager.model.QuestionsInfoModel;
import zalnemex.net.kobelcouser.customermanager.model.RepairReportInfoModel;
import zalnemex.net.kobelcouser.customermanager.model.WorkOrderParamsModel;
import zalnemex.net.kobelcouser.customermanager.service.CustomerManagerService;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.okhttp.RequestManager;

public class CustomerManagerServiceImpl implements CustomerManagerService {

    @Override
    public void CreateWorkOrder(final WorkOrderParamsModel model, final ServiceBackObjectListener serviceBack) {
        Gson gson = new Gson();

        Map<String, Object> data =  new HashMap<>();
        data.put("acntid",model.getAcntid());
        data.put("userid",model.getUserid());
        // The user name comes from the cached login info rather than from the model, so login data
        // must already be stored before a work order is created.
        data.put("username", KobelcoSharePreference.getInstance().getLoginInfo().getData().getUname());
        data.put("type",model.getType());
        data.put("svcc_id",model.getSvcc_id());
        data.put("svco_id",model.getSvco_id());
        // Fixed values sent with every work order; nothing in the model can change them.
        data.put("isautocreate","0");
        data.put("version","2");

        Map<String, Object> service = new HashMap<>();
        service.put("vcl_id", model.getVcl_id());
        service.put("vcl_no", model.getVcl_no());
        service.put("clnt_name", model.getClnt_name());
        service.put("clnt_mobile", model.getClnt_mobile());
        service.put("vcl_worktime", model.getVcl_worktime());
        service.put("svcc_type", model.getSvcc_type());
        service.put("matntype", model.getMatntype());
        service.put("fault_time", model.getFault_time());
        service.put("vcl_isstop", model.getVcl_isstop());
        service.put("mrtype", model.getMrtype());
        service.put("mrmodel", model.getMrmodel());

        // lo and la are doubles here, so the nested object reads e.g.
        // {"lo":121.5,"la":31.2,"des":"..."} under vcl_position inside service.
        Map<String, Object> position= new HashMap<>();
        position.put("lo",model.getLo());
        position.put("la",model.getLa());
        position.put("des",model.getDes());
        service.put("vcl_position", position);

        service.put("fault_id", model.getFault_id());
        service.put("fault_des", model.getFault_des());
        service.put("h_date", model.getH_date());
        service.put("am_pm", model.getAm_pm());
        service.put("img_count", model.getImg_count());

        data.put("service", service);

        // 设置Header
        Map<String, String> headerRes = ServiceManager.getInstance().paramHead("createWorkOrder");
        // Serialization turns the whole data, service and position tree into one string at this
        // point. Anything added to those maps afterwards would not be sent.
        headerRes.put("data", gson.toJson(data));
        gson.toJson(headerRes);

        // The cast requires the map returned by paramHead to be a HashMap at runtime. The header
        // map, now carrying data, is what gets posted.
        RequestManager.getInstance().requestPost(null, (HashMap) headerRes, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object dataResult) {
                int code = commonResult.getCode();

                // A null listener is allowed, and the response is then dropped. The raw payload is
                // passed on unparsed.
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(commonResult.getCode(), commonResult.getDesc()), dataResult);
                }
            }
        });
    }

    /**
     * Same layout as CreateWorkOrder without the user fields, fault timing, fault id, image count
     * and repair type. acntid and svcc_id sit on top, the vehicle and client data go in service,
     * and the position is nested in vcl_position with lo and la as strings.
     */
    @Override
    public void confirmComplain(final OrderParamsModel model, final ServiceBackObjectListener serviceBack) {
        Gson gson = new Gson();

        Map<String, Object> data = new HashMap<>();
        data.put("acntid", model.getAcntid());
        data.put("svcc_id", model.getSvcc_id());

        Map<String, Object> service = new HashMap<>();
        service.put("vcl_id", model.getVcl_id());
        service.put("vcl_no", model.getVcl_no());
        service.put("clnt_name", model.getClnt_name());
        service.put("clnt_mobile", model.getClnt_mobile());
        service.put("vcl_worktime", model.getVcl_worktime());
        service.put("svcc_type", model.getSvcc_type());
        service.put("matntype", model.getMatntype());

        Map<String, Object> position = new HashMap<>();
        position.put("lo", model.getLo());
        position.put("la", model.getLa());
        position.put("des", model.getDes());

        service.put("vcl_position", position);
        service.put("fault_des", model.getFault_des());
        service.put("h_date", model.getH_date());
        service.put("am_pm", model.getAm_pm());

        data.put("service", service);

        // 设置Header
        Map<String, String> headerRes = ServiceManager.getInstance().paramHead("confirmComplain");
        headerRes.put("data", gson.toJson(data));

        RequestManager.getInstance().requestPost(null, (HashMap) headerRes, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object dataResult) {
                int code = commonResult.getCode();
                if (serviceBack != null) {
                    // Only the status is reported; any payload the server sends is replaced by
                    // null.
                    serviceBack.onServiceBackObject(new ServiceResult(commonResult.getCode(), commonResult.getDesc()), null);
                }
            }
        });
    }

    /**
     * Sends a two-field body of acntid and svcc_id. deleteComplain builds the same body and
     * differs only in the action name given to paramHead.
     */
    @Override
    public void cancelComplain(String acntid, String svcc_id, final ServiceBackObjectListener serviceBack) {
        Gson gson = new Gson();

        Map<String, Object> data =  new HashMap<>();
        data.put("acntid", acntid);
        data.put("svcc_id", svcc_id);

        // 设置Header
        Map<String, String> headerRes = ServiceManager.getInstance().paramHead("CancelComplain");
        headerRes.put("data", gson.toJson(data));

        RequestManager.getInstance().requestPost(null, (HashMap) headerRes, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object dataResult) {
                int code = commonResult.getCode();
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(commonResult.getCode(), commonResult.getDesc()), dataResult);
                }
            }
        });
    }

    /**
     * Same request as cancelComplain, but posted under the deleteComplain action.
     */
    @Override
    public void deleteComplain(String acntid, String svcc_id, final ServiceBackObjectListener serviceBack) {
        Gson gson = new Gson();

        Map<String, Object> data =  new HashMap<>();
        data.put("acntid", acntid);
        data.put("svcc_id", svcc_id);

        // 设置Header
        Map<String, String> headerRes = ServiceManager.getInstance().paramHead("deleteComplain");
        headerRes.put("data", gson.toJson(data));

        RequestManager.getInstance().requestPost(null, (HashMap) headerRes, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object dataResult) {
                int code = commonResult.getCode();
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(commonResult.getCode(), commonResult.getDesc()), dataResult);
                }
            }
        });
    }

    /**
     * Sends only the header parameters for getQuestion, with no data entry, since this call takes
     * no arguments.
     */
    @Override
    public void getQuestion(ServiceBackObjectListener serviceBack) {
        // 设置Header
        Map<String, String> headerRes = ServiceManager.getInstance().paramHead("getQuestion");
        // Copied into a final local so the anonymous listener can capture it, because the
        // parameter itself is not final.
        final ServiceBackObjectListener backObjectListener = serviceBack;
        RequestManager.getInstance().requestPost(null, (HashMap) headerRes, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object dataResult) {
                QuestionsInfoModel detail = null;
                int code = commonResult.getCode();
                // The payload is parsed only on code 200, and its toString must be JSON that
                // matches QuestionsInfoModel. Any other code passes null as the payload, so
                // callers must check the ServiceResult code before using it.
                if (code == 200) {
                    Gson gson = new Gson();
                    detail = gson.fromJson(dataResult.toString(), QuestionsInfoModel.class);
                }
                if (backObjectListener != null) {
                    backObjectListener.onServiceBackObject(new ServiceResult(commonResult.getCode(), commonResult.getDesc()), detail);
                }
            }
        });
    }

    @Override
    public void setEvaluate(EvaluateParamsModel model, final ServiceBackObjectListener serviceBack) {
        Gson gson = new Gson();

        Map<String, Object> data = new HashMap<>();
        data.put("acntid", model.getAcntid());
        data.put("svcc_id", model.getSvcc_id());
        data.put("skill", model.getSkill());
        data.put("timely", model.getTimely());
        data.put("manner", model.getManner());
        data.put("satisfied", model.getSatisfied());
        data.put("opinion", model.getOpinion());
        // img_count is an int in this model and goes out as a JSON number.
        data.put("img_count", model.getImg_count());
        // The quesanswer key is filled from the questionID list. For example, ids 1 and 4 give
        // "quesanswer":[1,4], and an untouched model sends [].
        data.put("quesanswer", model.getQuestionID());

        // 设置Header
        Map<String, String> headerRes = ServiceManager.getInstance().paramHead("setEvaluate");
        headerRes.put("data", gson.toJson(data));

        RequestManager.getInstance().requestPost(null, (HashMap) headerRes, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object dataResult) {
                int code = commonResult.getCode();
                if (serviceBack != null) {
                    // As with confirmComplain, only the status is reported and the payload
                    // argument is null.
                    serviceBack.onServiceBackObject(new ServiceResult(commonResult.getCode(), commonResult.getDesc()), null);
                }
            }
        });
    }

    @Override
    public void getClntReport(String acntid, String svcc_id, String log_id, final ServiceBackObjectListener serviceBack) {
        Gson gson = new Gson();

        Map<String, Object> data = new HashMap<>();
        data.put("acntid", acntid);
        data.put("svcc_id", svcc_id);
        data.put("log_id", log_id);

        // 设置Header
        Map<String, String> headerRes = ServiceManager.getInstance().paramHead("getClntReport");
        headerRes.put("data", gson.toJson(data));

        RequestManager.getInstance().requestPost(null, (HashMap) headerRes, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object dataResult) {
                RepairReportInfoModel detail = null;
                int code = commonResult.getCode();
                // Uses the same 200-only parsing as getQuestion, but into RepairReportInfoModel.
                // On any other code the listener receives null.
                if (code == 200) {
                    Gson gson = new Gson();
                    detail = gson.fromJson(dataResult.toString(), RepairReportInfoModel.class);
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(commonResult.getCode(), commonResult.getDesc()), detail);
                }
            }
        });
    }

    @Override
    public void getServiceProcess(String acntid, String svcc_id, String userid, final ServiceBackObjectListener serviceBack) {
        final ServiceBackObjectListener backObjectListener = serviceBack;

        // 设置Header
        Map<String, String> headerRes = ServiceManager.getInstance().paramHead("getServiceProcess");

        Map<String, Object> data = new HashMap<>();
        data.put("acntid", acntid);
        data.put("svcc_id", svcc_id);
        data.put("userid", userid);

        Gson gson = new Gson();
        // The header was fetched before data was built; this order is harmless because the
        // serialized data is put into it only here.
        headerRes.put("data", gson.toJson(data));

        RequestManager.getInstance().requestPost(null, (HashMap) headerRes, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object dataResult) {
                int code = commonResult.getCode();
                if (backObjectListener != null) {
                    // The payload is passed through unparsed, so the caller must decode it itself.
                    backObjectListener.onServiceBackObject(new ServiceResult(commonResult.getCode(), commonResult.getDesc()), dataResult);
                }
            }
        });
    }
}
