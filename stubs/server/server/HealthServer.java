package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 服务器替身: stands in for the app's backend https://app.health.example:8082/anqin/ (not available);
 * TLS with its own self-signed certificate for app.health.example, stubs/server.p12.
 * Form POST in, JSON out; state in memory from stubs/data.json; health data computed from {@link Sensor}.
 */
public class HealthServer {
    public interface Api { Object call(Store s, Map<String, String> p, Store.User u); }

    public static Clock clock = Clock.systemDefaultZone();
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final Map<String, Api> routes = new HashMap<>();
    final Set<String> any = new HashSet<>();
    final String file;
    HttpServer http;
    public volatile Store store;

    HealthServer(String file) { this.file = file; }

    public static HealthServer start(int port, String dataFile) throws IOException {
        HealthServer h = new HealthServer(dataFile);
        h.reset();
        Account.routes(h); Profile.routes(h); Vitals.routes(h); Sleep.routes(h);
        Warnings.routes(h); Family.routes(h); Shop.routes(h);
        Reports.routes(h);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("server.host", "127.0.0.1"), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(Paths.get(dataFile).resolveSibling("server.p12"))));
        h.http = https;
        h.http.createContext("/anqin/", h::handle);
        h.http.createContext("/anqin/img/", h::image);
        h.http.start();
        return h;
    }

    /** 服务器证书 (自签, app.health.example) 的 TLS 上下文 */
    static SSLContext tls(Path keys) throws IOException {
        try (InputStream in = Files.newInputStream(keys)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASS);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS);
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(kmf.getKeyManagers(), null, null);
            return c;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    static final char[] PASS = "anqin-stub".toCharArray();

    public static void main(String[] args) throws IOException {
        start(8082, "stubs/data.json");
        System.out.println("HealthServer ready on https://127.0.0.1:8082/anqin/");
    }

    /** 从数据文件重新载入全部状态 */
    public void reset() { store = Store.load(file); }

    public void stop() { http.stop(0); }

    /** 需要 user_id 对应的用户 */
    void on(String path, Api a) { routes.put(path, a); }

    /** 处理器自己应对未知用户 */
    void any(String path, Api a) { any.add(path); routes.put(path, a); }

    void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring(7).trim();
        Api a = routes.get(path);
        Object r;
        if (a == null) r = m("status", "0", "message", "not found");
        else try {
            Map<String, String> p = form(x);
            Store s = store;
            Store.User u = s.user(p.get("user_id"));
            r = u == null && !any.contains(path) ? m("status", "0", "message", "用户不存在") : a.call(s, p, u);
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = m("status", "0", "message", "服务器异常");
        }
        byte[] b = GSON.toJson(r).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(a == null ? 404 : 200, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    /** 商品图片: 数据文件旁 img/ 下的同名文件 */
    void image(HttpExchange x) throws IOException {
        Path f = Paths.get(file).resolveSibling("img").resolve(Paths.get(x.getRequestURI().getPath()).getFileName());
        byte[] b = Files.isRegularFile(f) ? Files.readAllBytes(f) : new byte[0];
        x.getResponseHeaders().set("Content-Type", "image/png");
        x.sendResponseHeaders(b.length > 0 ? 200 : 404, b.length > 0 ? b.length : -1);
        x.getResponseBody().write(b);
        x.close();
    }

    static Map<String, String> form(HttpExchange x) throws IOException {
        String q = x.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String kv : ((q == null ? "" : q) + "&" + new String(x.getRequestBody().readAllBytes(), UTF_8)).split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            String v = URLDecoder.decode(kv.substring(i + 1), UTF_8).trim();
            if (!v.isEmpty() && !v.equals("null")) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), v);
        }
        return p;
    }

    /** 键值对 → JSON 对象 */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(String msg) { return m("status", "1", "message", msg); }

    static Map<String, Object> fail(String msg) { return m("status", "0", "message", msg); }

    static String s(Object o) { return String.valueOf(o); }

    static String f(TemporalAccessor t, String pattern) { return DateTimeFormatter.ofPattern(pattern).format(t); }

    public static LocalDateTime now() { return LocalDateTime.now(clock).truncatedTo(ChronoUnit.MINUTES); }
}
