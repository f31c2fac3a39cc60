/*
 * Sends HTTP requests to addresses resolved through ServerConfig.local and returns each response
 * body as a string. Two OkHttp-based methods build form posts from a parameter map, turning any
 * value that names an existing file into a file part. The others use HttpURLConnection for a
 * raw-body POST and a query-string GET, and there is also a GET that saves the response to disk.
 * Each request method blocks the calling thread until the response is read, so callers such as
 * background tasks must run it off the Android main thread. The request methods return fallback
 * strings ("" or "-1") instead of throwing, though downLoadFile catches only IOException.
 */
package zalnemex.net.kobelcouser.http;

import android.content.Context;
import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

import zalnemex.net.kobelcouser.config.ServerConfig;
import zalnemex.net.kobelcouser.utils.FileManager;

public class SendFactorynew {

    public static SendFactorynew sendFactory;

    private Charset chatSet = Charset.forName("UTF-8");
    /**
     * Applied in milliseconds as the connect, write and read timeout of both OkHttp form senders;
     * the HttpURLConnection methods do not use it.
     */
    private long outTime = 1 * 60 * 1000;//1分钟超时

    /**
     * Only a non-null sendFactory is handed back; while the field is null, each call constructs
     * and returns a separate instance. Instances carry only the charset and timeout fields, so
     * callers get the same behaviour from any of them.
     */
    public static SendFactorynew getInstance() {

        if (sendFactory == null) {

            synchronized (SendFactorynew.class) {
                return new SendFactorynew();
            }
        }
        return sendFactory;
    }


