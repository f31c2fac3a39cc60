/*
 * Exercises networking entry points that no screen calls, each driven the way a caller would drive
 * it, against the replacement server inherited as `server`. Service-manager calls go through
 * `reply`, which captures the listener's code and object and waits for the code. `MNetWork` calls
 * go through `net`, which also records the finished Volley request so that `answered` can check
 * its URL, timeout and headers. `SendFactorynew`, `DownLoadImg` and the two post tasks are called
 * directly, and their returned strings or handler messages are inspected. Several tests read
 * `server.state()` afterwards to confirm that the server kept what a call sent.
 */
package zalnemex.net.kobelcouser.http;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import zalnemex.net.kobelcouser.AppTestBase;
import zalnemex.net.kobelcouser.base.volley.network.MNetWork;
import zalnemex.net.kobelcouser.config.ServerConfig;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.form.model.ChartsModel;
import zalnemex.net.kobelcouser.form.model.UserNameModel;
import zalnemex.net.kobelcouser.http.task.DownLoadImg;
import zalnemex.net.kobelcouser.http.task.SpringHttpsPostTask;
import zalnemex.net.kobelcouser.http.task.SpringPostTask;
import zalnemex.net.kobelcouser.login.model.CheckInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.FileManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** G1–G3: public calls no screen uses, called as a caller would, against the replacement server. */
public class NoScreenCallsTest extends AppTestBase {

    /** A caller screen for the post tasks: they hand the reply to its public method by name. */
    public static class Caller extends Activity {
        /**
         * Stays null until `done` runs, so the post-task test polls it to know when the task has
         * finished.
         */
        public String reply;
        /**
         * The post-task test expects this to be true right after `execute` and false once the
         * reply has arrived.
         */
        public boolean waiting;

        public void showWaiting() {
            waiting = true;
        }

        public void closeWaiting() {
            waiting = false;
        }

        /**
         * This must stay public and keep the name "done", because the post-task test passes that
         * name to `SpringPostTask`.
         */
        public void done(String result) {
            reply = result;
        }
    }

    /**
     * Slot 0 receives the result code and slot 1 the returned object. The object is written before
     * the code, so once `waitUntil` sees slot 0 set, slot 1 is already filled; `checkVersion` gets
     * back, for example, {200, CheckInfo}.
     */
    private static Object[] reply(Consumer<ServiceBackObjectListener> call) {
        Object[] r = new Object[2];
        call.accept((result, obj) -> { r[1] = obj; r[0] = result.getCode(); });
        waitUntil("service reply", () -> r[0] != null);
        return r;
    }

