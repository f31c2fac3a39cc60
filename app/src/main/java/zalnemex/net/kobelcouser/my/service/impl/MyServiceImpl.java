/*
 * Implements the account and message calls by building a form map, posting it through
 * RequestManager and reporting the outcome to a listener. Every method except checkVersion starts
 * from ServiceManager.paramHead with the function name, then adds the account id and call-specific
 * fields, encoded by Gson as one JSON string under "data". The account id comes from the login
 * info stored in KobelcoSharePreference; the version and message calls fall back to an empty
 * string when none is stored. Each callback wraps code and desc in a ServiceResult and calls the
 * listener only when it is not null.
 */
package zalnemex.net.kobelcouser.my.service.impl;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.CheckInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.my.service.Myservice;
import zalnemex.net.kobelcouser.okhttp.RequestManager;

public class MyServiceImpl implements Myservice {

    @Override
    public void setUserImg(String img, final ServiceBackObjectListener serviceBack) {
        // The login info is read without a check, so this needs a stored login; a null login info
        // throws before any request is made.
        final String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        Map<String, Object> map = new HashMap();
        map.put("acntid", acntid);
        Map params = ServiceManager.getInstance().paramHead("setUserImg");
        Gson gson = new Gson();
        // "data" holds a JSON string such as {"acntid":"..."}, not a nested map, so the server
        // receives it as one form field.
        params.put("data", gson.toJson(map));
        // The image path goes out as a one-element file list; this is the only call here that
        // passes files, while the others pass null.
        List<String> fileUrls = new ArrayList<>();
        fileUrls.add(img);
        // The cast needs paramHead to return a HashMap, otherwise it throws a ClassCastException.
        RequestManager.getInstance().requestPost(fileUrls, (HashMap) params, new NetworkListener() {

            @Override
            public void onResponse(CommonResult result, Object res) {
                int code = result.getCode();
                String desc = result.getDesc();
                if (serviceBack != null) {
                    // Only the status is reported; the listener gets null as the payload whatever
                    // the server returns.
                    serviceBack.onServiceBackObject(new ServiceResult(code, desc), null);
                }
            }
        });
    }

