package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's back end, which cannot be had here: the one HTTP API the services post to
 * (the path of ServerConfig.API, form-encoded or multipart, fields fun/vst/ver/token/data) and the
 * reverse geocoder (GET .../ReGeoCoder). It keeps real state, seeded from
 * stubserver/seed.json ("@BASE@" becomes this server's URL, "@D+n@" the date n days from today),
 * answers each fun from that state and changes it where the fun says. Uploaded files are kept and
 * served back under /files/.
 * Replies whose shape no screen fixes: getQuestion data.question_list [{ques_id, ques_content}];
 * getServiceProcess data.processlist [{id, title, content, time, evaluate?}] newest first;
 * getClntReport part_list [{partname, partcode, partcount, price}]; scanPartQR data {result_code "1",
 * qrcode, partcode, partname} (unknown code: 901 with fail_msg); getDiagramUrl data.charts_url;
 * getServiceManager data.user_list [{userid, uname, user_mobile}]; getMsgList rows {msgid, msgtype,
 * msgtitle, msgcontent, msgtime}; uploadServiceImg img_type "2" adds evaluation photos.
 */
public class ApiServer {

    static final String API_PATH = "/KobApiSNg/api/kob/main";
    static final String[] GEO_PATHS = {"/mapAPI/service/ReGeoCoder", "/TYmapAPI/service/TYReGeoCoder"};
    /** funs answered without a logged-in token */
    static final List<String> OPEN = Arrays.asList("login", "checkVersion", "getValidCode");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final HttpServer http;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new SecureRandom();
    private JsonObject st;
    private int seq = 5000;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        st = loadSeed();
        http.createContext("/", this::serve);
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state (accounts, sessions, validcodes, machines, orders...); hold the server's lock to change it. */
    public JsonObject state() {
        return st;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server on " + server.baseUrl() + " (run the app with -Dapp.server=" + server.baseUrl() + ")");
    }

    // ---------------------------------------------------------------- seed and files

    private JsonObject loadSeed() throws IOException {
        String text;
        try (InputStream in = ApiServer.class.getResourceAsStream("/stubserver/seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        text = text.replace("@BASE@", base);
        Matcher m = Pattern.compile("@D([+-]\\d+)@").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        }
        m.appendTail(sb);
        JsonObject seed = JsonParser.parseString(sb.toString()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            files.put(e.getKey(), png(Color.decode(e.getValue().getAsString())));
        }
        return seed;
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String keep(Part file) {
        String name = (++seq) + "_" + file.filename.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(name, file.bytes);
        return base + "/files/" + name;
    }

    // ---------------------------------------------------------------- HTTP

    static class Part {
        String filename;
        byte[] bytes;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), p);
            if (path.startsWith("/files/")) {
                byte[] b = files.get(path.substring(7));
                send(ex, b == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", b == null ? new byte[0] : b);
                return;
            }
            String out;
            synchronized (this) {
                if (path.equals(API_PATH)) {
                    List<Part> parts = new ArrayList<>();
                    parseBody(ex, p, parts);
                    out = gson.toJson(handle(p, parts));
                } else if (Arrays.asList(GEO_PATHS).contains(path)) {
                    out = gson.toJson(geocode(p.getOrDefault("location", "")));
                } else if (path.startsWith("/charts/")) {
                    send(ex, 200, "text/html; charset=utf-8", chart(path.substring(8), p).getBytes(StandardCharsets.UTF_8));
                    return;
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseQuery(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Form-encoded, multipart (fields and files) or a JSON object body. */
    private static void parseBody(HttpExchange ex, Map<String, String> p, List<Part> parts) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : raw.split(Pattern.quote(boundary))) {
                int head = chunk.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = chunk.substring(0, head);
                String content = chunk.substring(head + 4, chunk.endsWith("\r\n") ? chunk.length() - 2 : chunk.length());
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) {
                    Part part = new Part();
                    part.filename = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    part.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    parts.add(part);
                } else if (name.find()) {
                    p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseQuery(text, p);
        }
    }

    // ---------------------------------------------------------------- envelope and helpers

    private static JsonObject reply(int code, String detail, JsonObject data) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("detail", detail);
        JsonObject r = new JsonObject();
        r.add("status", status);
        r.add("data", data == null ? new JsonObject() : data);
        return r;
    }

    private static JsonObject ok(JsonObject data) {
        return reply(200, "成功", data);
    }

    /** A refused operation: status 901 with the reason, also as data.fail_msg. */
    private static JsonObject fail(String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("fail_msg", msg);
        return reply(901, msg, d);
    }

    private static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private JsonArray arr(String k) {
        return st.getAsJsonArray(k);
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private JsonObject find(String array, String key, String value) {
        for (JsonObject o : list(arr(array))) {
            if (s(o, key).equals(value) && !value.isEmpty()) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray page(List<? extends JsonElement> rows, JsonObject d) {
        int size = Math.max(1, toInt(s(d, "page_size"), 20));
        int page = Math.max(1, toInt(s(d, "page"), 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            a.add(rows.get(i));
        }
        return a;
    }

    private static int toInt(String v, int dflt) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    /** The date in text such as 2024-05-01, 2024/5/1 or 2024-05-01 08:00:00; null when there is none. */
    static LocalDate date(String v) {
        Matcher m = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})").matcher(v);
        return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean has(String v, String part) {
        return part.isEmpty() || v.contains(part);
    }

    // ---------------------------------------------------------------- dispatch

    private JsonObject handle(Map<String, String> p, List<Part> parts) {
        String fun = p.getOrDefault("fun", "");
        JsonObject d;
        try {
            String data = p.getOrDefault("data", "");
            d = data.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
        } catch (Exception e) {
            return reply(400, "请求参数格式错误", null);
        }
        JsonObject me = account(s(st.getAsJsonObject("sessions"), p.getOrDefault("token", "")));
        boolean forgot = fun.equals("updatePwd") && "3".equals(p.get("vst"));
        if (me == null && !OPEN.contains(fun) && !forgot) {
            return reply(401, "身份验证失败，请重新登录", null);
        }
        switch (fun) {
            case "login": return login(d, p.getOrDefault("token", ""), me);
            case "checkVersion": return checkVersion(d);
            case "getValidCode": return getValidCode(d);
            case "updatePwd": return updatePwd(d, forgot ? account(s(d, "acntid")) : me);
            case "setGesture": me.addProperty("gesture", s(d, "gesture")); return ok(null);
            case "regPushMsg":
                me.add("push", of("push_acntid", s(d, "push_acntid"), "channel_id", s(d, "channel_id"), "ios_token", s(d, "ios_token")));
                return ok(null);
            case "setUserImg":
                if (parts.isEmpty()) return reply(400, "没有收到头像图片", null);
                me.addProperty("user_img", keep(parts.get(0)));
                return ok(of("user_img", s(me, "user_img")));
            case "logout": st.getAsJsonObject("sessions").remove(p.get("token")); return ok(null);
            case "updateMobile": return updateMobile(d, me);
            case "getMsgTypeListCount": return msgCount(me);
            case "getMsgList": return msgList(d, me);
            case "deleteMsg": return deleteMsg(d, me);
            case "getMsgTypeOnOff": return msgOnOff(me);
            case "setMsgTypeOnOff": return setMsgOnOff(d, me);
            case "scanPartQR": return scanPartQR(d, me);
            case "getVclList": return vclList(d, me);
            case "getVclDetail": return vclDetail(d, me);
            case "setForm": return setForm(d, me);
            case "getMsgFault": return msgFault(d, me);
            case "getGroupList": return groupList(me);
            case "addGroup": return addGroup(d, me);
            case "delGroup": return delGroup(d, me);
            case "getWorkConditionUrl": return workConditionUrl(d, me);
            case "getDiagramUrl": return diagramUrl(d, me);
            case "getServiceManager": return serviceManager(d, me);
            case "getServiceList": return serviceList(d, me);
            case "deleteComplain": return deleteComplain(d, me);
            case "getServiceProcess": return serviceProcess(d, me);
            case "getClntReport": return clntReport(d, me);
            case "searchVcl_No": return searchVclNo(d, me);
            case "getMaintainCycle": return maintainCycle(d, me);
            case "createWorkOrder": return createWorkOrder(d, me);
            case "uploadServiceImg": return uploadServiceImg(d, me, parts);
            case "confirmComplain": return confirmComplain(d, me);
            case "CancelComplain": return cancelComplain(d, me);
            case "getQuestion": return ok(of("question_list", arr("questions")));
            case "setEvaluate": return setEvaluate(d, me);
            case "setSvcStatus": return setSvcStatus(d, me);
            case "CancelWorkOrder": return cancelWorkOrder(d, me);
            case "getServicePerson": return servicePerson(d, me);
            case "AuditLog": return auditLog(d, me);
            case "getWorkLog_mainten": return workLog(d, me);
            default: return reply(404, "接口不存在：" + fun, null);
        }
    }

    // ---------------------------------------------------------------- account

    private JsonObject account(String acntid) {
        return find("accounts", "acntid", acntid);
    }

    private JsonObject byNameOrMobile(String name) {
        JsonObject a = find("accounts", "account", name);
        return a != null ? a : find("accounts", "mobile", name);
    }

    /** True when the code sent to this mobile matches and has not expired; a matching code is used up. */
    private boolean useCode(String mobile, String code) {
        JsonObject vc = st.getAsJsonObject("validcodes").getAsJsonObject(mobile);
        boolean good = vc != null && !code.isEmpty() && s(vc, "code").equals(code)
                && LocalDateTime.now().isBefore(LocalDateTime.parse(s(vc, "exptime"), TIME));
        if (good) {
            st.getAsJsonObject("validcodes").remove(mobile);
        }
        return good;
    }

    private JsonObject login(JsonObject d, String token, JsonObject byToken) {
        String account = s(d, "account");
        String pwd = s(d, "pwd");
        String code = s(d, "vaild_code");
        JsonObject a;
        if (!code.isEmpty()) {
            a = byNameOrMobile(account);
            if (a != null && !useCode(s(a, "mobile"), code)) a = null;
        } else if (!pwd.isEmpty()) {
            a = byNameOrMobile(account);
            if (a != null && !s(a, "pwd").equalsIgnoreCase(pwd)) a = null;
        } else {
            a = account.isEmpty() ? byToken : null;
        }
        if (a == null) {
            return ok(of("login_result", "0"));
        }
        if (a != byToken) {
            token = UUID.randomUUID().toString().replace("-", "");
            st.getAsJsonObject("sessions").addProperty(token, s(a, "acntid"));
        }
        a.add("device", of("platform", s(d, "platform"), "model", s(d, "model"), "sys_ver", s(d, "sys_ver"), "version", s(d, "version"), "time", now()));
        String outtime = "";
        LocalDate changed = date(s(a, "pwdtime"));
        int days = st.get("pwd_valid_days").getAsInt();
        if (changed != null && changed.plusDays(days).isBefore(LocalDate.now())) {
            outtime = "您的密码已超过" + days + "天未修改，为了账号安全，请及时修改密码";
        }
        return ok(of("login_result", "1", "acntid", s(a, "acntid"), "token", token, "gesture", s(a, "gesture"), "uname", s(a, "uname"),
                "user_img", s(a, "user_img"), "user_mobile", s(a, "mobile"), "userrole", s(a, "userrole"), "fun_list", a.get("fun_list"),
                "outtime", outtime, "userid", s(a, "userid"), "saleid", s(a, "saleid")));
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? toInt(x[i], 0) : 0, i < y.length ? toInt(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private JsonObject checkVersion(JsonObject d) {
        JsonObject rel = st.getAsJsonObject("release");
        boolean newer = compareVersion(s(rel, "version"), s(d, "version")) > 0;
        return ok(of("isexist", newer ? 1 : 0, "constraint", newer ? s(rel, "constraint") : "0", "version", s(rel, "version"), "url", newer ? s(rel, "url") : ""));
    }

    private JsonObject getValidCode(JsonObject d) {
        String mobile = s(d, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return ok(of("result_code", "0", "validcode", "", "expTime", "", "acntid", ""));
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String exp = LocalDateTime.now().plusMinutes(st.get("validcode_minutes").getAsInt()).format(TIME);
        st.getAsJsonObject("validcodes").add(mobile, of("code", code, "exptime", exp));
        System.out.println("[sms] " + mobile + " 验证码 " + code + "，" + exp + " 前有效");
        JsonObject a = find("accounts", "mobile", mobile);
        return ok(of("result_code", "1", "validcode", code, "expTime", exp, "acntid", a == null ? "" : s(a, "acntid")));
    }

    /** result_code: 1 changed, 0 failed, 2 old password wrong, 3 same as the old one. */
    private JsonObject updatePwd(JsonObject d, JsonObject a) {
        String old = s(d, "oldpwd");
        String neu = s(d, "newpwd");
        String rc;
        if (a == null || neu.isEmpty()) rc = "0";
        else if (!old.isEmpty() && !old.equalsIgnoreCase(s(a, "pwd"))) rc = "2";
        else if (neu.equalsIgnoreCase(s(a, "pwd"))) rc = "3";
        else {
            a.addProperty("pwd", neu.toLowerCase());
            a.addProperty("pwdtime", LocalDate.now().toString());
            rc = "1";
        }
        return ok(of("result_code", rc));
    }

    /** result_code: 1 changed, 0 wrong or expired code, 2 the phone belongs to another account. */
    private JsonObject updateMobile(JsonObject d, JsonObject me) {
        String mobile = s(d, "user_mobile");
        JsonObject holder = find("accounts", "mobile", mobile);
        String rc;
        if (holder != null && holder != me) rc = "2";
        else if (!useCode(mobile, s(d, "valid_code"))) rc = "0";
        else {
            me.addProperty("mobile", mobile);
            rc = "1";
        }
        return ok(of("result_code", rc));
    }

    // ---------------------------------------------------------------- messages

    private List<JsonObject> messages(JsonObject me, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : list(arr("messages"))) {
            if (s(m, "acntid").equals(s(me, "acntid")) && (type == null || s(m, "msgtype").equals(type))) l.add(m);
        }
        l.sort((a, b) -> s(b, "msgtime").compareTo(s(a, "msgtime")));
        return l;
    }

    /** A message to a customer, kept only when that message type is switched on. */
    private void notify(String acntid, int type, String title, String content) {
        JsonObject a = account(acntid);
        if (a != null && a.getAsJsonObject("msgonoff").get(String.valueOf(type)).getAsInt() == 1) {
            arr("messages").add(of("msgid", "M" + (++seq), "acntid", acntid, "msgtype", type, "msgtitle", title, "msgcontent", content, "msgtime", now()));
        }
    }

    private JsonObject msgCount(JsonObject me) {
        JsonArray a = new JsonArray();
        for (int t = 1; t <= 2; t++) {
            a.add(of("msgtype", t, "msgtypecount", messages(me, String.valueOf(t)).size()));
        }
        return ok(of("msgcount", a));
    }

    private JsonObject msgList(JsonObject d, JsonObject me) {
        return ok(of("msglist", page(messages(me, s(d, "msgtype")), d)));
    }

    private JsonObject deleteMsg(JsonObject d, JsonObject me) {
        for (JsonObject m : messages(me, null)) {
            if (s(m, "msgid").equals(s(d, "msgid"))) {
                arr("messages").remove(m);
                return ok(null);
            }
        }
        return fail("消息不存在或已删除");
    }

    private JsonObject msgOnOff(JsonObject me) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> e : me.getAsJsonObject("msgonoff").entrySet()) {
            a.add(of("typeid", Integer.parseInt(e.getKey()), "onoff", e.getValue().getAsInt()));
        }
        return ok(of("msgtypelist", a));
    }

    private JsonObject setMsgOnOff(JsonObject d, JsonObject me) {
        String type = s(d, "msgtype");
        String onoff = s(d, "setonoff");
        if (!me.getAsJsonObject("msgonoff").has(type) || !onoff.matches("[01]")) {
            return reply(400, "消息类型或开关值不正确", null);
        }
        me.getAsJsonObject("msgonoff").addProperty(type, Integer.parseInt(onoff));
        return ok(null);
    }

    private JsonObject scanPartQR(JsonObject d, JsonObject me) {
        JsonObject part = find("parts", "qrcode", s(d, "qrcode"));
        arr("scans").add(of("acntid", s(me, "acntid"), "qrcode", s(d, "qrcode"), "longitude", s(d, "longitude"), "latitude", s(d, "latitude"),
                "time", now(), "genuine", part != null ? "1" : "0"));
        if (part == null) {
            return fail("未查询到该配件，请确认是否为正品配件");
        }
        return ok(of("result_code", "1", "qrcode", s(part, "qrcode"), "partcode", s(part, "partcode"), "partname", s(part, "partname")));
    }

    // ---------------------------------------------------------------- machines

    /** A customer's own machines; staff see every machine of their dealer (saleid). */
    private List<JsonObject> machines(JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        boolean customer = s(me, "userrole").equals("5");
        for (JsonObject m : list(arr("machines"))) {
            if (customer ? s(m, "acntid").equals(s(me, "acntid")) : s(m, "saleid").equals(s(me, "saleid"))) l.add(m);
        }
        return l;
    }

    private JsonObject machine(JsonObject me, String vclId) {
        for (JsonObject m : machines(me)) {
            if (s(m, "vcl_id").equals(vclId)) return m;
        }
        return null;
    }

    /** 96 quarter hours of the day, 1 while the engine ran; days after today are all 0. */
    static String onOff(JsonObject m, LocalDate day) {
        char[] q = new char[96];
        Arrays.fill(q, '0');
        if (!day.isAfter(LocalDate.now())) {
            for (JsonElement e : m.getAsJsonArray("slots")) {
                String[] t = e.getAsString().split("-");
                for (int i = quarter(t[0]); i < quarter(t[1]) && i < 96; i++) q[i] = '1';
            }
        }
        return new String(q);
    }

    private static int quarter(String hhmm) {
        String[] t = hhmm.split(":");
        return Integer.parseInt(t[0]) * 4 + Integer.parseInt(t[1]) / 15;
    }

    private static double hours(JsonObject m, LocalDate day) {
        return onOff(m, day).chars().filter(c -> c == '1').count() / 4.0;
    }

    private boolean alarming(JsonObject m) {
        for (JsonObject f : list(m.getAsJsonArray("faults"))) {
            if (s(f, "cleartime").isEmpty()) return true;
        }
        return false;
    }

    private JsonObject vclRow(JsonObject m) {
        JsonObject r = of("iworktime", String.valueOf(hours(m, LocalDate.now())), "isalarm", alarming(m) ? "1" : "0", "vcl_des", place(m));
        for (String k : new String[]{"vcl_id", "vcl_no", "vcl_type", "vcl_egnno", "clntname", "clntmobile", "buydate", "CommFeeTime", "tworktime",
                "oillevel", "ioilcons", "iwalktime", "iloadcount", "vcl_lo", "vcl_la", "islock", "isform", "software", "vcl_pstntime", "msgtime"}) {
            r.addProperty(k, s(m, k));
        }
        return r;
    }

    private JsonObject vclList(JsonObject d, JsonObject me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : machines(me)) {
            String key = s(d, "vcl_clnt");
            if ((has(s(m, "vcl_no"), key) || has(s(m, "clntname"), key)) && (!s(d, "isform").equals("1") || s(m, "isform").equals("1"))) {
                rows.add(vclRow(m));
            }
        }
        return ok(of("vcl_list", page(rows, d)));
    }

    private JsonObject vclDetail(JsonObject d, JsonObject me) {
        JsonObject m = machine(me, s(d, "vcl_id"));
        if (m == null) return fail("设备不存在");
        LocalDate day = date(s(d, "selectdate"));
        LocalDateTime t = LocalDateTime.now();
        String today = onOff(m, t.toLocalDate());
        return ok(of("egnonoff", onOff(m, day == null ? t.toLocalDate() : day),
                "isegnon", String.valueOf(today.charAt(t.getHour() * 4 + t.getMinute() / 15))));
    }

    private JsonObject setForm(JsonObject d, JsonObject me) {
        JsonObject m = machine(me, s(d, "vcl_id"));
        if (m == null) return fail("设备不存在");
        if (!s(d, "isform").matches("[01]")) return reply(400, "收藏标志不正确", null);
        m.addProperty("isform", s(d, "isform"));
        return ok(null);
    }

    private JsonObject msgFault(JsonObject d, JsonObject me) {
        JsonObject m = machine(me, s(d, "vcl_id"));
        if (m == null) return fail("设备不存在");
        LocalDate from = date(s(d, "begdate")), to = date(s(d, "enddate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : list(m.getAsJsonArray("faults"))) {
            LocalDate day = date(s(f, "happentime"));
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) rows.add(f);
        }
        rows.sort((a, b) -> s(b, "happentime").compareTo(s(a, "happentime")));
        return ok(of("faultlist", page(rows, d)));
    }

    // ---------------------------------------------------------------- groups and charts

    private List<JsonObject> groups(JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : list(arr("groups"))) {
            if (s(g, "acntid").equals(s(me, "acntid"))) l.add(g);
        }
        return l;
    }

    /** The machines of a group; "0" is the default group "默认分组", holding every machine. */
    private List<JsonObject> groupMachines(JsonObject me, String groupid) {
        if (groupid.equals("0")) return machines(me);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : groups(me)) {
            if (s(g, "groupid").equals(groupid)) {
                for (JsonElement id : g.getAsJsonArray("vcl_ids")) {
                    JsonObject m = machine(me, id.getAsString());
                    if (m != null) l.add(m);
                }
                return l;
            }
        }
        return null;
    }

    private JsonObject groupRow(JsonObject me, String id, String name) {
        JsonArray vcls = new JsonArray();
        for (JsonObject m : groupMachines(me, id)) {
            vcls.add(of("vcl_id", s(m, "vcl_id"), "vcl_no", s(m, "vcl_no"), "vcl_type", s(m, "vcl_type"), "worktimes", s(m, "tworktime"),
                    "vcl_la", s(m, "vcl_la"), "vcl_lo", s(m, "vcl_lo")));
        }
        return of("groupid", id, "groupname", name, "vcl_list", vcls);
    }

    private JsonObject groupList(JsonObject me) {
        JsonArray a = new JsonArray();
        a.add(groupRow(me, "0", "默认分组"));
        for (JsonObject g : groups(me)) a.add(groupRow(me, s(g, "groupid"), s(g, "groupname")));
        return ok(of("group_list", a));
    }

    private JsonObject group(JsonObject me, String groupid) {
        for (JsonObject g : groups(me)) {
            if (s(g, "groupid").equals(groupid)) return g;
        }
        return null;
    }

    /** data.result: "1" name taken, "2" already five groups, "0" done. */
    private JsonObject addGroup(JsonObject d, JsonObject me) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : d.has("vcl_list") ? d.getAsJsonArray("vcl_list") : new JsonArray()) {
            String id = s(e.getAsJsonObject(), "vcl_id");
            if (machine(me, id) == null) return fail("设备不存在：" + id);
            ids.add(id);
        }
        JsonObject g;
        if (s(d, "type").equals("1")) {
            String name = s(d, "groupname").trim();
            if (name.isEmpty()) return fail("请输入分组名称");
            if (name.equals("默认分组")) return ok(of("result", "1"));
            for (JsonObject o : groups(me)) {
                if (s(o, "groupname").equals(name)) return ok(of("result", "1"));
            }
            if (groups(me).size() >= 5) return ok(of("result", "2"));
            g = of("groupid", "G" + (++seq), "acntid", s(me, "acntid"), "groupname", name, "vcl_ids", new JsonArray());
            arr("groups").add(g);
        } else {
            g = group(me, s(d, "groupid"));
            if (g == null) return fail("分组不存在");
        }
        JsonArray have = g.getAsJsonArray("vcl_ids");
        for (String id : ids) {
            if (!have.contains(new JsonPrimitive(id))) have.add(id);
        }
        return ok(of("result", "0", "groupid", s(g, "groupid")));
    }

    private JsonObject delGroup(JsonObject d, JsonObject me) {
        if (s(d, "groupid").equals("0")) return fail("默认分组不能删除或移除设备");
        JsonObject g = group(me, s(d, "groupid"));
        if (g == null) return fail("分组不存在");
        if (s(d, "type").equals("2")) {
            arr("groups").remove(g);
        } else if (!g.getAsJsonArray("vcl_ids").remove(new JsonPrimitive(s(d, "vcl_id")))) {
            return fail("该设备不在分组中");
        }
        return ok(null);
    }

    private JsonObject workConditionUrl(JsonObject d, JsonObject me) {
        String type = s(d, "w_type"), id = s(d, "w_id");
        boolean found = type.equals("3") ? groupMachines(me, id) != null : machine(me, id) != null;
        if (!found || !type.matches("[123]")) return fail("没有找到要统计的设备或分组");
        int year = toInt(s(d, "w_year"), LocalDate.now().getYear()), month = toInt(s(d, "w_month"), LocalDate.now().getMonthValue());
        return ok(of("charts_url", base + "/charts/work?acntid=" + s(me, "acntid") + "&w_type=" + type + "&w_id=" + id + "&year=" + year + "&month=" + month));
    }

    private JsonObject diagramUrl(JsonObject d, JsonObject me) {
        int year = toInt(s(d, "s_year"), LocalDate.now().getYear()), month = toInt(s(d, "s_month"), LocalDate.now().getMonthValue());
        return ok(of("charts_url", base + "/charts/service?saleid=" + s(me, "saleid") + "&s_type=" + s(d, "s_type") + "&userid=" + s(d, "userid")
                + "&year=" + year + "&month=" + month));
    }

    private JsonObject serviceManager(JsonObject d, JsonObject me) {
        String saleid = s(d, "saleid").isEmpty() ? s(me, "saleid") : s(d, "saleid");
        JsonArray a = new JsonArray();
        for (JsonObject u : list(arr("accounts"))) {
            if (!s(u, "userrole").equals("5") && s(u, "saleid").equals(saleid)) {
                a.add(of("userid", s(u, "userid"), "uname", s(u, "uname"), "user_mobile", s(u, "mobile")));
            }
        }
        return ok(of("user_list", a));
    }

    /** A month's daily figures as an HTML table: working hours (w_type 1, 3) or stopped hours (2), or service orders a day. */
    private String chart(String kind, Map<String, String> p) {
        YearMonth ym = YearMonth.of(toInt(p.getOrDefault("year", ""), LocalDate.now().getYear()), toInt(p.getOrDefault("month", ""), 1));
        StringBuilder rows = new StringBuilder();
        String title;
        if (kind.equals("work")) {
            JsonObject me = account(p.getOrDefault("acntid", ""));
            String type = p.getOrDefault("w_type", "1");
            List<JsonObject> ms = me == null ? null : type.equals("3") ? groupMachines(me, p.getOrDefault("w_id", "")) : new ArrayList<>();
            if (ms != null && !type.equals("3") && machine(me, p.getOrDefault("w_id", "")) != null) ms.add(machine(me, p.get("w_id")));
            if (ms == null || ms.isEmpty()) return "<html><body>没有数据</body></html>";
            title = (type.equals("2") ? "停机时长" : "工作时长") + "（小时）";
            for (int day = 1; day <= ym.lengthOfMonth() && !ym.atDay(day).isAfter(LocalDate.now()); day++) {
                double h = 0;
                for (JsonObject m : ms) h += type.equals("2") ? 24 - hours(m, ym.atDay(day)) : hours(m, ym.atDay(day));
                rows.append("<tr><td>").append(ym.atDay(day)).append("</td><td>").append(h).append("</td></tr>");
            }
        } else {
            title = "服务委托数";
            for (int day = 1; day <= ym.lengthOfMonth(); day++) {
                int n = 0;
                for (JsonObject o : list(arr("orders"))) {
                    if (s(o, "saleid").equals(p.get("saleid")) && ym.atDay(day).equals(date(s(o, "complaintime")))
                            && has(s(o, "svcc_type"), p.getOrDefault("s_type", ""))) n++;
                }
                rows.append("<tr><td>").append(ym.atDay(day)).append("</td><td>").append(n).append("</td></tr>");
            }
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + ym + " " + title + "</h3><table border=\"1\">"
                + "<tr><th>日期</th><th>" + title + "</th></tr>" + rows + "</table></body></html>";
    }

    // ---------------------------------------------------------------- geocoder

    private JsonObject nearest(double lo, double la) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject pl : list(arr("places"))) {
            double dl = pl.get("lo").getAsDouble() - lo, da = pl.get("la").getAsDouble() - la;
            if (dl * dl + da * da < bestD) {
                bestD = dl * dl + da * da;
                best = pl;
            }
        }
        return bestD < 1.0 ? best : null;
    }

    private String place(JsonObject m) {
        try {
            JsonObject pl = nearest(Double.parseDouble(s(m, "vcl_lo")), Double.parseDouble(s(m, "vcl_la")));
            return pl == null ? "" : s(pl, "name");
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** location "lo,la|lo,la..." gives one description per point, in order (null where no place is near). */
    private JsonObject geocode(String location) {
        JsonArray out = new JsonArray();
        for (String point : location.split("\\|")) {
            JsonObject pl = null;
            try {
                String[] xy = point.split(",");
                pl = nearest(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));
            } catch (Exception e) {
                // not a point: no description
            }
            out.add(pl == null ? JsonNull.INSTANCE : of("description", s(pl, "name"), "lo", pl.get("lo"), "la", pl.get("la")));
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", !location.isEmpty());
        r.add("descdata", out);
        return r;
    }

    // ---------------------------------------------------------------- service orders

    /**
     * Process step ids: 1 submitted or booked, 2 confirmed, 3 dispatched (also reassigned, dispatch cancelled),
     * 4 set out, 5 arrived, 6 service finished (the last step; it carries the evaluation), 7 refused,
     * 8 no dispatch needed, 9 cancelled, 10 log audited.
     */
    private void step(JsonObject o, int id, String title, String content) {
        o.getAsJsonArray("process").add(of("id", id, "title", title, "content", content, "time", now()));
    }

    private JsonObject lastStep(JsonObject o, int id) {
        JsonObject found = null;
        for (JsonObject p : list(o.getAsJsonArray("process"))) {
            if (id == 0 || p.get("id").getAsInt() == id) found = p;
        }
        return found;
    }

    private void status(JsonObject o, String status, String substatus) {
        o.addProperty("status", status);
        o.addProperty("substatus", substatus);
    }

    /** Customers see the orders of their machines; staff those of their dealer. */
    private JsonObject order(JsonObject me, String key, String value) {
        for (JsonObject o : list(arr("orders"))) {
            boolean mine = s(me, "userrole").equals("5") ? s(o, "acntid").equals(s(me, "acntid")) : s(o, "saleid").equals(s(me, "saleid"));
            if (mine && !value.isEmpty() && s(o, key).equals(value)) return o;
        }
        return null;
    }

    private JsonObject serviceList(JsonObject d, JsonObject me) {
        LocalDate from = date(s(d, "h_date_a")), to = date(s(d, "h_date_b"));
        String key = s(d, "vcl_clnt");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list(arr("orders"))) {
            LocalDate day = date(s(o, "complaintime"));
            if (order(me, "svcc_id", s(o, "svcc_id")) == null || !has(s(o, "svcc_type"), s(d, "svcc_type")) || !has(s(o, "status"), s(d, "svcc_status"))
                    || !(has(s(o, "vcl_no"), key) || has(s(o, "clnt_name"), key) || has(s(o, "svcc_no"), key))
                    || from != null && day.isBefore(from) || to != null && day.isAfter(to)) {
                continue;
            }
            JsonObject r = o.deepCopy();
            r.remove("process");
            r.remove("report");
            if (!r.has("workorder")) r.add("workorder", new JsonObject());
            JsonObject last = lastStep(o, 0);
            r.addProperty("lasttitle", s(last, "title"));
            r.addProperty("lasttime", s(last, "time"));
            rows.add(r);
        }
        rows.sort((a, b) -> s(b, "complaintime").compareTo(s(a, "complaintime")));
        return ok(of("service_list", page(rows, d)));
    }

    private JsonObject deleteComplain(JsonObject d, JsonObject me) {
        JsonObject o = order(me, "svcc_id", s(d, "svcc_id"));
        if (o == null) return fail("服务委托不存在");
        if (!s(o, "status").equals("5") || !s(o, "substatus").matches("7|8|9")) return fail("只能删除已拒绝、无需派工或已取消的服务委托");
        arr("orders").remove(o);
        return ok(null);
    }

    /** The steps, newest first. */
    private JsonObject serviceProcess(JsonObject d, JsonObject me) {
        JsonObject o = order(me, "svcc_id", s(d, "svcc_id"));
        if (o == null) return fail("服务委托不存在");
        JsonArray a = new JsonArray();
        List<JsonObject> steps = list(o.getAsJsonArray("process"));
        for (int i = steps.size() - 1; i >= 0; i--) a.add(steps.get(i));
        return ok(of("processlist", a));
    }

    private JsonObject clntReport(JsonObject d, JsonObject me) {
        JsonObject o = order(me, "svcc_id", s(d, "svcc_id"));
        if (o == null || !o.has("report") || !s(o, "log_id").equals(s(d, "log_id"))) return fail("该服务暂无维修报告");
        JsonObject r = o.getAsJsonObject("report").deepCopy();
        for (String k : new String[]{"vcl_no", "complaintime", "fault_des"}) r.addProperty(k, s(o, k));
        return ok(r);
    }

    private JsonObject searchVclNo(JsonObject d, JsonObject me) {
        String key = s(d, "vcl_clnt");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : machines(me)) {
            if (has(s(m, "vcl_no"), key) || has(s(m, "clntname"), key) || has(s(m, "clntmobile"), key)) {
                rows.add(of("vcl_id", s(m, "vcl_id"), "vcl_no", s(m, "vcl_no"), "vcl_type", s(m, "vcl_type"), "clnt_id", s(m, "acntid"),
                        "clnt_name", s(m, "clntname"), "clnt_mobile", s(m, "clntmobile"), "pstnDes", place(m), "la", s(m, "vcl_la"), "lo", s(m, "vcl_lo"),
                        "mrtype", s(m, "mrtype"), "matntypeid", s(m, "matntypeid"), "worktimes", s(m, "tworktime")));
            }
        }
        return ok(of("vcl_list", page(rows, d)));
    }

    private JsonObject maintainCycle(JsonObject d, JsonObject me) {
        JsonObject m = machine(me, s(d, "vcl_id"));
        if (m == null) return fail("设备不存在");
        return ok(of("maintain_date", s(m, "maintain_date"), "maintain_list", arr("maintain_cycles")));
    }

    private void applyService(JsonObject o, JsonObject svc) {
        for (String k : new String[]{"clnt_name", "clnt_mobile", "vcl_worktime", "fault_des", "fault_time", "vcl_isstop", "h_date", "am_pm", "matntype"}) {
            if (svc.has(k)) o.addProperty(k, s(svc, k));
        }
        JsonObject cycle = find("maintain_cycles", "maintain_cycle_id", s(o, "matntype"));
        o.addProperty("matntypename", cycle == null ? "" : s(cycle, "maintain_cycle"));
        JsonObject pos = svc.has("vcl_position") ? svc.getAsJsonObject("vcl_position") : null;
        if (pos != null && !s(pos, "lo").isEmpty() && toInt(s(pos, "lo"), 0) != 0) {
            o.addProperty("vcl_lo", s(pos, "lo"));
            o.addProperty("vcl_la", s(pos, "la"));
            o.addProperty("vcl_des", s(pos, "des"));
        }
    }

    private String names(JsonArray servicers) {
        List<String> n = new ArrayList<>();
        for (JsonObject s : list(servicers)) n.add(s(s, "servicer"));
        return String.join("、", n);
    }

    /** Puts the work order on the order (status 3, dispatched), or says why it cannot. */
    private String dispatch(JsonObject o, JsonObject wo, boolean newOrder) {
        JsonArray servicers = wo == null || !wo.has("servicer_list") ? new JsonArray() : wo.getAsJsonArray("servicer_list");
        if (servicers.size() == 0) return "请选择服务人员";
        for (JsonObject sv : list(servicers)) {
            if (find("servicepersons", "svcer_id", s(sv, "servicer_id")) == null) return "服务人员不存在：" + s(sv, "servicer");
        }
        o.add("workorder", of("start_time", s(wo, "start_time"), "service_content", s(wo, "service_content"), "servicer_list", servicers));
        if (newOrder) o.addProperty("svco_id", "WO" + (++seq));
        status(o, "3", "2");
        String text = "服务人员：" + names(servicers) + "，预计出发时间：" + s(wo, "start_time");
        step(o, 3, newOrder ? "已派工" : "已改派", text);
        notify(s(o, "acntid"), 1, newOrder ? "服务已派工" : "服务已改派", "您的设备" + s(o, "vcl_no") + "的服务" + text);
        return null;
    }

    /** type "1" customer request, "3" staff new order, "2" dispatch, "4" reassign. */
    private JsonObject createWorkOrder(JsonObject d, JsonObject me) {
        String type = s(d, "type");
        JsonObject svc = d.has("service") ? d.getAsJsonObject("service") : new JsonObject();
        JsonObject wo = d.has("workorder") && d.get("workorder").isJsonObject() ? d.getAsJsonObject("workorder") : null;
        if (type.equals("2") || type.equals("4")) {
            JsonObject o = order(me, "svcc_id", s(d, "svcc_id"));
            if (o == null) return fail("服务委托不存在");
            String why;
            if (type.equals("2")) {
                why = s(o, "status").matches("1|2") ? dispatch(o, wo, true) : "当前状态不能派工";
            } else {
                why = s(o, "status").equals("3") && s(o, "svco_id").equals(s(d, "svco_id")) ? dispatch(o, wo, false) : "当前状态不能改派";
            }
            return why != null ? fail(why) : ok(of("svcc_id", s(o, "svcc_id"), "svco_id", s(o, "svco_id")));
        }
        if (!type.equals("1") && !type.equals("3")) return reply(400, "操作类型不正确", null);
        JsonObject m = machine(me, s(svc, "vcl_id"));
        if (m == null) return fail("请选择设备");
        String svccType = s(svc, "svcc_type");
        if (!svccType.matches("[12]")) return reply(400, "服务类型不正确", null);
        String id = String.valueOf(++seq);
        JsonObject o = of("svcc_id", id, "svcc_no", "SV" + id, "svco_id", "", "log_id", "", "version", s(d, "version").isEmpty() ? "2" : s(d, "version"),
                "svcc_type", svccType, "vcl_id", s(m, "vcl_id"), "vcl_no", s(m, "vcl_no"), "vcl_lo", s(m, "vcl_lo"), "vcl_la", s(m, "vcl_la"),
                "vcl_des", place(m), "mrtype", s(svc, "mrtype").isEmpty() ? s(m, "mrtype") : s(svc, "mrtype"),
                "mrmodel", s(svc, "mrmodel").isEmpty() ? s(m, "mrtype") : s(svc, "mrmodel"), "complaintime", now(), "isEvaluate", 0,
                "images", new JsonArray(), "acntid", s(m, "acntid"), "saleid", s(m, "saleid"), "process", new JsonArray(), "fault_id", s(svc, "fault_id"));
        applyService(o, svc);
        for (JsonObject f : list(m.getAsJsonArray("faults"))) {
            if (s(f, "fltid").equals(s(svc, "fault_id"))) f.addProperty("iscomplain", "1");
        }
        status(o, "1", "0");
        step(o, 1, svccType.equals("1") ? "提交点检预约" : "提交报修", svccType.equals("1") ? s(o, "matntypename") : s(o, "fault_des"));
        if (type.equals("3")) {
            status(o, "2", "0");
            step(o, 2, "委托已确认", "服务站已创建并确认服务委托");
            if (wo != null && wo.has("servicer_list") && wo.getAsJsonArray("servicer_list").size() > 0) {
                String why = dispatch(o, wo, true);
                if (why != null) return fail(why);
            }
        }
        arr("orders").add(o);
        return ok(of("svcc_id", id, "svcc_no", s(o, "svcc_no"), "svco_id", s(o, "svco_id")));
    }

    /** img_type "1": the order's photos; "2": the photos of its evaluation. */
    private JsonObject uploadServiceImg(JsonObject d, JsonObject me, List<Part> parts) {
        JsonObject o = order(me, "svcc_id", s(d, "img_id"));
        if (o == null) return fail("服务委托不存在");
        if (parts.isEmpty()) return reply(400, "没有收到图片", null);
        JsonArray target;
        if (s(d, "img_type").equals("2")) {
            JsonObject done = lastStep(o, 6);
            if (done == null) return fail("服务尚未完成");
            if (!done.has("evaluate")) done.add("evaluate", of("images", new JsonArray()));
            target = done.getAsJsonObject("evaluate").getAsJsonArray("images");
        } else {
            target = o.getAsJsonArray("images");
        }
        for (Part p : parts) target.add(of("img_id", "I" + (++seq), "img_url", keep(p)));
        return ok(null);
    }

    private JsonObject confirmComplain(JsonObject d, JsonObject me) {
        JsonObject o = order(me, "svcc_id", s(d, "svcc_id"));
        if (o == null) return fail("服务委托不存在");
        if (!s(o, "status").equals("1") || !s(o, "substatus").equals("1")) return fail("该点检已预约");
        applyService(o, d.has("service") ? d.getAsJsonObject("service") : new JsonObject());
        status(o, "1", "0");
        step(o, 1, "预约点检", s(o, "matntypename") + "，期望时间" + s(o, "h_date") + (s(o, "am_pm").equals("1") ? " 上午" : " 下午"));
        return ok(null);
    }

    private JsonObject cancelComplain(JsonObject d, JsonObject me) {
        JsonObject o = order(me, "svcc_id", s(d, "svcc_id"));
        if (o == null) return fail("服务委托不存在");
        if (!s(o, "status").matches("1|2")) return fail("服务已派工，不能取消");
        status(o, "5", "9");
        step(o, 9, "已取消", "客户取消了服务委托");
        return ok(null);
    }

    private JsonObject setEvaluate(JsonObject d, JsonObject me) {
        JsonObject o = order(me, "svcc_id", s(d, "svcc_id"));
        if (o == null) return fail("服务委托不存在");
        JsonObject done = lastStep(o, 6);
        if (done == null || !s(o, "substatus").equals("6") || o.get("isEvaluate").getAsInt() != 0) return fail("该服务不能评价或已评价");
        JsonObject ev = done.has("evaluate") ? done.getAsJsonObject("evaluate") : of("images", new JsonArray());
        for (String k : new String[]{"skill", "timely", "manner", "satisfied", "opinion"}) ev.addProperty(k, s(d, k));
        ev.add("quesanswer", d.has("quesanswer") ? d.get("quesanswer") : new JsonArray());
        ev.addProperty("img_count", toInt(s(d, "img_count"), 0));
        done.add("evaluate", ev);
        o.addProperty("isEvaluate", 1);
        if (s(o, "status").equals("5")) o.addProperty("substatus", "11");
        return ok(null);
    }

    /** settype "1" confirm, "2" refuse, "3" no dispatch needed. */
    private JsonObject setSvcStatus(JsonObject d, JsonObject me) {
        JsonObject o = order(me, "svcc_id", s(d, "svcc_id"));
        if (o == null) return fail("服务委托不存在");
        String type = s(d, "settype"), cur = s(o, "status"), why = s(d, "rejectdes");
        if (type.equals("1") && cur.equals("1")) {
            status(o, "2", "0");
            step(o, 2, "委托已确认", "服务站已确认您的服务委托");
            notify(s(o, "acntid"), 1, "服务委托已确认", "您的设备" + s(o, "vcl_no") + "的服务委托已确认");
        } else if (type.equals("2") && cur.matches("1|2")) {
            status(o, "5", "7");
            step(o, 7, "已拒绝", why);
            notify(s(o, "acntid"), 1, "服务委托被拒绝", "您的设备" + s(o, "vcl_no") + "的服务委托被拒绝：" + why);
        } else if (type.equals("3") && cur.matches("1|2")) {
            status(o, "5", "8");
            step(o, 8, "无需派工", why);
        } else {
            return fail("当前状态不能执行该操作");
        }
        return ok(null);
    }

    private JsonObject cancelWorkOrder(JsonObject d, JsonObject me) {
        JsonObject o = order(me, "svco_id", s(d, "svco_id"));
        if (o == null || !s(o, "status").equals("3")) return fail("该工单不能取消派工");
        o.remove("workorder");
        o.addProperty("svco_id", "");
        status(o, "2", "0");
        step(o, 3, "已取消派工", s(d, "reason"));
        return ok(null);
    }

    private JsonObject servicePerson(JsonObject d, JsonObject me) {
        String saleid = s(d, "saleid").isEmpty() ? s(me, "saleid") : s(d, "saleid");
        JsonArray a = new JsonArray();
        for (JsonObject p : list(arr("servicepersons"))) {
            if (!s(p, "saleid").equals(saleid)) continue;
            int busy = 0;
            for (JsonObject o : list(arr("orders"))) {
                if (s(o, "status").equals("3") && o.has("workorder") && o.getAsJsonObject("workorder").toString().contains("\"" + s(p, "svcer_id") + "\"")) busy++;
            }
            a.add(of("svcer_id", s(p, "svcer_id"), "uname", s(p, "uname"), "pstntime", s(p, "pstntime"), "pstndes", s(p, "pstndes"), "svccount", String.valueOf(busy)));
        }
        return ok(of("svcer_list", a));
    }

    /** audit_status "0" agree (the order is done), "1" refuse (back to the servicer, arrived). */
    private JsonObject auditLog(JsonObject d, JsonObject me) {
        JsonObject o = order(me, "log_id", s(d, "log_id"));
        if (o == null || !s(o, "status").equals("4")) return fail("该服务日志不需要审核");
        if (s(d, "audit_status").equals("0")) {
            status(o, "5", "6");
            step(o, 10, "审核通过", "服务日志已审核通过");
            notify(s(o, "acntid"), 1, "服务已完成", "您的设备" + s(o, "vcl_no") + "的服务已完成，请对本次服务进行评价");
        } else if (s(d, "audit_status").equals("1")) {
            if (s(d, "reject_reason").trim().isEmpty()) return fail("请填写驳回原因");
            status(o, "3", "4");
            step(o, 10, "审核驳回", s(d, "reject_reason"));
        } else {
            return reply(400, "审核结果不正确", null);
        }
        return ok(null);
    }

    private JsonObject workLog(JsonObject d, JsonObject me) {
        JsonObject r = st.getAsJsonObject("reports").getAsJsonObject(s(d, "log_id"));
        if (r == null || order(me, "log_id", s(d, "log_id")) == null) return fail("点检报告不存在");
        return ok(r);
    }
}
