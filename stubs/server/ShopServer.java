package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's API server (https://api.shop.example, and the init-system call on
 * api.example and shop-api.example): an HTTPS server on 127.0.0.1:443 with its state in memory,
 * answering every path the app calls in the {code, message, data} envelope. The catalogue comes
 * from catalogue.json and a starting member from seed.json; everything else from the requests.
 * The JVM finds it through -Djdk.net.hosts.file=net/hosts and trusts it through
 * -Djavax.net.ssl.trustStore=net/trust.p12 (key store: net/server.p12, password changeit).
 */
public class ShopServer {

    /** Set once the server runs in this JVM; Robolectric loads this class once per sandbox. */
    private static final String STARTED = "shop.server.started";

    /** Paths answered without a member's token. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "s1/index/init-system", "s1/index/start-page", "s1/protocol/get-index-set",
            "s1/protocol/get-protocol", "s1/public/app-update", "s1/member/login",
            "s1/member/login-msg", "s1/member/sms", "s1/setting/captcha", "s1/setting/captcha-verify",
            "s1/setting/reset-password", "s1/area/list", "s1/pay/bank-area", "warehouse/ship", "push/tagged",
            "console/app-update"));

    /** One API call: the request in, the reply's data out, or an {@link ApiError}. */
    interface Api {
        Object call(Req req);
    }

    /** A reply with a code other than 0. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The params of one request (query, JSON body or multipart fields), its member and files. */
    static class Req {
        final JSONObject params = new JSONObject();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JSONObject member;
        String token;

        String str(String key) {
            String s = params.getString(key);
            return s == null ? "" : s.trim();
        }

        int num(String key) {
            String s = str(key);
            if (s.isEmpty()) {
                return 0;
            }
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new ApiError(10001, "参数错误：" + key);
            }
        }
    }

    final Store store;
    private final Map<String, Api> apis = new HashMap<>();
    private final Members members;
    /** The server running in this JVM, started from this class loader; null before. */
    private static ShopServer running;

    ShopServer(Store store) {
        this.store = store;
        members = new Members(store);
        members.register(apis);
        Goods goods = new Goods(store);
        goods.register(apis);
        new Orders(store, goods).register(apis);
        new Addresses(store).register(apis);
        registerRest();
    }

    /**
     * Starts the server once per JVM; later calls (other sandboxes, other tests) do nothing.
     */
    public static synchronized void startOnce() {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        try {
            start();
            System.setProperty(STARTED, "true");
        } catch (java.net.BindException e) {
            // another JVM on this machine holds 127.0.0.1:443 (a parallel build or a running app)
            System.err.println("[server] 127.0.0.1:443 is taken; this JVM talks to the server already there");
            System.setProperty(STARTED, "elsewhere");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in API server did not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.setProperty(STARTED, "true");
        System.out.println("[server] listening on https://127.0.0.1:443 for api.shop.example, api.example, shop-api.example");
    }

    private static void start() throws Exception {
        ShopServer shop = new ShopServer(new Store());
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", shop::handle);
        server.start();
        running = shop;
    }

    /**
     * The last SMS code the running server sent to the phone for this type and that is not used yet
     * (null if none), as the phone's owner reads it; the server also prints it.
     */
    public static String smsCode(String phone, int type) {
        synchronized (running.store) {
            return running.members.smsCode(phone, type);
        }
    }

    /** The answer of the picture captcha the running server handed out last, as a user reads it off the picture. */
    public static String captchaAnswer() {
        synchronized (running.store) {
            return running.members.lastCaptcha();
        }
    }

    /**
     * Conscrypt when Robolectric has installed it as a provider (a SunJSSE server breaks in that
     * JVM), the JDK's TLS otherwise. The key managers are SunJSSE's either way.
     */
    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("shop.server.keystore", "net/server.p12");
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, password);
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject(true);
        byte[] out;
        String contentType = "application/json;charset=UTF-8";
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("uploads/")) {
                byte[] file = store.uploads.get(path.substring("uploads/".length()));
                status = file == null ? 404 : 200;
                out = file == null ? new byte[0] : file;
                contentType = "application/octet-stream";
            } else {
                Object data;
                synchronized (store) {
                    data = call(path, exchange, body);
                }
                reply.put("code", 0);
                reply.put("message", "ok");
                reply.put("data", data);
                out = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            reply.put("code", e.code);
            reply.put("message", e.getMessage());
            reply.put("data", null);
            out = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object call(String path, HttpExchange exchange, byte[] body) {
        Api api = apis.get(path);
        if (api == null) {
            throw new ApiError(404, "接口不存在：" + path);
        }
        Req req = new Req();
        parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            Multipart.parse(body, exchange.getRequestHeaders().getFirst("Content-Type"), req);
        } else if (type.contains("x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                req.params.putAll(JSON.parseObject(text));
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null) {
            auth = exchange.getRequestHeaders().getFirst("auth-key");
        }
        req.token = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "").trim();
        req.member = store.memberByToken(req.token);
        if (req.member == null && !PUBLIC.contains(path)) {
            throw new ApiError(11003, "登录已过期，请重新登录");
        }
        return api.call(req);
    }

    private static void parseQuery(String query, JSONObject into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** Boot, consent, notices, update and the other calls that only read the data file. */
    private void registerRest() {
        JSONObject c = store.catalogue;
        apis.put("s1/index/init-system", r -> c.getJSONObject("system"));
        apis.put("s1/index/start-page", r -> c.getJSONObject("start_page"));
        apis.put("s1/protocol/get-index-set", r -> c.getJSONObject("index_set"));
        apis.put("s1/protocol/get-protocol", r -> {
            JSONArray list = new JSONArray();
            for (Object o : c.getJSONArray("protocols")) {
                JSONObject p = (JSONObject) o;
                if (p.getString("position").equals(r.str("position"))) {
                    list.add(p);
                }
            }
            return list;
        });
        apis.put("s1/public/app-update", r -> c.getJSONObject("app_update"));
        // the release console's side, which the app never calls: publishes the version offered
        apis.put("console/app-update", r -> {
            c.getJSONObject("app_update").putAll(r.params);
            return null;
        });
        apis.put("s1/pay/bank-area", r -> c.getJSONArray("bank_areas"));
        apis.put("v1/message/set-tag", r -> {
            r.member.put("push_cid", r.str("cid"));
            return null;
        });
        // the push console's side, which the app never calls: the member a client id is tagged to
        apis.put("push/tagged", r -> {
            for (JSONObject m : store.members) {
                if (!r.str("cid").isEmpty() && r.str("cid").equals(m.getString("push_cid"))) {
                    return m.get("id");
                }
            }
            return null;
        });
        // notices not yet answered by this member, each shown once
        apis.put("s1/out-info/get-info", r -> {
            JSONArray list = new JSONArray();
            JSONArray seen = store.list(r.member, "out_info_seen");
            for (Object o : c.getJSONArray("out_info")) {
                if (!seen.contains(((JSONObject) o).getIntValue("id"))) {
                    list.add(o);
                }
            }
            return list;
        });
        apis.put("s1/out-info/put-info", r -> {
            store.list(r.member, "out_info_seen").add(r.num("out_info_id"));
            return null;
        });
    }
}
