/*
 * Wraps one Volley request queue in a lazily created singleton that sends HTTP requests and
 * reports each outcome to a NetworkListener. setConfig must be called first, because the context,
 * base URL, timeout and extra headers all come from that config. The form methods (post, get) and
 * the JSON methods (postJson, getJson) each build a JsonForStringRequest. Its listeners turn any
 * delivered response into a success code and any Volley error into a failure code. The request
 * then goes to start, which sets the headers and retry policy and queues it under a tag.
 */
package zalnemex.net.kobelcouser.base.volley.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.JsonForStringRequest;
import zalnemex.net.kobelcouser.base.volley.network.error.ErrorCode;
import zalnemex.net.kobelcouser.base.volley.network.error.KobelcoError;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;

public class MNetWork {

    /**
     * Default tag given to every request queued through start, so cancelPendingRequests(TAG)
     * cancels all of them at once.
     */
    public static final String TAG = MNetWork.class.getSimpleName();
    /**
     * Created on first use by getRequestQueue and reused after that; it stays null until then,
     * which cancelPendingRequests checks for.
     */
    private RequestQueue mRequestQueue;
    private static MNetWork instance;
    private MNetworkConfigInterface config;
    private Gson gson = new Gson();

    private MNetWork() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; it has no config
     * until setConfig is called.
     */
    public final static MNetWork getInstance() {
        if (instance == null) {
            instance = new MNetWork();
        }
        return instance;
    }

