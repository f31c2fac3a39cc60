/*
 * Sends every request through one shared OkHttp client and hands back a CommonResult with the body
 * text. requestPost builds a multipart body when file paths come with the params, and a
 * url-encoded form otherwise, then posts it to the API address; requestget adds the query pairs to
 * a URL. Both end in send, which enqueues the call. The callback on OkHttp's worker thread picks
 * the result from a network failure, an HTTP error code or the status inside the JSON body, and
 * deliver posts it to the main looper.
 */
package zalnemex.net.kobelcouser.okhttp;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import zalnemex.net.kobelcouser.base.volley.network.error.ErrorCode;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.config.ServerConfig;

/**
 * The services' transport: posts the form (fun, vst, ver, token, data) to the API, multipart when
 * files go with it, and GETs the geocoder. The listener runs on the main thread with the code and
 * detail of the reply's status and the body string (also on a failure).
 */
public class RequestManager {

    private static RequestManager instance;
    /**
     * A call that runs past these limits ends in onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private RequestManager() {
    }

    /**
     * Built lazily and synchronized, so concurrent first calls still get one instance and one
     * client.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void requestPost(List<String> files, HashMap params, NetworkListener listener) {
        RequestBody body;
        if (files != null && !files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                // String.valueOf turns a null value into the text "null" here, while the form
                // branch below leaves such a key out.
                builder.addFormDataPart(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            for (String path : files) {
                File file = new File(path);
                // Every file goes under the same part name "file" with its own file name; the file
                // is read only when the body is written.
                builder.addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (e.getValue() != null) {
                    builder.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
            body = builder.build();
        }
        send(new Request.Builder().url(ServerConfig.local(ServerConfig.API)).post(body).build(), listener);
    }

    public void requestget(String url, HashMap<String, String> query, NetworkListener listener) {
        // HttpUrl.get throws on a malformed address, on the caller's thread, before the listener
        // can be called.
        HttpUrl.Builder builder = HttpUrl.get(ServerConfig.local(url)).newBuilder();
        if (query != null) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).get().build(), listener);
    }

    private void send(Request request, final NetworkListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeouts, lost connections and cancels all end here with the system-error code
                // and an empty body.
                deliver(listener, CommonResult.resultWithCode(ErrorCode.ERROR_CODE_SYS_ERROR), "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, and it can be called only once, so
                // the text is kept for both statusOf and the listener.
                String body = response.body() == null ? "" : response.body().string();
                CommonResult result;
                if (!response.isSuccessful()) {
                    CommonResult known = CommonResult.resultWithCode(response.code());
                    // A non-2xx code is kept only if CommonResult has a description for it; a code
                    // it knows nothing about becomes ERROR_CODE_OTHER.
                    result = known.getDesc() != null ? known : CommonResult.resultWithCode(ErrorCode.ERROR_CODE_OTHER);
                } else {
                    result = statusOf(body);
                }
                deliver(listener, result, body);
            }
        });
    }

    /** The reply's status {code, detail}; a body without one (the geocoder's) counts as success. */
    private static CommonResult statusOf(String body) {
        try {
            // An empty or non-JSON body makes the constructor throw, which gives
            // ERROR_CODE_SERVER_PARSE.
            JSONObject status = new JSONObject(body).optJSONObject("status");
            if (status != null && status.has("code")) {
                // getInt also accepts a numeric string such as "0" but throws on other text, which
                // lands in the parse-error branch; a missing detail gives null.
                return new CommonResult(status.getInt("code"), status.optString("detail", null));
            }
            return CommonResult.resultWithCode(ErrorCode.ERROR_CODE_SUCCESS);
        } catch (Exception e) {
            return CommonResult.resultWithCode(ErrorCode.ERROR_CODE_SERVER_PARSE);
        }
    }

    private void deliver(final NetworkListener listener, final CommonResult result, final String body) {
        // Without a listener the reply is dropped after its body has already been read.
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(result, body);
            }
        });
    }
}
