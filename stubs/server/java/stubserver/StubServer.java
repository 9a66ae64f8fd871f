// Replacement of the app's backend (the hyj-inquiry/qdp-* API), of its upload storage and of the files and pages it hands out: an in-memory store seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Start with {@link #start(int)} (tests) or main (port argument, default 8090). The seed file comes
 * from the system property "stubserver.seed" (default stubs/server/seed.json); its folder also holds
 * web/ (pages served by path, e.g. the agreements) and files/ (served as files/&lt;name&gt;).
 * Every API reply is {"code":200,"msg":"...","data":...}; a refusal carries another code and a message.
 */
public class StubServer {

    /** One API endpoint: computes the reply's data from the store and the request, or throws a Refusal. */
    interface Api {
        Object handle(Req req) throws Exception;
    }

    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A call: query and form fields merged, the JSON body if one was sent, and the headers. */
    static class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        JsonElement json;
        HttpExchange exchange;

        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        /** The doctor whose token came in the Authorization header. */
        JsonObject doctor() {
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            JsonObject doctor = token == null ? null : doctorByToken(token.replaceFirst("^Bearer ", ""));
            if (doctor == null) {
                throw new Refusal(401, "登录已过期，请重新登录");
            }
            return doctor;
        }
    }

    static final Map<String, Api> API = new HashMap<>();

    static {
        API.put("hyj-inquiry/user/doctor/login", StubServer::login);
        API.put("hyj-inquiry/user/doctor/register/check", StubServer::registerCheck);
        API.put("hyj-inquiry/user/doctor/register", StubServer::register);
        API.put("hyj-inquiry/doctor/detail", StubServer::doctorDetail);
        API.put("qdp-auth/oauth/getPhoneCode", StubServer::getPhoneCode);
        API.put("qdp-user/update/rePasswdCheckCode", StubServer::rePasswdCheckCode);
        API.put("qdp-user/update/rePasswd", StubServer::rePasswd);
        MessagesApi.register();
        ContactsApi.register();
        PrescriptionsApi.register();
        ApplicationApi.register();
        MineApi.register();
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static JsonObject db;
    static File root;
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<String, byte[]> objects = new HashMap<>();
    private static HttpServer server;
    private static String baseUrl;

    public static void main(String[] args) throws IOException {
        System.out.println("[stubserver] listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }

    /** Starts the server once per JVM on 127.0.0.1 (port 0: any free port); returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + s.getAddress().getPort();
        File seed = new File(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        root = seed.getAbsoluteFile().getParentFile();
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        db = JsonParser.parseString(text.replace("${server}", baseUrl)).getAsJsonObject();
        File[] seeded = new File(root, "files").listFiles();
        if (seeded != null) {
            for (File f : seeded) {
                files.put(f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
        s.createContext("/", StubServer::handle);
        s.start();
        server = s;
        return baseUrl;
    }

    // ---- the store and the request, for the endpoints of every area ----

    /** The store's list under this key, made empty when absent. */
    static JsonArray array(String key) {
        if (!db.has(key)) {
            db.add(key, new JsonArray());
        }
        return db.getAsJsonArray(key);
    }

    /** A field as text: "" when the object or the field is absent or null. */
    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int intParam(Req req, String name, int def) {
        String v = req.param(name);
        try {
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refusal(500, "参数" + name + "格式错误");
        }
    }

    /** A page of the list (current from 1): {records, total, size, current, pages}. */
    static JsonObject page(Req req, java.util.List<JsonObject> all) {
        int current = Math.max(1, intParam(req, "current", 1));
        int size = Math.max(1, intParam(req, "size", 10));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i).deepCopy());
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    // ---- dispatch ----

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String host = ex.getRequestURI().getHost();
        if (host != null && !host.equals("127.0.0.1") && !host.equals("localhost")) {
            storage(ex, host, path);
            return;
        }
        try {
            Api api = API.get(path);
            if (api != null) {
                Req req = new Req();
                req.exchange = ex;
                parseForm(ex.getRequestURI().getRawQuery(), req.params);
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.contains("json") && !body.trim().isEmpty()) {
                    req.json = JsonParser.parseString(body);
                } else {
                    parseForm(body, req.params);
                }
                JsonObject reply;
                try {
                    reply = envelope(200, "操作成功", GSON.toJsonTree(api.handle(req)));
                } catch (Refusal r) {
                    reply = envelope(r.code, r.getMessage(), JsonNull.INSTANCE);
                }
                log(ex.getRequestMethod() + " /" + path + " -> " + reply.get("code") + " " + reply.get("msg").getAsString());
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                send(ex, 200, contentType(path), files.get(path.substring(6)));
            } else if (isPage(path)) {
                send(ex, 200, contentType(path), Files.readAllBytes(new File(new File(root, "web"), path).toPath()));
            } else {
                log(ex.getRequestMethod() + " /" + path + " -> 404");
                send(ex, 404, "application/json;charset=UTF-8",
                        GSON.toJson(envelope(404, "接口不存在", JsonNull.INSTANCE)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8",
                    GSON.toJson(envelope(500, "服务器内部错误", JsonNull.INSTANCE)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The object storage that uploads go to, reached as an HTTP proxy (http.proxyHost): the host is
     * bucket.endpoint; PUT keeps the object, GET serves it back; a bucket the seed doesn't list is refused.
     */
    private static void storage(HttpExchange ex, String host, String key) throws IOException {
        String bucket = host.substring(0, host.indexOf('.') < 0 ? host.length() : host.indexOf('.'));
        byte[] body = readAll(ex.getRequestBody());
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(RANDOM.nextLong()));
        if (!db.getAsJsonArray("buckets").contains(new com.google.gson.JsonPrimitive(bucket))) {
            log(ex.getRequestMethod() + " " + host + "/" + key + " -> 404 NoSuchBucket");
            send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchBucket</Code>"
                    + "<Message>The specified bucket does not exist.</Message><BucketName>" + bucket + "</BucketName>"
                    + "<HostId>" + host + "</HostId></Error>").getBytes(StandardCharsets.UTF_8));
        } else if (ex.getRequestMethod().equals("PUT")) {
            // Only the bytes are kept. The upload's Content-Type and any other headers it sent are
            // not read or stored, whereas an object store keeps the Content-Type given with the
            // upload and returns it on later reads.
            objects.put(host + "/" + key, body);
            log("PUT " + host + "/" + key + " -> stored " + body.length + " bytes");
            // The ETag is the hex of Java's Arrays.hashCode of the body. An object store's ETag
            // for a plain PUT is the MD5 digest of the body, so a client that compares the ETag
            // with its own MD5 will not find a match here.
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            send(ex, 200, "application/xml", new byte[0]);
        } else if (objects.containsKey(host + "/" + key)) {
            send(ex, 200, contentType(key), objects.get(host + "/" + key));
        } else {
            send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean isPage(String path) throws IOException {
        File web = new File(root, "web").getCanonicalFile();
        File f = new File(web, path).getCanonicalFile();
        return f.isFile() && f.getPath().startsWith(web.getPath() + File.separator);
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".html")) return "text/html;charset=UTF-8";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    // ---- store ----

    static JsonArray doctors() {
        return db.getAsJsonArray("doctors");
    }

    static JsonObject doctorBy(String field, String value) {
        for (JsonElement e : doctors()) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && value != null && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The doctor bound to a third-party account (thirdAccounts: {type: token}). */
    static JsonObject doctorByThird(String type, String token) {
        for (JsonElement e : doctors()) {
            JsonElement v = e.getAsJsonObject().getAsJsonObject("thirdAccounts").get(type);
            if (v != null && v.getAsString().equals(token)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Tokens are "id.nonce.signature" (HMAC with the seed's tokenSecret), so they outlive a restart. */
    static String issueToken(JsonObject doctor) {
        String payload = doctor.get("id").getAsString() + "." + Long.toHexString(RANDOM.nextLong());
        return payload + "." + sign(payload);
    }

    static JsonObject doctorByToken(String token) {
        int dot = token.lastIndexOf('.');
        if (dot < 0 || !sign(token.substring(0, dot)).equals(token.substring(dot + 1))) {
            return null;
        }
        return doctorBy("id", token.substring(0, token.indexOf('.')));
    }

    private static String sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(db.get("tokenSecret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String require(Req req, String name, String msg) {
        String v = req.param(name);
        if (v == null) {
            throw new Refusal(500, msg);
        }
        return v;
    }

    /** Checks the last SMS code sent to the phone; consume removes it once used. */
    static void checkCode(String phone, String code, boolean consume) {
        String sent = smsCodes.get(phone);
        if (sent == null) {
            throw new Refusal(500, "请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new Refusal(500, "验证码错误");
        }
        if (consume) {
            smsCodes.remove(phone);
        }
    }

    /** The reply of login and register: the token and the account's user record. */
    static JsonObject loginReply(JsonObject doctor) {
        JsonObject o = new JsonObject();
        o.addProperty("token", issueToken(doctor));
        o.add("userInfo", doctor.get("user").deepCopy());
        return o;
    }

    // ---- account endpoints ----

    /** Password, SMS code or bound third-party login; a phone with a third-party account binds it. */
    static Object login(Req req) {
        String phone = req.param("phone");
        String type = req.param("thirdType");
        String third = req.param("thirdToken");
        JsonObject doctor;
        if (phone != null) {
            doctor = doctorBy("phone", phone);
            if (doctor == null) {
                throw new Refusal(500, "该账号不存在");
            }
            if (req.param("password") != null) {
                if (!doctor.get("password").getAsString().equals(req.param("password"))) {
                    throw new Refusal(500, "密码错误");
                }
            } else if (req.param("phoneCode") != null) {
                checkCode(phone, req.param("phoneCode"), true);
            } else {
                throw new Refusal(500, "请输入密码或验证码");
            }
            if (type != null && third != null) {
                doctor.getAsJsonObject("thirdAccounts").addProperty(type, third);
            }
        } else if (type != null && third != null) {
            doctor = doctorByThird(type, third);
            if (doctor == null) {
                throw new Refusal(500, "该账号未绑定手机号");
            }
        } else {
            throw new Refusal(500, "请输入手机号");
        }
        return loginReply(doctor);
    }

    static Object registerCheck(Req req) {
        String phone = req.param("phone");
        boolean created = phone != null ? doctorBy("phone", phone) != null
                : req.param("thirdType") != null && req.param("thirdToken") != null
                && doctorByThird(req.param("thirdType"), req.param("thirdToken")) != null;
        JsonObject o = new JsonObject();
        o.addProperty("is_created", String.valueOf(created));
        return o;
    }

    /** A new doctor from the seed's newDoctor template, after the SMS code is checked. */
    static Object register(Req req) {
        String phone = require(req, "phone", "请输入手机号");
        String code = require(req, "phoneCode", "请输入验证码");
        if (doctorBy("phone", phone) != null) {
            throw new Refusal(500, "该手机号已注册");
        }
        checkCode(phone, code, true);
        int id = 0;
        for (JsonElement e : doctors()) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        JsonObject doctor = db.getAsJsonObject("newDoctor").deepCopy();
        doctor.addProperty("id", id);
        doctor.addProperty("phone", phone);
        doctor.addProperty("password", req.param("password") == null ? "" : req.param("password"));
        doctor.addProperty("telephone", phone);
        doctor.addProperty("contactPhone", phone);
        JsonObject user = doctor.getAsJsonObject("user");
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("imUserName", "doctor" + id);
        if (req.param("thirdType") != null && req.param("thirdToken") != null) {
            doctor.getAsJsonObject("thirdAccounts").addProperty(req.param("thirdType"), req.param("thirdToken"));
        }
        doctors().add(doctor);
        log("registered doctor " + id + " (" + phone + ")");
        return loginReply(doctor);
    }

    /** The signed-in doctor's record without credentials, with hospitalList made from hospitalIds. */
    static Object doctorDetail(Req req) {
        JsonObject detail = req.doctor().deepCopy();
        detail.remove("password");
        detail.remove("thirdAccounts");
        JsonArray hospitals = new JsonArray();
        for (JsonElement id : detail.getAsJsonArray("hospitalIds")) {
            for (JsonElement h : db.getAsJsonArray("hospitals")) {
                if (h.getAsJsonObject().get("hospital_id").equals(id)) {
                    JsonObject item = new JsonObject();
                    item.add("hospital_id", id);
                    item.add("hospital_name", h.getAsJsonObject().get("hospital_name"));
                    item.add("avatar", h.getAsJsonObject().get("avatar"));
                    hospitals.add(item);
                }
            }
        }
        detail.remove("hospitalIds");
        detail.add("hospitalList", hospitals);
        return detail;
    }

    /** Makes a 6-digit code for the phone and writes it to the log instead of sending an SMS. */
    static Object getPhoneCode(Req req) {
        String phone = req.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal(500, "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return null;
    }

    /** Password recovery, step 1: the account exists and the code is right (kept for the next step). */
    static Object rePasswdCheckCode(Req req) {
        String phone = require(req, "phone", "请输入手机号");
        String code = require(req, "code", "请输入验证码");
        if (doctorBy("phone", phone) == null) {
            throw new Refusal(500, "该手机号未注册");
        }
        checkCode(phone, code, false);
        return null;
    }

    /** Password recovery, step 2: step 1's checks again, then the code is used up and the password set. */
    static Object rePasswd(Req req) {
        String password = require(req, "password", "请输入密码");
        rePasswdCheckCode(req);
        smsCodes.remove(req.param("phone"));
        doctorBy("phone", req.param("phone")).addProperty("password", password);
        return null;
    }
}