    /**
     * Uses the config's connect timeout, in milliseconds, as the initial timeout, with Volley's
     * default retry count and backoff multiplier.
     */
    private void configRequest(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(config.getConnectTimeOut(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    private Map<String, String> getJsonParamHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put("Accept", "application/json");

        return headers;
    }

    /**
     * Returns a new mutable map on each call so config.addHeaders can add to it; any unknown type
     * falls back to the JSON headers, and NONE gives an empty map.
     */
    private Map<String, String> getHeadersByType(int headerType) {
        switch (headerType) {
            case HeaderType.JSON_PARAM_HEADERS:
                return getJsonParamHeaders();
            case HeaderType.NONE:
                return new HashMap<>();
            default:
                return getJsonParamHeaders();
        }
    }

    /**
     * The request must be a JsonForStringRequest or the cast below throws ClassCastException;
     * config must also be set, since its headers and timeout are read here.
     */
    public void start(Request request, int headerType) {
        Map<String, String> headers = getHeadersByType(headerType);

        // The map the config returns replaces the defaults, so the config decides whether to keep,
        // add to or drop them.
        headers = config.addHeaders(headers);

        ((JsonForStringRequest) request).setHeaders(headers);

        configRequest(request);

        // Queued under the default TAG.
        addToRequestQueue(request);
    }

    public void start(Request request) {
        start(request, HeaderType.JSON_PARAM_HEADERS);
    }

    /**
     * A null or empty tag falls back to TAG, so the request can still be cancelled through the
     * default tag.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        VolleyLog.d("Adding request to queue: %s", req.getUrl());
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Does nothing if the queue was never created, since no request can be pending then.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Needs config to be set, because the queue is built from the config's context on the
            // first call.
            mRequestQueue = Volley.newRequestQueue(config.getContext());
        }
        return mRequestQueue;
    }

    /**
     * Returns false without a config. It checks the active network first and, if that is not
     * connected, scans every known network, so any connected one counts.
     */
    public boolean isNetworkAvailable() {
        if (config == null) return false;

        ConnectivityManager cm = (ConnectivityManager) config.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            Log.w("Net", "Couldn't get connectivity manager");
        } else {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }

            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only when there is an active network and its type is Wi-Fi; config must be set, since
     * its context is read without a check.
     */
    public boolean isWifi() {
        ConnectivityManager connManager = (ConnectivityManager) config.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    public void setConfig(MNetworkConfigInterface config) {
        this.config = config;
    }

    /**
     * Sends form parameters as the request's params with a null body. Here the network check comes
     * before the config check, so with no config a callback still gets the network-unavailable
     * code (-1).
     */
    private void request(int method, String url, Map params, final NetworkListener callback) {
        if (!isNetworkAvailable()) {
            if (callback != null) {
                callback.onResponse(CommonResult.resultWithCode(ErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE), null);
            }
            return;
        }
        if (config == null) {
            return;
        }

        // Values are turned into strings before being set as params.
        final Map stringParams = StringUtil.convertToStringValue(params);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = config.getBaseUrl() + url;
        }

        
        System.out.println("url = "+url);
        System.out.println("param = " + stringParams);
        
        
        JsonForStringRequest request = new JsonForStringRequest(method, url, null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any delivered response counts as success, and the callback gets code 200 with
                // the raw, unparsed response string.
                if (callback != null) {
                    callback.onResponse(CommonResult.resultWithCode(ErrorCode.ERROR_CODE_SUCCESS), response);
                    
                    System.out.println("code = "+ErrorCode.ERROR_CODE_SUCCESS);
                    System.out.println("desc = "+KobelcoError.getErrorDesc(ErrorCode.ERROR_CODE_SUCCESS));
                    System.out.println("data = "+response);
                    
                }
                VolleyLog.v("Response:%n %s", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error body is decoded only to be printed; the callback always gets the
                // failure code (-2) and null data, whatever the HTTP status was.
                if (callback != null) {
                    try {
                        if (error.networkResponse != null) {
                            String errorString = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                            
                            System.out.println("data = "+errorString);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        Log.e(TAG, "requestJson -> onErrorResponse", e);
                    }
                    
                    callback.onResponse(CommonResult.resultWithCode(ErrorCode.ERROR_CODE_FAILURE), null);
                    System.out.println("code = "+ErrorCode.ERROR_CODE_FAILURE);
                    System.out.println("desc = "+KobelcoError.getErrorDesc(ErrorCode.ERROR_CODE_FAILURE));
                    System.out.println("error.getMessage() = "+error.getMessage());
                }
                VolleyLog.e("Error: ", error.getMessage());
            }
        });
        request.setParams(stringParams);
        // Caching is off, so each call goes to the server.
        request.setShouldCache(false);

        // HeaderType.NONE means only the headers the config adds are sent, with no Accept header.
        getInstance().start(request, HeaderType.NONE);
    }

    /**
     * A null callback still sends the request; only the result is dropped.
     */
    public void post(String url, Map params, final NetworkListener callback) {
        request(Request.Method.POST, url, params, callback);
    }

    public void get(String url, Map params, final NetworkListener callback) {
        // GET carries its parameters in the query string built by StringUtil.linkParam, so null is
        // passed as params.
        request(Request.Method.GET, StringUtil.linkParam(url, params), null, callback);
    }

    /**
     * Sends param as the raw request body, with Accept: application/json plus the config's
     * headers. It returns without calling back when config is unset and does no connectivity
     * check.
     */
    private void requestJson(int method, String url, String param, final NetworkListener callback) {
        if (config == null) return;

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
        	url = config.getBaseUrl() + url;
        }

        System.out.println("url = "+url);
        System.out.println("param = " + param);
        
        JsonForStringRequest request = new JsonForStringRequest(method, url, param, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (callback != null) {
                    callback.onResponse(CommonResult.resultWithCode(ErrorCode.ERROR_CODE_SUCCESS), response);
                    
                    System.out.println("code = "+ErrorCode.ERROR_CODE_SUCCESS);
                    System.out.println("desc = "+KobelcoError.getErrorDesc(ErrorCode.ERROR_CODE_SUCCESS));
                    System.out.println("data = "+response);
                    
                }
                VolleyLog.v("Response:%n %s", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    try {
                        if (error.networkResponse != null) {
                            String errorString = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                            
                            System.out.println("data = "+errorString);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        Log.e(TAG, "requestJson -> onErrorResponse", e);
                    }
                    
                    callback.onResponse(CommonResult.resultWithCode(ErrorCode.ERROR_CODE_FAILURE), null);
                    System.out.println("code = "+ErrorCode.ERROR_CODE_FAILURE);
                    System.out.println("desc = "+KobelcoError.getErrorDesc(ErrorCode.ERROR_CODE_FAILURE));
                    System.out.println("error.getMessage() = "+error.getMessage());
                }
                VolleyLog.e("Error: ", error.getMessage());
            }
        });
        request.setShouldCache(false);

        // start without a header type uses JSON_PARAM_HEADERS.
        getInstance().start(request);
    }

    public void postJson(String url, String reqStr, final NetworkListener callback){
        requestJson(Request.Method.POST, url, reqStr, callback);
    }

    public void getJson(String url, String reqStr, final NetworkListener callback){
        requestJson(Request.Method.GET, url, reqStr, callback);
    }

    public void postJson(String url, Map params, final NetworkListener callback) {
        // A null map sends a null body; otherwise the map is serialized with Gson.
        postJson(url, params==null ? null : gson.toJson(params), callback);
    }

    public void getJson(String url, Map params, final NetworkListener callback) {
        // The parameters go into the URL, and the (String) cast picks the string overload of
        // getJson, which a bare null could not.
        getJson(StringUtil.linkParam(url, params), (String) null, callback);
    }

    /**
     * Values accepted as start's headerType; any other value behaves like JSON_PARAM_HEADERS.
     */
    public interface HeaderType {
        int JSON_PARAM_HEADERS = 0;
        int NONE = -1;
    }
}