    /**
     * 调用底层方法发送数据
     *
     * @param params     请求参数，值为已存在文件路径时按文件上传
     * @param requestUrl 请求Url服务
     * @return返回数据
     */
    public String sendByOkHttp(Map<String, Object> params, String requestUrl, Context context) {
        // Builds a form POST from params, executes it synchronously and returns the body text, or
        // "" if anything throws (including network failure). Callers such as SpringHttpsPostTask
        // treat "" as an empty reply.
        String json = "";
        try {
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            Set<String> keys;
            String value;
            File file;
            Map<String, String> headMap = new HashMap<String, String>();
            if (MapUtils.isNotEmpty(params)) {
                keys = params.keySet();
                for (String key : keys) {
                    // MapUtils.getString turns each value into its toString text, and a null value
                    // comes back as null.
                    value = MapUtils.getString(params, key);
                    if (StringUtils.isNotBlank(value)) {
                        file = null;
                        try {
                            file = new File(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A value naming an existing path becomes a file part whose filename is
                        // the text after the last '/'; for example, "/sdcard/pics/a.jpg" uploads
                        // as "a.jpg".
                        if (file != null && file.exists()) {
                            headMap.put("APP-Key", "APP_KEY_PLACEHOLDER");
                            headMap.put("APP-Secret", "APP_SECRET_PLACEHOLDER");
                            String[] strings = value.split("/");
                            postFormBuilder.addFile(key, strings[strings.length - 1], file);
                        } else {
                            postFormBuilder.addParams(key, value);
                        }
                    } else {
                        // Blank values are sent as ordinary fields, without the file check.
                        postFormBuilder.addParams(key, value);
                    }
                }
            }
            postFormBuilder.url(ServerConfig.local(requestUrl));
            // headMap is filled only when some value was an existing file, so posts made only of
            // plain fields go out without the APP headers.
            if (MapUtils.isNotEmpty(headMap)) {
                postFormBuilder.headers(headMap);
            }
            // execute() blocks until the whole body is read. A non-2xx response still returns its
            // body here, so the return value alone does not separate it from success.
            json = postFormBuilder.build()
                    .connTimeOut(outTime)
                    .writeTimeOut(outTime)
                    .readTimeOut(outTime)
                    .execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same parameter handling as sendByOkHttp, except that the APP-Key and APP-Secret headers are
     * sent on every request, whether or not any value is a file.
     */
    public String sendByOkHttpFile(Map<String, Object> params, String requestUrl, Context context) {
        String json = "";
        try {
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            Set<String> keys;
            String value;
            File file;
            Map<String, String> headMap = new HashMap<String, String>();
            headMap.put("APP-Key", "APP_KEY_PLACEHOLDER");
            headMap.put("APP-Secret", "APP_SECRET_PLACEHOLDER");
            if (MapUtils.isNotEmpty(params)) {
                keys = params.keySet();
                for (String key : keys) {
                    value = MapUtils.getString(params, key);
                    if (StringUtils.isNotBlank(value)) {
                        file = null;
                        try {
                            file = new File(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (file != null && file.exists()) {
                            String[] strings = value.split("/");
                            postFormBuilder.addFile(key, strings[strings.length - 1], file);
                        } else {
                            postFormBuilder.addParams(key, value);
                        }
                    } else {
                        postFormBuilder.addParams(key, value);
                    }
                }
            }
            postFormBuilder.url(ServerConfig.local(requestUrl));
            postFormBuilder.headers(headMap);
            json = postFormBuilder.build()
                    .connTimeOut(outTime)
                    .writeTimeOut(outTime)
                    .readTimeOut(outTime)
                    .execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 下载文件
     *
     * @param requestUrl 请求Url服务
     * @return返回数据
     */
    public String downLoadFile(Context context, String requestUrl) {
        // GETs the resolved URL and, on status 200, streams the body into the save directory under
        // the last segment of requestUrl; for example, "docs/manual.pdf" is saved as "manual.pdf".
        // Returns the saved path, or "" for any other status or an IOException.
        String fileFullPath = "";
        try {

            Response response = OkHttpUtils.get()
                    .url(ServerConfig.local(requestUrl))
                    .build()
                    .execute();
            if (response.code() == 200) {
                String[] strings = requestUrl.split("/");
                String end = strings[strings.length - 1];
                if (context != null) {
                    context.getApplicationContext().getPackageName();
                }
                InputStream is = response.body().byteStream();
                File file = new File(FileManager.getSaveFilePath());
                // mkdir creates only the final directory level, so the parent of the save
                // directory must already exist for the write below to succeed.
                if (!file.exists()) {
                    file.mkdir();
                }
                FileOutputStream fos = new FileOutputStream(FileManager.getSaveFilePath() + end);
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] b = new byte[1024];
                int len;
                while ((len = is.read(b)) != -1) {
                    fos.write(b, 0, len);
                }
                fos.flush();
                fos.close();
                // The write above appends the name directly to getSaveFilePath, so that string
                // must end with a separator for this returned path to name the file that was
                // written.
                fileFullPath = file.getPath() + "/" + end;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileFullPath;
    }

    /**
     * [调用后台的httpself]
     *
     * @param param
     * @param URL
     * @return
     */
    public String sendByPost(String param, String URL) {
        // Posts param as the raw request body, written with the platform default charset, and
        // reads the reply as UTF-8 lines joined without separators, so "a\nb" comes back as "ab".
        // Any exception yields "". No timeouts are set, so HttpURLConnection's defaults apply.
        Log.d("url", "sendByPost " + URL + "param:" + param);
        String json = "";
        try {
            //创建连接  
            URL url = new URL(ServerConfig.local(URL));
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("accept", "*/*");
            //POST请求  
            OutputStreamWriter out = new OutputStreamWriter(
                    connection.getOutputStream());
            out.flush();
            out.write(param);
            out.close();
            //读取响应  
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream, "UTF-8"));
            String lines;
            while ((lines = reader.readLine()) != null) {
                json += lines;

            }
        } catch (Exception e) {
            e.printStackTrace();
            json = "";
        }

        return json;
    }


    /**
     * params is appended verbatim after '?', so it must already be URL-encoded. Returns the body
     * only for status 200, and "" for other non-error statuses such as 204. getInputStream throws
     * on 4xx/5xx, so those and connection failures return "-1".
     */
    public String sendByGet(String params, String requestUrl) {

        String result = "";
        Log.i("params", params);

        try {
            // A GET carries its parameters in the query string.
            URL url = new URL(ServerConfig.local(requestUrl) + "?" + params);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "text/html");
            conn.setRequestProperty("Accept-Charset", "utf-8");
            conn.setRequestProperty("contentType", "utf-8");
            // Both limits are 30 seconds, independent of outTime.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);

            InputStream is = conn.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, "utf-8");
            StringWriter sw = new StringWriter();
            char[] buffer = new char[4096];
            int n = 0;
            if (conn.getResponseCode() == 200) {
                while (-1 != (n = isr.read(buffer, 0, buffer.length))) {
                    sw.write(buffer, 0, n);
                }
                result = sw.toString();
            }
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-1";
    }

    public static void main(String[] args) {
        Map map = new HashMap();
        map.put("method", "execute");
        map.put("action", "getAllPlanList");
    }
}
