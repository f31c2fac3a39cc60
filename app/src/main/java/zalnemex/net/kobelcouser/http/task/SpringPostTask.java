/*
 * Runs one form POST off the main thread for an Activity or a platform Fragment owner. The JSON
 * result string goes to the owner's method named methodName by reflection. doInBackground reads
 * fun, vst, ver, token and data from the caller's JSON and checks connectivity through the owner's
 * context. It then posts those five values through SendFactorynew.sendByOkHttp to
 * ServerConfig.API. A caught exception gives code -1, a missing fun or url gives 4, no network or
 * an empty body gives 3, and a non-empty body gives 0.
 */
package zalnemex.net.kobelcouser.http.task;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.reflect.MethodUtils;

import zalnemex.net.kobelcouser.base.util.CommonUtil;
import zalnemex.net.kobelcouser.config.ServerConfig;
import zalnemex.net.kobelcouser.http.ExEntityObject;
import zalnemex.net.kobelcouser.http.SendFactorynew;

/**
 * Calls showWaiting before the request and closeWaiting after it, and returns the same
 * resultCode/resultContent JSON shape as SpringHttpsPostTask.
 */
public class SpringPostTask extends AsyncTask<String, Integer, String> {
    /**
     * Used only for the CommonUtil.isNetConn check and as the context handed to sendByOkHttp.
     */
    private Context context;
    private Activity activity;
    private Fragment fragment;
    /**
     * Must name a public method of the owner that MethodUtils can call with the single String
     * result.
     */
    private String methodName;

    /**
     * 构造函数
     */
    public SpringPostTask(String methodName, Activity activity) {
        this.methodName = methodName;
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Takes the platform android.app.Fragment, not the support-library one.
     */
    public SpringPostTask(String methodName, Fragment fment) {
        this.methodName = methodName;
        this.fragment = fment;
        // fment must be attached, since this context is used for the network check.
        this.context = fment.getActivity();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        try {
            if (activity != null) {
                MethodUtils.invokeMethod(activity, "showWaiting", null);
            } else if (fragment != null) {
                MethodUtils.invokeMethod(fragment, "showWaiting", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPostExecute(String result) {
        // Unlike SpringHttpsPostTask, the callback is invoked here without first checking whether
        // the owner's activity is finishing.
        super.onPostExecute(result);
        try {
            if (activity != null) {
                MethodUtils.invokeMethod(activity, methodName, result);
            } else if (fragment != null) {
                MethodUtils.invokeMethod(fragment, methodName, result);
            }
        } catch (Exception e) {
            Log.e("SpringPostTask", "call method<" + methodName + "> error.", e);
        } finally {
            // In the finally block, so closeWaiting is still attempted when the result callback
            // throws.
            try {
                if (activity != null) {
                    MethodUtils.invokeMethod(activity, "closeWaiting", null);
                } else if (fragment != null) {
                    MethodUtils.invokeMethod(fragment, "closeWaiting", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {
        String json = params[0];

        Map<String, Object> resultMap;
        boolean isNet;
        String ver = "";
        String uri = ServerConfig.API;
        String vst = "";
        String fun = "";
        String data = "";
        String token = "";
        // Stays -1 when an exception is caught below.
        int resultCode = -1;
        String resultContent = "";
        Map<String, String> paramsMap;
        //json定义Map
        Map formMap = JsonUtils.fromJsonToCaseInsensitiveMap(json);
        resultMap = new HashMap<String, Object>();
        try {
            isNet = CommonUtil.isNetConn(context);
            //网络是否连通
            if (isNet) {
                fun = MapUtils.getString(formMap, "fun", "");
                vst = MapUtils.getString(formMap, "vst", "");
                ver = MapUtils.getString(formMap, "ver", "");
                token = MapUtils.getString(formMap, "token", "");
                data = MapUtils.getString(formMap, "data", "");
                // Whitespace-only values become empty strings. ver is only reset when vst is not
                // blank.
                if(StringUtils.isBlank(vst)){
                    vst="";
                }else if(StringUtils.isBlank(ver)){
                    ver = "";
                }
                if(StringUtils.isBlank(token)){
                    token = "";
                }
                // fun is checked before uri, so when both are blank only the missing-method
                // message is recorded, with code 4.
                if (StringUtils.isBlank(fun)) {
                    resultCode = 4;
                    resultContent += "方法名为空；";
                }else if (StringUtils.isBlank(uri)) {
                    resultCode = 4;
                    resultContent += "url为空；";
                } else {
                    paramsMap = new HashMap<String, String>();
                    paramsMap.put("fun", fun);
                    paramsMap.put("vst", vst);
                    paramsMap.put("ver", ver);
                    paramsMap.put("token", token);
                    paramsMap.put("data", data);

                    ExEntityObject entity = new ExEntityObject();
                    entity.setFune(fun);
                    entity.setVst(vst);
                    entity.setVer(ver);
                    entity.setToken(token);
                    entity.setData(data);
                    // The raw cast lets the String map match sendByOkHttp's Map<String, Object>
                    // parameter. Empty values such as vst = "" are still sent as empty form
                    // fields, because blank values go through addParams.
                    resultContent = SendFactorynew.getInstance().sendByOkHttp((Map) paramsMap, uri, context);
                    // An empty body and a failed send both return "", so both give 3. Any
                    // non-empty text, even a server error page, gives 0.
                    resultCode = resultContent.equals("") ? 3 : 0;
                }
            } else {
                // 3 means no network connection.
                resultCode = 3;
            }
        } catch (Exception e) {
            Log.e("SpringPostTask", "联网错误");
        }
        // The code is stored as a string, for example "-1".
        resultMap.put("resultCode", "" + resultCode);
        resultMap.put("resultContent", resultContent);
        // The server body is nested as a string value inside this JSON, so the callback must parse
        // the outer object and then resultContent.
        resultContent = JsonUtils.toJson(resultMap);
        return resultContent;
    }
}
