/*
 * Runs one server call in the background and reports its outcome to the UI side as a JSON string.
 * The input is a JSON text whose "fun" and "data" entries, with keys matched case-insensitively,
 * are posted as form fields to ServerConfig.API through SendFactorynew.sendByOkHttp. The outcome
 * is wrapped as resultCode and resultContent: code 0 for a non-empty reply, 3 for no network or an
 * empty reply, 4 for a blank fun or API address, and -1 for an exception. An owner passed to a
 * constructor receives showWaiting, closeWaiting and a callback named by methodName, all by
 * reflection; a Message, when supplied, receives the same JSON.
 */
package zalnemex.net.kobelcouser.http.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;
import net.zalnemex.bulb.androidstandard.utils.ProgressUtil;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.reflect.MethodUtils;

import zalnemex.net.kobelcouser.base.util.CommonUtil;
import zalnemex.net.kobelcouser.config.ServerConfig;
import zalnemex.net.kobelcouser.http.SendFactorynew;

/**
 *
 * @describe 通用网络请求
 */

public class SpringHttpsPostTask extends AsyncTask<String, Integer, String> {
    private Context context;
    private Activity activity;
    private Fragment fragmentV4;
    private android.app.Fragment fragment;
    private boolean isHttps = false;
    private String methodName;
    private Message message;
    private Object object;

    /**
     * 构造函数
     */
    public SpringHttpsPostTask(Context context, Message message) {
        // With this constructor no owner is stored, so no waiting calls or named callback run, and
        // the result reaches the caller only through message.
        this.context = context;
        this.message = message;
    }

    /**
     * Accepts any owner. context is derived only for an Activity or either Fragment kind and
     * otherwise stays null. The owner is kept in object so that the later reflective calls can
     * reach it.
     */
    public <T>SpringHttpsPostTask(T t, String methodName) {
        this.object = t;
        this.methodName = methodName;
        if (t instanceof Activity) {
            this.context = (Activity) t;
        } else if (t instanceof android.app.Fragment) {
            this.context = ((android.app.Fragment) t).getActivity();
        } else if (t instanceof Fragment) {
            this.context = ((Fragment) t).getActivity();
        }
    }

    public SpringHttpsPostTask(String methodName, Activity activity) {
        this.methodName = methodName;
        this.activity = activity;
        this.context = activity;
    }

    /**
     * fment.getActivity() is read here, so the fragment must be attached when the task is created.
     */
    public SpringHttpsPostTask(String methodName, android.app.Fragment fment) {
        this.methodName = methodName;
        this.fragment = fment;
        this.context = fment.getActivity();
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Only the first non-null of activity, fragment and object gets showWaiting. A null
        // argument list makes MethodUtils look for a no-argument method, and a missing method only
        // prints a stack trace, so owners without showWaiting still work.
        try {
            if (activity != null) {
                MethodUtils.invokeMethod(activity, "showWaiting", null);
            } else if (fragment != null) {
                MethodUtils.invokeMethod(fragment, "showWaiting", null);
            } else if (object != null) {
                MethodUtils.invokeMethod(object, "showWaiting", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPostExecute(String result) {
        try {
            // The callback receives the result JSON as its single argument, so the named method
            // must be public and accept a String. The callback is skipped when the owning activity
            // is finishing.
            if (StringUtils.isNotBlank(methodName)) {
                if (activity != null && !activity.isFinishing()) {
                        MethodUtils.invokeMethod(activity, methodName, result);

                } else if (fragment != null && !fragment.getActivity().isFinishing()) {
                    MethodUtils.invokeMethod(fragment, methodName, result);

                } else if (object != null) {
                    // Returning here also skips the Message below, but the finally block still
                    // sends closeWaiting and hides the progress indicator.
                    if (object instanceof Activity) {
                        if (((Activity) object).isFinishing()) {
                            return;
                        }
                    } else if (object instanceof android.app.Fragment) {
                        if (((android.app.Fragment) object).getActivity() == null ||((android.app.Fragment) object).getActivity().isFinishing()) {
                            return;
                        }
                    } else if (object instanceof Fragment) {
                        if (((Fragment) object).getActivity() == null ||((Fragment) object).getActivity().isFinishing()) {
                            return;
                        }
                    }
                    MethodUtils.invokeMethod(object, methodName, result);
                }
            }
            // Only the (Context, Message) constructor sets message. If the callback above throws,
            // this delivery is skipped.
            if (message != null) {
                message.obj = result;
                message.sendToTarget();
            }
        } catch (Exception e) {
            Log.e("SpringPostTask", "call method<closeWaiting> error.", e);
        } finally {
            // Uses the same precedence as onPreExecute, so the owner that received showWaiting
            // also receives closeWaiting; ProgressUtil.hide runs regardless.
            try {
                if (activity != null) {
                    MethodUtils.invokeMethod(activity, "closeWaiting", null);
                } else if (fragment != null) {
                    MethodUtils.invokeMethod(fragment, "closeWaiting", null);
                } else if (object != null) {
                    MethodUtils.invokeMethod(object, "closeWaiting", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ProgressUtil.hide();
        }
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(String... params) {
        // params[0] is the request JSON, for example {"FUN":"login","Data":"..."}; the
        // case-insensitive map accepts either key spelling.
        String json = params[0];
        boolean isNet;
        int resultCode;
        Map resultMap = new HashMap();
        String resultContent = "";
        Map<String, Object> paramsMap;
        Map formMap;

        try {
            formMap = JsonUtils.fromJsonToCaseInsensitiveMap(json);
            String data = MapUtils.getString(formMap, "data", "");
            String fun = MapUtils.getString(formMap, "fun", "");
            // Connectivity is checked before validation, so with no network the result is code 3
            // even when fun is blank.
            isNet = CommonUtil.isNetConn(context);
            //网络是否连通
            if (isNet) {
                if (StringUtils.isBlank(fun)) {
                    resultCode = 4;
                    resultContent += "方法名为空；";
                }else if (StringUtils.isBlank(ServerConfig.API)) {
                    resultCode = 4;
                    resultContent += "url为空；";
                } else {
                    paramsMap = new HashMap<String, Object>();
                    paramsMap.put("fun", fun);
                    paramsMap.put("data", data);
                    if (isHttps) {
                        resultContent = SendFactorynew.getInstance().sendByOkHttp(paramsMap, ServerConfig.API ,context);
                    } else {
                        resultContent = SendFactorynew.getInstance().sendByOkHttp(paramsMap, ServerConfig.API ,context);
                    }
                    // sendByOkHttp returns "" on any exception, so a network failure during the
                    // request comes back as code 3 rather than -1.
                    if (!resultContent.equals("")) {
                        resultCode = 0;
                    } else {
                        resultCode = 3;
                    }
                }
            } else {
                resultCode = 3;
            }
        } catch (Exception e) {
            Log.e("SpringPostTask", "联网错误");
            // Reached, for example, when the input is not valid JSON; resultContent keeps whatever
            // it held before the failure.
            resultCode = -1;
        }
        // resultCode is stored as a string, so success becomes
        // {"resultCode":"0","resultContent":"<server body>"}.
        resultMap.put("resultCode", "" + resultCode);
        resultMap.put("resultContent", resultContent);
        resultContent = JsonUtils.toJson(resultMap);
        return resultContent;
    }


}
