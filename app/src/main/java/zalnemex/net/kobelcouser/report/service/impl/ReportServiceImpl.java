/*
 * Fetches a check report's details from the server. It builds the request from a shared parameter
 * header plus a JSON-encoded data payload, posts it, and turns the reply into a
 * CheckDetailResultModel. The code and description are passed to the caller's listener on both
 * success and failure. Only a reply code of 200 produces a model; otherwise the listener gets null
 * alongside the code.
 */
package zalnemex.net.kobelcouser.report.service.impl;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.okhttp.RequestManager;
import zalnemex.net.kobelcouser.report.model.CheckDetailResultModel;
import zalnemex.net.kobelcouser.report.service.ReportService;

public class ReportServiceImpl implements ReportService {

    @Override
    public void getCheckReportDetail(final String logId, ServiceBackObjectListener serviceBack) {
        final ServiceBackObjectListener serviceBackObjectListener = serviceBack;
        // This assumes a login has already been stored, because getData() on the result is
        // dereferenced directly to read the account id.
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        Map<String, String> params = ServiceManager.getInstance().paramHead("getWorkLog_mainten");
        Map<String, String> data = new HashMap<>();
        data.put("acntid", loginInfo.getData().getAcntid());
        data.put("log_id", logId);
        Gson gson = new Gson();
        // The payload is nested as a single JSON string under the "data" key, next to the header
        // entries that paramHead supplied for the "getWorkLog_mainten" operation.
        params.put("data", gson.toJson(data));

        // The cast requires paramHead to have returned a HashMap; any other Map type would throw
        // ClassCastException here.
        RequestManager.getInstance().requestPost(null, (HashMap<String, String>) params, new NetworkListener() {
            @Override
            public void onResponse(CommonResult commonResult, Object o) {
                CheckDetailResultModel resultModel = null;
                // Only code 200 is parsed; for any other code resultModel stays null, but the
                // listener is still called with the server's code and description.
                if (200 == commonResult.getCode()) {
                    Gson gsonData = new Gson();
                    resultModel = gsonData.fromJson(o.toString(), CheckDetailResultModel.class);
                }
                // With a null listener the response is parsed and then dropped.
                if (serviceBackObjectListener != null) {
                    ServiceResult serviceResult = new ServiceResult(commonResult.getCode(), commonResult.getDesc());
                    serviceBackObjectListener.onServiceBackObject(serviceResult, resultModel);
                }
            }
        });

    }

}
