// Stand-in for the app's backend (the service behind the *.example hosts of the request classes):
// a small HTTP server on the JDK's com.sun.net.httpserver and Gson, bound to 127.0.0.1 only.
// Wire format: the parameters come Base64-encoded in the X-Param
// header, either as a query string k=v&k=v with raw values or as JSON; X-CheckSum must equal
// md5hex(X-AppId + X-CurTime + X-Param). The body of POST-string calls ({"data":<md5>}) is ignored.
// Calls without X-Param take their parameters from the real query string or a form body.
// Replies are plain JSON {code:"0", msg, data|rows, total}; any other code is a failure.
// It serves the data of StubData and keeps users, tokens, SMS codes, feedback and orders in memory.
// The published version's package (setLatestVersion) is served at the path of its url, and a
// plain welfare page (the adSetting of config/getadsense) at /welfare.html.
// A membership or a pass counts until its end date only (setEndDate may put one in the past).
// Orders stay unpaid: only a test's own call to markPaid(outTradeNo) pays one.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class BackendStub {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // ---- data (read-only after load, except configs and version, which tests may change) ----
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();
    /** video/ext rows (VideoExtBean) in order. */
    private final List<JsonObject> lessons = new ArrayList<>();
    /** video/detail rows (VideoExtDetailBean) in order. */
    private final List<JsonObject> lessonParts = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> payConfig = new ArrayList<>();
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    private JsonObject adsense = new JsonObject();
    private volatile JsonObject latestVersion;

    // ---- state ----
    private final Object lock = new Object();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final Map<String, Integer> httpErrors = new ConcurrentHashMap<>();
    private final Map<String, Long> replyDelays = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private volatile boolean base64Replies;
    private volatile String adsenseCode = "0";
    private volatile boolean adsenseData = true;
    private volatile String mwebUrl = "";

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public BackendStub() {
        String path = System.getProperty("stub.data");
        String json;
        try {
            json = path != null && !path.isEmpty()
                    ? new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)
                    : StubData.JSON;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub data " + path, e);
        }
        load(JsonParser.parseString(json).getAsJsonObject());
        String avn = System.getProperty("stub.version");
        if (avn != null && !avn.isEmpty()) {
            setLatestVersion(avn, "https://download.example/app-" + avn + ".apk", null, false);
        }
    }

    // =====================================================================================
    // start / stop
    // =====================================================================================

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the base URL, e.g. http://127.0.0.1:8089. */
    public synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        PayGateway.register(server);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Starts on the port given as the first argument (default 8089) and blocks. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendStub stub = new BackendStub();
        String url = stub.start(port);
        System.out.println("Backend stand-in listening on " + url);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }

    // =====================================================================================
    // test-only methods
    // =====================================================================================

    /** Pays an order: grants its product to the user (VIP products also set user_type "1"). */
    public boolean markPaid(String outTradeNo) {
        synchronized (lock) {
            Order order = orders.get(outTradeNo);
            if (order == null || order.paid) {
                return false;
            }
            User user = users.get(order.userId);
            if (user == null) {
                return false;
            }
            order.paid = true;
            order.paidTime = now();
            grant(user, order.product);
            return true;
        }
    }

    /** All order numbers, oldest first. */
    public List<String> orderNumbers() {
        synchronized (lock) {
            return new ArrayList<>(orders.keySet());
        }
    }

    /** "0" unpaid, "1" paid, null if there is no such order. */
    public String orderStatus(String outTradeNo) {
        synchronized (lock) {
            Order o = orders.get(outTradeNo);
            return o == null ? null : (o.paid ? "1" : "0");
        }
    }

    /** Sets the end date of the token's user's membership and passes, e.g. one already passed. */
    public void setEndDate(String token, String endDate) {
        synchronized (lock) {
            User u = users.get(tokens.get(token));
            u.endDate = endDate;
            u.functions.forEach(f -> f.addProperty("endDate", endDate));
        }
    }

    /** Registers a phone/password user (account type "0") and returns a fresh token. */
    public String createUser(String phone, String password) {
        synchronized (lock) {
            User u = findUser("0", phone);
            if (u == null) {
                u = newUser("0", phone, password, phone, null);
            }
            return newToken(u);
        }
    }

    /** The last SMS code sent to the phone, or null. */
    public String smsCode(String phone) {
        synchronized (lock) {
            return smsCodes.get(phone);
        }
    }

    /** Sets (or adds) a config/list value. */
    public void setConfig(String key, String value) {
        setConfig(key, value, null);
    }

    public void setConfig(String key, String value, String remark) {
        JsonObject row = configs.containsKey(key) ? configs.get(key).deepCopy() : new JsonObject();
        row.addProperty("configValue", value);
        if (remark != null) {
            row.addProperty("remark", remark);
        }
        configs.put(key, row);
    }

    /** Removes a config key: config/list then answers code "0" with no data. */
    /** app.ad.switch value with its adType (the network getadsense then names) and payType. */
    public void setAdConfig(String value, String adType, String payType) {
        JsonObject row = new JsonObject();
        row.addProperty("configValue", value);
        row.addProperty("adType", adType);
        row.addProperty("payType", payType);
        configs.put("app.ad.switch", row);
    }

    /** Publishes a version: version/get answers it to apps whose app_code is older. */
    public void setLatestVersion(String avn, String url, String remark, boolean forcedUpdate) {
        JsonObject v = new JsonObject();
        v.addProperty("avn", avn);
        v.addProperty("url", url);
        v.addProperty("remark", remark);
        v.addProperty("des", remark);
        v.addProperty("forcedUpdate", forcedUpdate ? "1" : "0");
        v.addProperty("md5", "");
        v.addProperty("status", "0");
        v.addProperty("name", "muke-" + avn);
        latestVersion = v;
    }

    public void clearLatestVersion() {
        latestVersion = null;
    }

    /** Makes every call to the path (e.g. "/api/config/list") answer this HTTP status; 0 clears. */
    public void setHttpError(String path, int status) {
        if (status == 0) {
            httpErrors.remove(path);
        } else {
            httpErrors.put(path, status);
        }
    }

    /** Holds every reply to the path (e.g. "/api/category/list") this many milliseconds, as a slow network does; 0 clears. */
    public void setReplyDelay(String path, long millis) {
        if (millis == 0) {
            replyDelays.remove(path);
        } else {
            replyDelays.put(path, millis);
        }
    }

    /** Number of requests served for the path (e.g. "/api/user/get"). */
    public int hits(String path) {
        AtomicInteger n = hits.get(path);
        return n == null ? 0 : n.get();
    }

    /** When on, every reply body is the Base64 of its JSON (ResponseBaseUtils decodes it). */
    public void setBase64Replies(boolean on) {
        base64Replies = on;
    }

    /** config/getadsense answers this code ("0" by default; the app treats "66" and "77" apart), with or without data. */
    public void setAdsenseReply(String code, boolean withData) {
        adsenseCode = code;
        adsenseData = withData;
    }

    /** order/add answers WeChat orders with this H5 pay page ("" by default: app pay). */
    public void setMwebUrl(String url) {
        mwebUrl = url;
    }

    /** Puts a reply on a feedback entry (feedback/get then shows it). */
    public boolean replyFeedback(long feedbackId, String reply) {
        synchronized (lock) {
            for (Feedback f : feedbacks) {
                if (f.id == feedbackId) {
                    f.reply = reply;
                    return true;
                }
            }
            return false;
        }
    }

    // =====================================================================================
    // request handling
    // =====================================================================================

    private static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final String token;

        Req(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        String get(String... keys) {
            for (String k : keys) {
                String v = params.get(k);
                if (v != null && !v.isEmpty() && !"null".equals(v)) {
                    return v;
                }
            }
            return "";
        }

        int getInt(String key, int def) {
            try {
                int v = Integer.parseInt(get(key).trim());
                return v > 0 ? v : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            byte[] body = readAll(ex.getRequestBody());
            Long delay = replyDelays.get(path);
            if (delay != null) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            Integer forced = httpErrors.get(path);
            if (forced != null) {
                send(ex, forced, fail("500", "server error"));
                return;
            }
            if (path.equals("/welfare.html")) {
                sendBytes(ex, 200, "text/html;charset=UTF-8", "<html><body><h1>Welfare</h1></body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject version = latestVersion;
            if (version != null && version.has("url") && version.get("url").isJsonPrimitive()
                    && path.equals(java.net.URI.create(version.get("url").getAsString()).getPath())) {
                // The package of the published version, at the path of its url.
                sendBytes(ex, 200, "application/vnd.android.package-archive",
                        ("stand-in apk " + version.get("avn").getAsString()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            Req req = new Req(ex.getRequestMethod(), path, token == null ? "" : token.trim());

            String xParam = ex.getRequestHeaders().getFirst("X-Param");
            if (xParam != null) {
                String appId = orEmpty(ex.getRequestHeaders().getFirst("X-AppId"));
                String curTime = orEmpty(ex.getRequestHeaders().getFirst("X-CurTime"));
                String checkSum = orEmpty(ex.getRequestHeaders().getFirst("X-CheckSum"));
                if (!md5Hex(appId + curTime + xParam).equalsIgnoreCase(checkSum.trim())) {
                    send(ex, 200, fail("403", "checksum mismatch"));
                    return;
                }
                String decoded;
                try {
                    decoded = new String(Base64.getMimeDecoder().decode(xParam), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    send(ex, 200, fail("400", "bad X-Param"));
                    return;
                }
                parseParam(decoded, req.params);
            }
            // Calls without X-Param (and extra keys): the real query string and a form body.
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                parseEncoded(rawQuery, req.params);
            }
            String contentType = orEmpty(ex.getRequestHeaders().getFirst("Content-Type"));
            if (xParam == null && contentType.startsWith("application/x-www-form-urlencoded") && body.length > 0) {
                parseEncoded(new String(body, StandardCharsets.UTF_8), req.params);
            }

            JsonObject reply = route(req);
            if (reply == null) {
                send(ex, 404, fail("404", "no such endpoint: " + path));
            } else {
                send(ex, 200, reply);
            }
        } catch (RuntimeException e) {
            send(ex, 500, fail("500", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(Req r) {
        switch (r.path) {
            case "/api/config/list": return configList(r);
            case "/api/config/getadsense":
            case "/api/config/getad": return adsense(r);
            case "/api/order/payconfig": return rows(payConfig, payConfig.size());
            case "/api/product/list": return productList(r);
            case "/api/order/checkMobile": return checkMobile(r);
            case "/api/order/add": return orderAdd(r);
            case "/api/order/succlist": return succList(r);
            case "/api/order/notify": return orderNotify(r);
            case "/api/version/get": return version(r);
            case "/api/video/list":
            case "/api/video/listNew": return videoList(r);
            case "/api/video/ext": return videoExt(r);
            case "/api/video/detail": return videoDetail(r);
            case "/api/category/list": return categoryList(r);
            case "/api/user/get": return userGet(r);
            case "/api/user/logoff": return userLogoff(r);
            case "/api/user/func/getUserFunctionList": return userFunctions(r);
            case "/api/feedback/add": return feedbackAdd(r);
            case "/api/feedback/get": return feedbackGet(r);
            case "/api/login": return login(r);
            case "/api/register": return register(r);
            case "/api/sms/sendSmsCode": return sendSms(r);
            default: return null;
        }
    }

    // ---- config ----

    private JsonObject configList(Req r) {
        JsonArray data = new JsonArray();
        JsonObject row = configs.get(r.get("config_key", "configKey", "keyword"));
        if (row != null) {
            JsonObject out = row.deepCopy();
            out.addProperty("configKey", r.get("config_key", "configKey", "keyword"));
            out.addProperty("appId", r.get("app_id", "appId"));
            data.add(out);
        }
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    private JsonObject adsense(Req r) {
        JsonObject d = adsense.deepCopy();
        // The network named for the app by its ad config (app.ad.switch adType) serves the slot.
        JsonObject adSwitch = configs.get("app.ad.switch");
        if (adSwitch != null && adSwitch.has("adType")) {
            d.addProperty("adPlatform", adSwitch.get("adType").getAsString());
        }
        String adType = r.get("ad_type", "adType");
        d.addProperty("adType", adType.isEmpty() ? "splash" : adType);
        d.addProperty("adPosition", r.get("ad_position", "adPosition"));
        if (!d.has("adCodeId")) {
            d.addProperty("adCodeId", "stub-" + d.get("adType").getAsString());
        }
        d.addProperty("adSetting", baseUrl + "/welfare.html");
        d.addProperty("isRewardValid", false);
        d.addProperty("downloadPopup", false);
        d.addProperty("reqPermission", false);
        d.addProperty("splashDownloadBar", false);
        JsonObject o = "0".equals(adsenseCode) ? ok() : fail(adsenseCode, "adsense " + adsenseCode);
        if (adsenseData) {
            o.add("data", d);
        }
        return o;
    }

    private JsonObject version(Req r) {
        JsonObject v = latestVersion;
        JsonObject o = ok();
        if (v != null && compareVersions(v.get("avn").getAsString(), r.get("app_code", "appCode")) > 0) {
            JsonObject d = v.deepCopy();
            d.addProperty("appId", r.get("app_id", "appId"));
            d.addProperty("packageName", r.get("package_name", "packageName"));
            o.add("data", d);
        } else {
            o.addProperty("msg", "up to date");
        }
        return o;
    }

    // ---- catalogue ----

    private JsonObject categoryList(Req r) {
        String code = r.get("code");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories) {
            if (code.isEmpty() || code.equals(str(c, "code"))) {
                out.add(c);
            }
        }
        return page(out, r);
    }

    private JsonObject videoList(Req r) {
        String category = r.get("category_id", "categoryId");
        String search = r.get("search_val", "searchVal").toLowerCase(Locale.ROOT);
        String videoId = r.get("video_id", "videoId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) {
            if (!category.isEmpty() && !category.equals(str(v, "categoryId"))) {
                continue;
            }
            if (!videoId.isEmpty() && !videoId.equals(str(v, "videoId"))) {
                continue;
            }
            if (!search.isEmpty() && !str(v, "title").toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            out.add(v);
        }
        return page(out, r);
    }

    private JsonObject videoExt(Req r) {
        String videoId = r.get("video_id", "videoId");
        if ("0".equals(videoId)) {
            videoId = "";
        }
        String category = r.get("category_id", "categoryId");
        String search = r.get("search_val", "searchVal").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lessons) {
            if (!videoId.isEmpty() && !videoId.equals(str(l, "videoId"))) {
                continue;
            }
            if (!category.isEmpty() && !category.equals(str(l, "categoryId"))) {
                continue;
            }
            if (!search.isEmpty() && !str(l, "title").toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            out.add(l);
        }
        return page(out, r);
    }

    private JsonObject videoDetail(Req r) {
        String extId = r.get("ext_id", "extId");
        if ("0".equals(extId)) {
            extId = "";
        }
        String videoId = r.get("video_id", "videoId");
        if ("0".equals(videoId)) {
            videoId = "";
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : lessonParts) {
            if (!extId.isEmpty() && !extId.equals(str(p, "extId"))) {
                continue;
            }
            if (extId.isEmpty() && !videoId.isEmpty() && !videoId.equals(str(p, "videoId"))) {
                continue;
            }
            out.add(p);
        }
        return page(out, r);
    }

    private JsonObject productList(Req r) {
        String useType = r.get("use_type", "useType");
        String code = r.get("product_code", "productCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            if (!useType.isEmpty() && !useType.equals(str(p, "useType"))) {
                continue;
            }
            if (!code.isEmpty() && !code.equals(str(p, "productCode"))) {
                continue;
            }
            out.add(p);
        }
        JsonObject o = ok();
        o.add("data", GSON.toJsonTree(out));
        o.addProperty("total", String.valueOf(out.size()));
        return o;
    }

    // ---- users ----

    private JsonObject login(Req r) {
        String type = r.get("accountType", "account_type");
        String account = r.get("loginAccount", "login_account", "phone");
        synchronized (lock) {
            User u;
            if (type.isEmpty() || "0".equals(type)) {
                u = findUser("0", account);
                if (u == null || !u.password.equals(r.get("password", "pass_word"))) {
                    return fail("1", "wrong account or password");
                }
            } else {
                if (account.isEmpty()) {
                    return fail("1", "loginAccount is empty");
                }
                u = findUser(type, account);
                if (u == null) {
                    u = newUser(type, account, "", r.get("nickName", "nick_name"), r.get("avatar"));
                }
            }
            JsonObject o = ok();
            o.addProperty("data", newToken(u));
            return o;
        }
    }

    private JsonObject register(Req r) {
        String phone = r.get("phone_number", "phoneNumber");
        String password = r.get("pass_word", "passWord");
        if (phone.isEmpty() || password.isEmpty()) {
            return fail("1", "phone and password are required");
        }
        synchronized (lock) {
            if ("1".equals(r.get("sms_type", "smsType"))) {
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(r.get("sms_code", "smsCode"))) {
                    return fail("1", "wrong SMS code");
                }
                smsCodes.remove(phone);
            }
            if (findUser("0", phone) != null) {
                return fail("1", "account already registered");
            }
            User u = newUser("0", phone, password, r.get("nick_name", "nickName"), null);
            JsonObject o = ok();
            o.addProperty("data", newToken(u));
            return o;
        }
    }

    private JsonObject sendSms(Req r) {
        String phone = r.get("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("9", "invalid phone number");
        }
        synchronized (lock) {
            smsCodes.put(phone, String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1_000_000)));
        }
        return ok();
    }

    private JsonObject userGet(Req r) {
        synchronized (lock) {
            User u = userOf(r);
            if (u == null) {
                return fail("401", "please log in");
            }
            JsonObject d = new JsonObject();
            d.addProperty("userId", u.id);
            d.addProperty("userName", u.nickName);
            d.addProperty("nickName", u.nickName);
            d.addProperty("phone", u.phone);
            d.addProperty("avatar", u.avatar);
            d.addProperty("userType", running(u.endDate) ? u.userType : "0");
            d.addProperty("endDate", u.endDate);
            d.addProperty("accountType", u.accountType);
            JsonObject o = ok();
            o.add("data", d);
            return o;
        }
    }

    private JsonObject userLogoff(Req r) {
        synchronized (lock) {
            User u = userOf(r);
            if (u == null) {
                return fail("401", "please log in");
            }
            users.remove(u.id);
            tokens.values().removeIf(id -> id == u.id);
            return ok();
        }
    }

    private JsonObject userFunctions(Req r) {
        synchronized (lock) {
            User u = userOf(r);
            if (u == null) {
                return fail("401", "please log in");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject f : u.functions) {
                if (!running(str(f, "endDate"))) {
                    continue;
                }
                JsonObject row = f.deepCopy();
                row.addProperty("appId", r.get("app_id", "appId"));
                rows.add(row);
            }
            JsonObject o = ok();
            o.add("rows", rows);
            o.addProperty("total", String.valueOf(rows.size()));
            return o;
        }
    }

    // ---- orders ----

    private JsonObject checkMobile(Req r) {
        String productId = r.get("product_id", "productId");
        if (!productId.isEmpty() && product(productId) == null) {
            return fail("1", "no such product");
        }
        return ok();
    }

    private JsonObject orderAdd(Req r) {
        synchronized (lock) {
            User u = userOf(r);
            if (u == null) {
                return fail("401", "please log in");
            }
            JsonObject p = product(r.get("product_id", "productId"));
            if (p == null) {
                return fail("1", "no such product");
            }
            String payType = r.get("pay_type", "payType");
            Order order = new Order();
            order.outTradeNo = "STUB" + System.currentTimeMillis() + ids.incrementAndGet();
            order.userId = u.id;
            order.product = p;
            order.payType = payType.isEmpty() ? "1" : payType;
            order.totalFee = Math.round(p.get("salePrice").getAsDouble() * 100);
            order.createTime = now();
            orders.put(order.outTradeNo, order);

            JsonObject pay = payRow("2".equals(order.payType) ? "2" : "1");
            JsonObject d = new JsonObject();
            d.addProperty("outTradeNo", order.outTradeNo);
            d.addProperty("prepayid", order.outTradeNo);
            d.addProperty("totalFee", String.valueOf(order.totalFee));
            d.addProperty("appid", pay == null ? "" : str(pay, "appId"));
            d.addProperty("partnerid", pay == null ? "" : str(pay, "mchId"));
            d.addProperty("paykey", "");
            d.addProperty("mwebUrl", "2".equals(order.payType) ? "" : mwebUrl);
            d.addProperty("payDomain", "");
            if (p.has("signType") && p.get("signType").getAsInt() == 1) {
                d.addProperty("agreementNo", "AGR" + order.outTradeNo);
            }
            JsonObject o = ok();
            o.add("data", d);
            return o;
        }
    }

    /** The app reports a payment result here; the stand-in records it but never pays the order. */
    private JsonObject orderNotify(Req r) {
        synchronized (lock) {
            Order o = orders.get(r.get("outTradeNo", "out_trade_no", "outtrade_no"));
            if (o == null) {
                return fail("1", "no such order");
            }
            o.notified = r.get("status");
            return ok();
        }
    }

    private JsonObject succList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (lock) {
            List<Order> paid = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.paid) {
                    paid.add(o);
                }
            }
            Collections.reverse(paid);
            for (Order o : paid) {
                User u = users.get(o.userId);
                JsonObject row = new JsonObject();
                row.addProperty("userName", u == null ? "user" : mask(u.nickName));
                row.addProperty("avatar", u == null ? "" : u.avatar);
                row.addProperty("times", o.paidTime);
                row.addProperty("name", str(o.product, "name"));
                out.add(row);
            }
        }
        return page(out, r);
    }

    // ---- feedback ----

    private JsonObject feedbackAdd(Req r) {
        String text = r.get("feed_back", "feedBack");
        String imei = r.get("imei");
        if (text.isEmpty()) {
            return fail("1", "feedback is empty");
        }
        synchronized (lock) {
            Feedback f = new Feedback();
            f.id = ids.incrementAndGet();
            f.opinion = text;
            f.imei = imei;
            f.phone = r.get("phone_num", "phoneNum");
            f.userId = r.get("user_id", "userId");
            f.appId = r.get("app_id", "appId");
            f.createTime = now();
            feedbacks.add(f);
        }
        return ok();
    }

    private JsonObject feedbackGet(Req r) {
        String imei = r.get("imei");
        List<JsonObject> out = new ArrayList<>();
        synchronized (lock) {
            for (int i = feedbacks.size() - 1; i >= 0; i--) {
                Feedback f = feedbacks.get(i);
                if (!imei.isEmpty() && !imei.equals(f.imei)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", f.id);
                row.addProperty("appId", f.appId);
                row.addProperty("imei", f.imei);
                row.addProperty("userId", f.userId);
                row.addProperty("opinion", f.opinion);
                row.addProperty("phone", f.phone);
                row.addProperty("reply", f.reply);
                row.addProperty("createTime", f.createTime);
                out.add(row);
            }
        }
        return page(out, r);
    }

    // =====================================================================================
    // helpers
    // =====================================================================================

    private static final class User {
        long id;
        String accountType;
        String loginAccount;
        String phone;
        String password;
        String nickName;
        String avatar;
        String userType = "0";
        String endDate = "";
        final List<JsonObject> functions = new ArrayList<>();
    }

    private static final class Order {
        String outTradeNo;
        long userId;
        JsonObject product;
        String payType;
        long totalFee;
        String createTime;
        String paidTime;
        boolean paid;
        String notified;
    }

    private static final class Feedback {
        long id;
        String appId;
        String imei;
        String userId;
        String opinion;
        String phone;
        String reply;
        String createTime;
    }

    private User findUser(String accountType, String account) {
        for (User u : users.values()) {
            if (u.accountType.equals(accountType) && u.loginAccount.equals(account)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String accountType, String account, String password, String nickName, String avatar) {
        User u = new User();
        u.id = ids.incrementAndGet();
        u.accountType = accountType;
        u.loginAccount = account;
        u.phone = "0".equals(accountType) ? account : "";
        u.password = password == null ? "" : password;
        u.nickName = nickName == null || nickName.isEmpty() ? account : nickName;
        u.avatar = avatar == null || avatar.isEmpty() ? "https://cdn.example/avatar/default.png" : avatar;
        users.put(u.id, u);
        return u;
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private User userOf(Req r) {
        String t = r.token.isEmpty() ? r.get("token") : r.token;
        Long id = t.isEmpty() ? null : tokens.get(t);
        return id == null ? null : users.get(id);
    }

    private void grant(User u, JsonObject product) {
        String code = str(product, "productCode");
        JsonObject f = null;
        for (JsonObject existing : u.functions) {
            if (code.equals(str(existing, "productCode"))) {
                f = existing;
            }
        }
        Calendar end = Calendar.getInstance();
        boolean vip = "0".equals(str(product, "useType"));
        String currentEnd = vip ? u.endDate : (f == null ? "" : str(f, "endDate"));
        try {
            Date d = currentEnd.isEmpty() ? null : format().parse(currentEnd);
            if (d != null && d.after(end.getTime())) {
                end.setTime(d);
            }
        } catch (java.text.ParseException ignored) {
        }
        int period = product.has("period") ? product.get("period").getAsInt() : 1;
        String periodType = str(product, "periodType");
        end.add("year".equals(periodType) ? Calendar.YEAR : "day".equals(periodType) ? Calendar.DATE : Calendar.MONTH, period);
        String endDate = format().format(end.getTime());
        if (f == null) {
            f = new JsonObject();
            f.addProperty("id", ids.incrementAndGet());
            f.addProperty("userId", u.id);
            f.addProperty("userName", u.nickName);
            f.addProperty("productCode", code);
            f.addProperty("productName", str(product, "name"));
            f.addProperty("useType", Integer.parseInt(str(product, "useType")));
            f.addProperty("useNum", 0);
            f.addProperty("maxNum", 0);
            f.addProperty("beginDate", now());
            f.addProperty("status", "0");
            f.addProperty("createTime", now());
            u.functions.add(f);
        }
        f.addProperty("endDate", endDate);
        if (vip) {
            u.userType = "1";
            u.endDate = endDate;
        }
    }

    private JsonObject product(String productId) {
        for (JsonObject p : products) {
            if (str(p, "productId").equals(productId)) {
                return p;
            }
        }
        return null;
    }

    private JsonObject payRow(String appType) {
        for (JsonObject p : payConfig) {
            if (appType.equals(str(p, "appType"))) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "success");
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject rows(List<JsonObject> list, int total) {
        JsonObject o = ok();
        o.add("rows", GSON.toJsonTree(list));
        o.addProperty("total", String.valueOf(total));
        return o;
    }

    /** Pages by page_index (from 1) and page_size (default 20); total is the unpaged count. */
    private static JsonObject page(List<JsonObject> all, Req r) {
        int index = r.getInt("page_index", 1);
        int size = r.getInt("page_size", 20);
        if (r.params.containsKey("pageIndex") || r.params.containsKey("pageSize")) {
            index = r.getInt("pageIndex", index);
            size = r.getInt("pageSize", size);
        }
        long from = (long) (index - 1) * size;
        List<JsonObject> out = from >= all.size()
                ? new ArrayList<>()
                : all.subList((int) from, (int) Math.min(all.size(), from + size));
        return rows(out, all.size());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String mask(String name) {
        if (name == null || name.length() < 7) {
            return name;
        }
        return name.substring(0, 3) + "****" + name.substring(name.length() - 4);
    }

    /** A JSON object (values as strings) or a query string k=v&k=v with raw values. */
    private static void parseParam(String decoded, Map<String, String> into) {
        String s = decoded.trim();
        if (s.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(s).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    if (v != null && !v.isJsonNull()) {
                        into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
                return;
            } catch (RuntimeException ignored) {
                // not JSON after all: read it as a query string
            }
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                into.put(pair, "");
            } else {
                into.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    private static void parseEncoded(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    /** Compares dotted versions numerically ("1.10.0" > "1.9.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0;
            int q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int leadingInt(String s) {
        int n = 0;
        for (char c : s.trim().toCharArray()) {
            if (c < '0' || c > '9') {
                break;
            }
            n = n * 10 + (c - '0');
        }
        return n;
    }

    static String md5Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    }

    private static String now() {
        return format().format(new Date());
    }

    /** An end date still to come (dates in this format compare as text). */
    private static boolean running(String endDate) {
        return endDate.compareTo(now()) > 0;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        if (base64Replies) {
            bytes = Base64.getEncoder().encode(bytes);
        }
        sendBytes(ex, status, base64Replies ? "text/plain;charset=UTF-8" : "application/json;charset=UTF-8", bytes);
    }

    /** Sends a whole reply; a null content type sets none, an empty body sends no body. */
    static void sendBytes(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            ex.getResponseHeaders().set("Content-Type", contentType);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- loading StubData ----

    private void load(JsonObject root) {
        for (JsonElement e : root.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String id = str(c, "categoryId");
            c.addProperty("id", id);
            if (!c.has("categoryImage")) {
                c.addProperty("categoryImage", "https://cdn.example/category/" + id + ".png");
            }
            c.addProperty("status", "0");
            categories.add(c);
        }
        for (JsonElement e : root.getAsJsonArray("products")) {
            products.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : root.getAsJsonArray("videos")) {
            loadVideo(e.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("configs").entrySet()) {
            configs.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
        if (root.has("adsense")) {
            adsense = root.getAsJsonObject("adsense").deepCopy();
        }
        for (JsonElement e : root.getAsJsonArray("payConfig")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if ("@generated".equals(str(p, "privateKey"))) {
                // Alipay rows get an RSA key pair, made once, so that the app's order signing can run.
                KeyPair keys = rsaKeys();
                p.addProperty("privateKey", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
                p.addProperty("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
            }
            p.addProperty("myAppId", str(p, "appId"));
            p.addProperty("logo", "");
            payConfig.add(p);
        }
    }

    private void loadVideo(JsonObject v) {
        String id = str(v, "videoId");
        String tags = str(v, "tags");
        v.addProperty("id", id);
        if (!v.has("coverImage")) {
            v.addProperty("coverImage", "https://cdn.example/cover/" + id + ".jpg");
        }
        if (!v.has("img")) {
            v.addProperty("img", str(v, "coverImage"));
        }
        if (!v.has("sourceLink")) {
            v.addProperty("sourceLink", "https://cdn.example/vip/" + id + ".png");
        }
        JsonObject group = new JsonObject();
        group.addProperty("name", v.has("group") ? str(v, "group") : "https://cdn.example/group/" + str(v, "categoryId") + ".png");
        group.add("items", new JsonArray());
        v.addProperty("description", GSON.toJson(group));
        v.remove("group");
        if (!v.has("views")) {
            v.addProperty("views", str(v, "upVote"));
        }
        v.addProperty("liked", "0");
        v.addProperty("status", "0");
        if (!v.has("params1")) {
            v.addProperty("params1", str(v, "categoryId"));
        }

        if (v.has("price") && tags.contains("-")) {
            double price = v.get("price").getAsDouble();
            JsonObject p = new JsonObject();
            p.addProperty("productId", Integer.parseInt("9" + id));
            p.addProperty("useType", "3");
            p.addProperty("productCode", tags.split("-")[1]);
            p.addProperty("name", str(v, "title"));
            p.addProperty("price", Math.round(price * 150) / 100.0);
            p.addProperty("salePrice", price);
            p.addProperty("singleAmount", price);
            p.addProperty("productType", 3);
            p.addProperty("productValue", 1);
            p.addProperty("period", 1);
            p.addProperty("periodType", "year");
            p.addProperty("description", "");
            p.addProperty("platform", "android");
            products.add(p);
        }
        v.remove("price");

        JsonElement ls = v.remove("lessons");
        List<String> titles = new ArrayList<>();
        if (ls != null && ls.isJsonArray()) {
            for (JsonElement t : ls.getAsJsonArray()) {
                titles.add(t.getAsString());
            }
        } else {
            int n = ls == null ? 0 : ls.getAsInt();
            for (int i = 1; i <= n; i++) {
                titles.add(str(v, "title") + " - lesson " + i);
            }
        }
        v.addProperty("duration", String.valueOf(titles.size()));
        boolean single = "single".equals(str(v, "keywords"));
        long videoNum = Long.parseLong(id);
        for (int i = 0; i < titles.size(); i++) {
            String extId = String.valueOf(videoNum * 100 + i + 1);
            JsonObject l = new JsonObject();
            l.addProperty("id", extId);
            l.addProperty("videoId", id);
            l.addProperty("categoryId", str(v, "categoryId"));
            l.addProperty("title", titles.get(i));
            l.addProperty("author", "stub");
            // A single course's lessons play as they are (a time); any other's are parts of 3 lessons (a count).
            l.addProperty("duration", single ? String.format(Locale.ROOT, "%02d:%02d", 5 + i % 10, (17 * i) % 60) : "3");
            l.addProperty("coverImage", "https://cdn.example/cover/" + extId + ".jpg");
            l.addProperty("link", "https://cdn.example/media/" + extId + ".mp4");
            l.addProperty("sourceLink", "https://cdn.example/media/" + extId + ".mp4");
            l.addProperty("upVote", String.valueOf(100 + 7 * i));
            l.addProperty("remark", tags);
            l.addProperty("status", "0");
            l.addProperty("extFlag", "0");
            lessons.add(l);
            for (int j = 1; j <= 3; j++) {
                String partId = String.valueOf(Long.parseLong(extId) * 10 + j);
                JsonObject p = new JsonObject();
                p.addProperty("id", partId);
                p.addProperty("extId", extId);
                p.addProperty("videoId", id);
                p.addProperty("title", titles.get(i) + " - part " + j);
                p.addProperty("author", "stub");
                p.addProperty("duration", String.format(Locale.ROOT, "%02d:%02d", 3 + j, (13 * j) % 60));
                p.addProperty("coverImage", "https://cdn.example/cover/" + partId + ".jpg");
                p.addProperty("link", "https://cdn.example/media/" + partId + ".mp4");
                p.addProperty("sourceLink", "https://cdn.example/media/" + partId + ".mp4");
                p.addProperty("upVote", String.valueOf(10 * j));
                p.addProperty("remark", tags);
                p.addProperty("status", "0");
                p.addProperty("extFlag", "0");
                lessonParts.add(p);
            }
        }
        videos.add(v);
    }

    private static KeyPair rsaKeys;

    private static synchronized KeyPair rsaKeys() {
        if (rsaKeys == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                rsaKeys = g.generateKeyPair();
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return rsaKeys;
    }
}
