/*
 * Each method builds a request to the same remote API and reports the outcome through a
 * ServiceBackObjectListener. Every request has two layers: an inner map of call-specific values
 * that Gson turns into a JSON string, and an outer string map that carries that JSON under "data"
 * beside the call name ("fun"), "vst", "ver" and a session token. RequestManager posts the outer
 * map. The response handler builds a ServiceResult from the code and description. For most calls,
 * a 200 code also parses the payload into a model class, and other codes give a null model. The
 * cached login record in KobelcoSharePreference supplies the token and account id, and setGesture
 * writes back to it.
 */
package zalnemex.net.kobelcouser.login.service.impl;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import zalnemex.net.kobelcouser.base.util.DigestMD5;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.CheckInfo;
import zalnemex.net.kobelcouser.login.model.GetValidCodeInfo;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.login.model.UpdatePwdInfo;
import zalnemex.net.kobelcouser.login.service.LoginService;
import zalnemex.net.kobelcouser.okhttp.RequestManager;

/**
 * Instances hold acntid and token between calls, so a method that finds no cached login reuses
 * whatever an earlier call on the same instance stored, or the empty default.
 */
public class LoginServiceImpl implements LoginService {
    /**
     * No method reads this field; the target of each post is left to RequestManager, which is
     * passed null as its first argument.
     */
    String url = "https://api.example/api/main";
    String acntid = "";
    String token = "";