    /**
     * Matches on the login name in the "account" field and returns the first hit, or null. Callers
     * dereference the result straight away, so an unknown name fails with a NullPointerException.
     */
    private static JsonObject account(String name) {
        for (JsonElement a : server.state().getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("account").getAsString().equals(name)) return a.getAsJsonObject();
        }
        return null;
    }

    /**
     * Each call performs a fresh customer login and returns that session's token; because `form`
     * calls it, building any form also logs in.
     */
    private static String token() {
        return loginAs("customer").getData().getToken();
    }

    // ---------------------------------------------------------------- G1

    @Test
    public void setFormIsKept() {
        // The account id from the login is sent with the call. Afterwards only the machine whose
        // vcl_id is V1002 is checked for the stored isform flag.
        String acntid = loginAs("customer").getData().getAcntid();
        Object[] r = reply(l -> ServiceManager.getInstance().getEquipmentService().setForm(acntid, "V1002", "1", l));
        assertEquals(200, r[0]);
        for (JsonElement m : server.state().getAsJsonArray("machines")) {
            if (m.getAsJsonObject().get("vcl_id").getAsString().equals("V1002")) {
                assertEquals("1", m.getAsJsonObject().get("isform").getAsString());
            }
        }
    }

    @Test
    public void regPushMsgIsKept() {
        loginAs("customer");
        // Both ids sent in the call must come back under the customer's "push" object in the
        // server state.
        Object[] r = reply(l -> ServiceManager.getInstance().getLoginService().regPushMsg("push-77", "channel-88", l));
        assertEquals(200, r[0]);
        JsonObject push = account("customer").getAsJsonObject("push");
        assertEquals("push-77", push.get("push_acntid").getAsString());
        assertEquals("channel-88", push.get("channel_id").getAsString());
    }

    @Test
    public void checkVersion() {
        Object[] r = reply(l -> ServiceManager.getInstance().getLoginService().checkVersion(l));
        assertEquals(200, r[0]);
        // No login is needed here. The expected version is the release value that the account
        // tests restore in their finally blocks after changing it.
        assertEquals("1.0.3.7", ((CheckInfo) r[1]).getData().getVersion());
        assertEquals(0, ((CheckInfo) r[1]).getData().getIsexist());
    }

    @Test
    public void getDiagramUrl() {
        loginAs("customer");
        // The arguments map in order to s_type=1, year=2024, month=5 and userid=20001 in the
        // expected URL. The saleid S01 is not an argument, so it comes from the server.
        Object[] r = reply(l -> ServiceManager.getInstance().getFormService().getDiagramUrl("1", "2024", "5", "20001", l));
        assertEquals(200, r[0]);
        assertEquals(server.baseUrl() + "/charts/service?saleid=S01&s_type=1&userid=20001&year=2024&month=5",
                ((ChartsModel) r[1]).getData().getCharts_url());
    }

    @Test
    public void getServiceManager() {
        loginAs("customer");
        Object[] r = reply(l -> ServiceManager.getInstance().getFormService().getServiceManager(l));
        assertEquals(200, r[0]);
        // Only the first entry of the user list is checked.
        UserNameModel.DataBean.UserListBean staff = ((UserNameModel) r[1]).getData().getUser_list().get(0);
        assertEquals("刘经理", staff.getUname());
    }

    // ---------------------------------------------------------------- G2

    /** Runs one MNetWork call; gives the code, the body and the request as it was sent. */
    private static Object[] net(Consumer<NetworkListener> call) {
        // Slot 2 is filled by a finished-listener on the shared request queue. The wait needs both
        // the code and the request, because either one may arrive first.
        Object[] r = new Object[3];
        MNetWork.getInstance().getRequestQueue().addRequestFinishedListener(req -> r[2] = req);
        // The body is written before the code, for the same reason as in `reply`.
        call.accept((result, body) -> { r[1] = body; r[0] = result.getCode(); });
        waitUntil("MNetWork reply", () -> r[0] != null && r[2] != null);
        return r;
    }

    private static void answered(Object[] r, String text) throws Exception {
        assertEquals(200, r[0]);
        assertTrue(String.valueOf(r[1]), String.valueOf(r[1]).contains(text));
        Request<?> sent = (Request<?>) r[2];
        // Every test passes "" as the path, so a URL that starts with this prefix shows that
        // `MNetWork` supplies the endpoint itself.
        assertTrue(sent.getUrl().startsWith(server.baseUrl() + "/KobApiSNg/api/kob/main"));
        assertEquals(20000, sent.getTimeoutMs());
        assertEquals("JSONHttpRequest", sent.getHeaders().get("X-Requested-With"));
        assertTrue(sent.getHeaders().containsKey("clientinfo"));
    }

    /**
     * The function name and a fresh token are always put in the map; "data" is added only when it
     * is non-null, as in the getGroupList calls.
     */
    private static Map<String, Object> form(String fun, String data) {
        Map<String, Object> p = new HashMap<>();
        p.put("fun", fun);
        p.put("token", token());
        if (data != null) p.put("data", data);
        return p;
    }

    @Test
    public void mNetWorkPost() throws Exception {
        Map<String, Object> p = form("getVclList", "{\"vcl_clnt\":\"\",\"isform\":\"1\"}");
        answered(net(l -> MNetWork.getInstance().post("", p, l)), "V1001");
    }

    @Test
    public void mNetWorkGet() throws Exception {
        Map<String, Object> p = form("getGroupList", null);
        answered(net(l -> MNetWork.getInstance().get("", p, l)), "天府新区工地");
    }

    @Test
    public void mNetWorkPostJson() throws Exception {
        Map<String, Object> p = form("getVclDetail", "{\"vcl_id\":\"V1003\"}");
        Object[] r = net(l -> MNetWork.getInstance().postJson("", p, l));
        answered(r, "egnonoff");
        // Only `postJson` is checked for this extra Accept header on top of the shared checks.
        assertEquals("application/json", ((Request<?>) r[2]).getHeaders().get("Accept"));
    }

    @Test
    public void mNetWorkGetJson() throws Exception {
        Map<String, Object> p = form("getGroupList", null);
        answered(net(l -> MNetWork.getInstance().getJson("", p, l)), "天府新区工地");
    }

    @Test
    public void mNetWorkFailedAndNoNetwork() {
        // A path the server does not serve gives code -2 and a null body.
        Object[] failed = net(l -> MNetWork.getInstance().get("/nothing-here", null, l));
        assertEquals(-2, failed[0]);
        assertNull(failed[1]);

        // Robolectric's connectivity shadow is left with no networks and no active network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).clearAllNetworks();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Object[] offline = new Object[1];
        // `offline[0]` is read right after `post` returns, with no wait, so the -1 code has to be
        // delivered synchronously.
        MNetWork.getInstance().post("", form("getGroupList", null), (result, body) -> offline[0] = result.getCode());
        assertEquals(-1, offline[0]);
    }

    // ---------------------------------------------------------------- G3

    private static Map<String, Object> parse(String json) {
        // Gson fills a raw Map, so JSON strings stay Strings, and "resultCode" compares equal to
        // the string "0".
        return new Gson().fromJson(json, Map.class);
    }

    @Test
    public void sendFactoryFormPosts() {
        // `sendByOkHttp` takes the parameter map, while `sendByPost` takes an already encoded form
        // body; both return the response body as a string.
        String form = SendFactorynew.getInstance().sendByOkHttp(form("getVclList", "{}"), ServerConfig.API, null);
        assertTrue(form, form.contains("\"vcl_id\":\"V1004\""));
        String raw = SendFactorynew.getInstance().sendByPost("fun=getGroupList&token=" + token(), ServerConfig.API);
        assertTrue(raw, raw.contains("天府新区工地"));
    }

    @Test
    public void sendFactoryFilePostIsKept() throws Exception {
        // This is a small file whose first bytes match the PNG signature, so the upload carries
        // image-like content.
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Map<String, Object> p = form("setUserImg", "{}");
        // The "file" entry carries the local path. The assertions below expect the server to store
        // a URL ending in "_me.png", that is, the original file name after a prefix.
        p.put("file", img.getPath());
        String answer = SendFactorynew.getInstance().sendByOkHttpFile(p, ServerConfig.API, null);
        String url = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user_img").getAsString();
        assertEquals(url, account("customer").get("user_img").getAsString());
        assertTrue(url, url.endsWith("_me.png"));
    }

    @Test
    public void sendFactoryGet() throws Exception {
        String answer = SendFactorynew.getInstance().sendByGet("fun=getGroupList&token=" + token(), ServerConfig.API);
        assertTrue(answer, answer.contains("天府新区工地"));
        // Port 0 binds a free port. The handler replies with the request method and the query
        // string, so the reply shows exactly how the call was sent.
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", ex -> {
            byte[] b = (ex.getRequestMethod() + " " + ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        echo.start();
        // The test relies on the request target following the "app.server" property at call time.
        // The finally block restores the property and stops the echo server, so later tests reach
        // the replacement server again.
        System.setProperty("app.server", "http://127.0.0.1:" + echo.getAddress().getPort());
        try {
            // The expected text shows that `sendByGet` sends a GET request with the given
            // parameters as the query string.
            assertEquals("GET fun=getGroupList", SendFactorynew.getInstance().sendByGet("fun=getGroupList", ServerConfig.API));
        } finally {
            System.setProperty("app.server", server.baseUrl());
            echo.stop(0);
        }
    }

    @Test
    public void sendFactoryDownload() throws Exception {
        // The saved file is named after the last path segment of the URL and placed under
        // `FileManager.getSaveFilePath()`.
        String path = SendFactorynew.getInstance().downLoadFile(RuntimeEnvironment.getApplication(),
                "https://api.machine-gps.example/files/avatar_customer.png");
        assertEquals(FileManager.getSaveFilePath() + "avatar_customer.png", path);
        // A second byte of 'P' shows that the image bytes, and not an error page, were written to
        // the file.
        assertEquals('P', Files.readAllBytes(new File(path).toPath())[1]);
    }

    @Test
    public void downLoadImgLandsInAppFolder() {
        String[] got = new String[1];
        // The handler runs on the main looper and records `m.obj` as text; `DownLoadImg` is
        // expected to send this message carrying the saved path.
        Message msg = new Handler(Looper.getMainLooper(), m -> { got[0] = String.valueOf(m.obj); return true; }).obtainMessage();
        new DownLoadImg(msg, RuntimeEnvironment.getApplication()).execute(server.baseUrl() + "/files/o_fault1.png");
        waitUntil("image", () -> got[0] != null);
        assertTrue(got[0], got[0].startsWith(FileManager.getSaveFilePath()) && new File(got[0]).length() > 0);
    }

    @Test
    public void springPostTaskHandsBackTheAnswer() {
        // Robolectric creates the Caller and runs it through setup, so it is a live activity that
        // the task can call back.
        Caller caller = Robolectric.buildActivity(Caller.class).setup().get();
        String json = new Gson().toJson(form("getGroupList", "{}"));
        new SpringPostTask("done", caller).execute(json);
        // This is checked synchronously right after `execute`, so the waiting indicator must be
        // shown before the background work starts.
        assertTrue(caller.waiting);
        waitUntil("task reply", () -> caller.reply != null);
        assertFalse(caller.waiting);
        Map<String, Object> r = parse(caller.reply);
        assertEquals("0", r.get("resultCode"));
        assertTrue(String.valueOf(r.get("resultContent")).contains("天府新区工地"));
    }

    @Test
    public void springHttpsPostTaskHandsBackTheAnswer() {
        String[] got = new String[1];
        Message msg = new Handler(Looper.getMainLooper(), m -> { got[0] = (String) m.obj; return true; }).obtainMessage();
        // "data" is itself a JSON string holding the client version, and no token is sent. The
        // reply must contain the download URL of the APK.
        new SpringHttpsPostTask(RuntimeEnvironment.getApplication(), msg).execute("{\"fun\":\"checkVersion\",\"data\":\"{\\\"version\\\":\\\"1.0.0\\\"}\"}");
        waitUntil("task reply", () -> got[0] != null);
        Map<String, Object> r = parse(got[0]);
        assertEquals("0", r.get("resultCode"));
        assertTrue(String.valueOf(r.get("resultContent")).contains(server.baseUrl() + "/files/app-release.apk"));
    }
}