    @Override
    public void logout(final ServiceBackObjectListener serviceBack) {
        // Like setUserImg, this reads the login info without a check, so it needs a stored login.
        final String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        Map<String, Object> map = new HashMap();
        map.put("acntid", acntid);
        Map params = ServiceManager.getInstance().paramHead("logout");
        Gson gson = new Gson();
        params.put("data", gson.toJson(map));
        // A null file list sends a plain form post with the header fields and "data" only.
        RequestManager.getInstance().requestPost(null, (HashMap) params, new NetworkListener() {

            @Override
            public void onResponse(CommonResult result, Object res) {
                int code = result.getCode();
                String desc = result.getDesc();
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(code, desc), null);
                }
            }
        });
    }

    @Override
    public void updateMobile(String mobile, String code, final ServiceBackObjectListener serviceBack) {
        String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();

        Map<String, Object> map = new HashMap();
        map.put("acntid", acntid);
        // The phone number and verification code travel under the keys "user_mobile" and
        // "valid_code" in the same JSON string as the account id.
        map.put("user_mobile", mobile);
        map.put("valid_code", code);
        Map params = ServiceManager.getInstance().paramHead("updateMobile");
        Gson gson = new Gson();
        params.put("data", gson.toJson(map));
        gson.toJson(params);
        RequestManager.getInstance().requestPost(null, (HashMap) params, new NetworkListener() {

            @Override
            public void onResponse(CommonResult result, Object res) {
                int code = result.getCode();
                String desc = result.getDesc();
                if (serviceBack != null) {
                    // Unlike setUserImg and logout, this passes the raw response on unchanged.
                    serviceBack.onServiceBackObject(new ServiceResult(code, desc), res);
                }
            }
        });
    }

    @Override
    public void updatePwd(String oldPwd, String newPwd, final ServiceBackObjectListener serviceBack) {
        String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();

        Map<String, Object> map = new HashMap();
        map.put("acntid", acntid);
        map.put("oldpwd", oldPwd);
        // The old and new passwords are sent as given in the JSON "data"; the listener below
        // receives the raw response.
        map.put("newpwd", newPwd);
        Map params = ServiceManager.getInstance().paramHead("updatePwd");
        Gson gson = new Gson();
        params.put("data", gson.toJson(map));
        gson.toJson(params);
        RequestManager.getInstance().requestPost(null, (HashMap) params, new NetworkListener() {

            @Override
            public void onResponse(CommonResult result, Object res) {
                int code = result.getCode();
                String desc = result.getDesc();
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(code, desc), res);
                }
            }
        });
    }

    @Override
    public void checkVersion(final ServiceBackObjectListener serviceBack) {
        // The empty-string fallback lets the version check run before anyone has logged in.
        String acntid = (KobelcoSharePreference.getInstance().getLoginInfo() != null)
                ? KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid() : "";
        Map<String, Object> map = new HashMap();
        map.put("acntid", acntid);
        // The client version reported to the server is this literal string, together with the
        // "platform" and "app_type" values below.
        map.put("version", "1.0.3.7");
        map.put("platform", "ad");
        map.put("app_type", 1);
        // The header is built by hand with "fun", "vst" and "ver" instead of through paramHead, so
        // fields that paramHead adds are not part of this request.
        Map<String, String> params = new HashMap();
        params.put("fun", "checkVersion");
        params.put("vst", "1");
        params.put("ver", "1.2");
        Gson gson = new Gson();
        params.put("data", gson.toJson(map));
        RequestManager.getInstance().requestPost(null, (HashMap<String, String>) params, new NetworkListener() {

            @Override
            public void onResponse(CommonResult result, Object res) {
                int code = result.getCode();
                String desc = result.getDesc();
                CheckInfo checkInfo = null;
                // Only a code of 200 makes the response get parsed; for example, with code 500
                // checkInfo stays null and the listener receives null with that code and desc.
                if (200 == code) {
                    Gson gson = new Gson();
                    // res.toString() must give JSON shaped like CheckInfo; Gson skips unknown
                    // fields and leaves missing ones at their defaults.
                    checkInfo = gson.fromJson(res.toString(), CheckInfo.class);
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(code, desc), checkInfo);
                }
            }
        });
    }

    @Override
    public void getMsgTypeListCount(final ServiceBackObjectListener serviceBackObjectListener) {
        String acntid = (KobelcoSharePreference.getInstance().getLoginInfo() != null)
                ? KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid() : "";
        // The header map is created first and then gets "data" added, so the same map carries both
        // into requestPost.
        Map params = ServiceManager.getInstance().paramHead("getMsgTypeListCount");
        Map<String, String> map = new HashMap<String, String>();
        map.put("acntid", acntid);

        Gson gson = new Gson();
        params.put("data", gson.toJson(map));
        RequestManager.getInstance().requestPost(null, (HashMap) params, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object responseData) {
                int code = result.getCode();
                String desc = result.getDesc();
                if (serviceBackObjectListener != null) {
                    // The raw response reaches the listener unparsed, so the caller has to read
                    // the counts out of it.
                    serviceBackObjectListener.onServiceBackObject(new ServiceResult(code, desc), responseData);
                }
            }
        });
    }

    @Override
    public void setMsgTypeOnOff(int msgtype, int setonoff, final ServiceBackObjectListener serviceBackObjectListener) {
        String acntid = (KobelcoSharePreference.getInstance().getLoginInfo() != null)
                ? KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid() : "";
        Map params = ServiceManager.getInstance().paramHead("setMsgTypeOnOff");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("acntid", acntid);
        map.put("msgtype", msgtype);
        // msgtype and setonoff are put in as ints, so Gson writes them as JSON numbers; for
        // example, 2 appears as 2, not "2".
        map.put("setonoff", setonoff);

        Gson gson = new Gson();
        params.put("data", gson.toJson(map));
        RequestManager.getInstance().requestPost(null, (HashMap) params, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object responseData) {
                int code = result.getCode();
                String desc = result.getDesc();
                if (serviceBackObjectListener != null) {
                    // Only the status is meaningful to most callers, but the raw response is
                    // passed along too.
                    serviceBackObjectListener.onServiceBackObject(new ServiceResult(code, desc), responseData);
                }
            }
        });
    }

    @Override
    public void getMsgList(int msgType, int page, final ServiceBackObjectListener serviceBackObjectListener) {
        String acntid = (KobelcoSharePreference.getInstance().getLoginInfo() != null)
                ? KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid() : "";
        Map params = ServiceManager.getInstance().paramHead("getMsgList");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("acntid", acntid);
        map.put("msgtype", msgType);
        // Each request asks for at most 20 messages; the caller moves through the list by changing
        // page.
        map.put("page_size", 20);
        map.put("page", page);

        Gson gson = new Gson();
        params.put("data", gson.toJson(map));
        RequestManager.getInstance().requestPost(null, (HashMap) params, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object responseData) {
                int code = result.getCode();
                String desc = result.getDesc();
                if (serviceBackObjectListener != null) {
                    // The message page arrives as the raw response, unparsed, for the caller to
                    // convert.
                    serviceBackObjectListener.onServiceBackObject(new ServiceResult(code, desc), responseData);
                }
            }
        });
    }

    @Override
    public void deleteMsg(String msgId, final ServiceBackObjectListener serviceBackObjectListener) {
        String acntid = (KobelcoSharePreference.getInstance().getLoginInfo() != null)
                ? KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid() : "";
        Map params = ServiceManager.getInstance().paramHead("deleteMsg");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("acntid", acntid);
        // A single id goes per call, sent under the key "msgid".
        map.put("msgid", msgId);

        Gson gson = new Gson();
        params.put("data", gson.toJson(map));
        RequestManager.getInstance().requestPost(null, (HashMap) params, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object responseData) {
                int code = result.getCode();
                String desc = result.getDesc();
                if (serviceBackObjectListener != null) {
                    // The raw response is passed on, so callers check the ServiceResult code to
                    // see whether the delete took effect.
                    serviceBackObjectListener.onServiceBackObject(new ServiceResult(code, desc), responseData);
                }
            }
        });
    }

    @Override
    public void getMsgTypeOnOff(final ServiceBackObjectListener serviceBack) {
        // Same fallback as the other message calls: with no stored login the request goes out with
        // an empty account id.
        String acntId = (KobelcoSharePreference.getInstance().getLoginInfo() != null)
                ? KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid() : "";
        Map params = ServiceManager.getInstance().paramHead("getMsgTypeOnOff");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("acntid", acntId);

        Gson gson = new Gson();
        params.put("data", gson.toJson(map));
        RequestManager.getInstance().requestPost(null, (HashMap) params, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object responseData) {
                int code = result.getCode();
                String desc = result.getDesc();
                if (serviceBack != null) {
                    // The switch states arrive as the raw response and are left to the caller to
                    // read.
                    serviceBack.onServiceBackObject(new ServiceResult(code, desc), responseData);
                }
            }
        });
    }
}