    /**
     * 登录
     *
     * @param pwd
     * @param validCode
     * @param serviceBack
     */
    @Override
    public void login(final String account, final String pwd, final String validCode, int type, ServiceBackObjectListener serviceBack) {
        // Refreshes the token only when a login record is cached; the token is used below only
        // when type is not 1.
        if (KobelcoSharePreference.getInstance().getLoginInfo() != null) {
            token = KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        }
        Map<String, Object> params = new HashMap<>();
        // The digest is computed even for an empty password, but it is sent only when the password
        // is non-empty, so the server can tell "no password" (empty string) apart from a hashed
        // one.
        String md5 = DigestMD5.md5(pwd);
        params.put("account", account);
        if (TextUtils.isEmpty(pwd)) {
            params.put("pwd", "");
        } else {
            params.put("pwd", md5);
        }

        // Key spellings here are part of the wire format and must match what the server expects,
        // so they are kept exactly as written.
        params.put("vaild_code", validCode);
        params.put("platform", "ad");
        params.put("model", Build.MODEL);
        params.put("sys_ver", Build.VERSION.RELEASE);
        // Login sends app_type 1, while checkVersion sends 2 for the same key.
        params.put("app_type", 1);
        params.put("version", "1.0.3.7");

        // Outer envelope: every value must be a String, which is why the inner params are
        // serialized to JSON before being added under "data".
        Map<String, String> parms = new HashMap<>();
        parms.put("fun", "login");
        parms.put("vst", "1");
        parms.put("ver", "1.2");
        // Type 1 sends an empty token and any other type sends the cached one. For example, type 0
        // with a cached token "abc" puts token=abc in the envelope.
        if (type == 1) {
            parms.put("token", "");
        } else {
            parms.put("token", token);
        }
        String data = new Gson().toJson(params);
        parms.put("data", data);
        JsonUtils.toJson(parms);
        // The map is cast to the raw HashMap type that requestPost takes; the reply arrives later
        // in onResponse, not before this method returns.
        RequestManager.getInstance().requestPost(null, (HashMap) parms, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object object) {
                LoginInfo loginInfo = null;
                // Only code 200 parses the payload. For example, code 500 leaves loginInfo null,
                // but the caller still receives 500 and its description.
                if (200 == result.getCode()) {
                    String json = object.toString();
                    loginInfo = new Gson().fromJson(json, LoginInfo.class);
                }
                // A null listener is allowed; the response is then dropped after parsing.
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), loginInfo);
                }
            }
        });
    }


    /**
     * 校验升级
     *
     * @param serviceBack
     */
    @Override
    public void checkVersion(ServiceBackObjectListener serviceBack) {
        if (KobelcoSharePreference.getInstance().getLoginInfo() != null) {
            acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
            token = KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        }
        // Version check sends its own fixed values and, unlike the other calls, puts an empty
        // acntid and empty token in the request.
        Map<String, Object> params = new HashMap<>();
        params.put("acntid", "");
        params.put("version", "1.0.3.7");
        params.put("platform", "ad");
        params.put("app_type", 2);

        Map<String, String> parms = new HashMap<>();
        parms.put("fun", "checkVersion");
        parms.put("vst", "1");
        parms.put("ver", "1.2");
        parms.put("token", "");
        String data = new Gson().toJson(params);
        parms.put("data", data);
        RequestManager.getInstance().requestPost(null, (HashMap) parms, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object object) {
                CheckInfo checkInfo = null;
                if (200 == result.getCode()) {
                    String json = object.toString();
                    checkInfo = new Gson().fromJson(json, CheckInfo.class);
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), checkInfo);
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param account
     * @param serviceBack
     */
    @Override
    public void getValidCode(String account, ServiceBackObjectListener serviceBack) {
        // Caches acntid and token as a side effect, although only the token goes into this
        // request.
        if (KobelcoSharePreference.getInstance().getLoginInfo() != null) {
            acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
            token = KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", account);
        // The phone number is sent under "mobile", and this call uses the camel-case key appType
        // rather than app_type.
        params.put("appType", 1);

        Map<String, String> parms = new HashMap<>();
        parms.put("fun", "getValidCode");
        parms.put("vst", "1");
        parms.put("ver", "1.2");
        parms.put("token", token);
        String data = new Gson().toJson(params);
        parms.put("data", data);
        RequestManager.getInstance().requestPost(null, (HashMap) parms, new NetworkListener() {

            @Override
            public void onResponse(CommonResult result, Object object) {
                GetValidCodeInfo getValidCodeInfo = null;
                if (200 == result.getCode()) {
                    String json = object.toString();
                    getValidCodeInfo = new Gson().fromJson(json, GetValidCodeInfo.class);
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), getValidCodeInfo);
                }
            }
        });
    }

    @Override
    public void updatePwd(String account, String pwd, ServiceBackObjectListener serviceBack) {
        // Only the token is refreshed here; the account id is taken from the account parameter
        // instead.
        if (KobelcoSharePreference.getInstance().getLoginInfo() != null) {
            token = KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        }
        Map<String, Object> params = new HashMap<>();
        String md5 = DigestMD5.md5(pwd);
        // The caller's account value is sent as acntid, old password is always sent empty, and the
        // new password is sent only as its MD5 digest.
        params.put("acntid", account);
        params.put("oldpwd", "");
        params.put("newpwd", md5);
        Map<String, String> parms = new HashMap<>();
        parms.put("fun", "updatePwd");
        // updatePwd is the one call whose envelope carries vst "3"; all other methods send "1".
        parms.put("vst", "3");
        parms.put("ver", "1.2");
        parms.put("token", token);
        String data = new Gson().toJson(params);
        parms.put("data", data);
        RequestManager.getInstance().requestPost(null, (HashMap) parms, new NetworkListener() {

            @Override
            public void onResponse(CommonResult result, Object object) {
                UpdatePwdInfo updatePwdInfo = null;
                if (200 == result.getCode()) {
                    String json = object.toString();
                    updatePwdInfo = new Gson().fromJson(json, UpdatePwdInfo.class);
                }
                if (serviceBack != null) {
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), updatePwdInfo);
                }
            }
        });
    }

    @Override
    public void setGesture(String gesture, ServiceBackObjectListener serviceBack) {
        if (KobelcoSharePreference.getInstance().getLoginInfo() != null) {
            acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
            token = KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        }
        Map<String, Object> params = new HashMap<>();
        // Both values come from the cached login when one exists, otherwise from earlier calls or
        // the empty defaults.
        params.put("acntid", acntid);
        params.put("gesture", gesture);

        Map<String, String> parms = new HashMap<>();
        parms.put("fun", "setGesture");
        parms.put("vst", "1");
        parms.put("ver", "1.2");
        parms.put("token", token);
        String data = new Gson().toJson(params);
        parms.put("data", data);
        RequestManager.getInstance().requestPost(null, (HashMap) parms, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object object) {
                // 设置成功后同步本地保存的登录信息，手势解锁和启动页读取的是它
                LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
                // The local record is updated only on success and only when a login is still
                // cached, so the server and local gesture cannot diverge on failure.
                if (200 == result.getCode() && loginInfo != null) {
                    loginInfo.getData().setGesture(gesture);
                    KobelcoSharePreference.getInstance().saveLoginInfo(loginInfo);
                }
                if (serviceBack != null) {
                    // No model is parsed for this call; listeners always receive null as the
                    // object and must rely on the ServiceResult code.
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), null);
                }
            }
        });
    }

    @Override
    public void regPushMsg(String acntId, String channelId, ServiceBackObjectListener serviceBack) {
        if (KobelcoSharePreference.getInstance().getLoginInfo() != null) {
            acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
            token = KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("acntid", acntid);
        // acntid is the cached account of the signed-in user, while push_acntid and channel_id are
        // the caller's push registration values.
        params.put("push_acntid", acntId);
        params.put("channel_id", channelId);
        params.put("ios_token", "");

        Map<String, String> parms = new HashMap<>();
        parms.put("fun", "regPushMsg");
        parms.put("vst", "1");
        parms.put("ver", "1.2");
        parms.put("token", token);
        String data = new Gson().toJson(params);
        parms.put("data", data);
        RequestManager.getInstance().requestPost(null, (HashMap) parms, new NetworkListener() {
            @Override
            public void onResponse(CommonResult result, Object object) {
                result.getCode();
                if (serviceBack != null) {
                    // The raw response object is handed on unparsed for every code, so the
                    // listener must interpret it itself.
                    serviceBack.onServiceBackObject(new ServiceResult(result.getCode(), result.getDesc()), object);
                }
            }
        });
    }

}
