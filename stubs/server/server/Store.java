package server;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import static java.nio.charset.StandardCharsets.UTF_8;

/** 服务器替身的内存状态, 由 stubs/data.json 载入 */
public class Store {
    /** 账号; id 即手机号; start 起为传感器有数据的日期; seed 为传感器种子 */
    public static class User {
        public String id, password, name, icon, eqp, devicePw, start;
        public long seed;
        public Map<String, String> profile = new HashMap<>();
    }

    /** 关联: a 授权 b 查看 a 的数据; aName 为 a 给 b 的备注, bName 为 b 给 a 的备注 */
    public static class Link { public String a, b, aName, bName; }

    public static class Product { public String eid, name, price, info, img, category, freight; public int stock; }

    public List<User> users = new ArrayList<>();
    public List<Link> links = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    /** 地址: ua_id, user_id, consignee, mobile, address, provincename, cityname, districtnname, isdefault */
    public List<Map<String, String>> addresses = new ArrayList<>();
    /** 订单: 字段同 toOrderMessage.do 的回复, 外加 user_id, leavemessage */
    public List<Map<String, String>> orders = new ArrayList<>();
    public List<Map<String, String>> tips = new ArrayList<>();
    public Map<String, String> version = new HashMap<>();
    /** 手机号 → 验证码 */
    public transient Map<String, String> codes = new HashMap<>();
    /** user_id → 待确认订单 (eid, number) */
    public transient Map<String, Map<String, String>> forms = new HashMap<>();
    /** 已删除的预警 id */
    public transient Set<String> deleted = new HashSet<>();
    transient Map<String, List<Warnings.Warn>> warnCache = new HashMap<>();

    static Store load(String file) {
        try (Reader r = Files.newBufferedReader(Paths.get(file), UTF_8)) {
            return new Gson().fromJson(r, Store.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public Product product(String eid) {
        for (Product p : products) if (p.eid.equals(eid)) return p;
        return null;
    }

    /** 列表中 key 等于 v 且属于 user 的一项 */
    static Map<String, String> find(List<Map<String, String>> l, String key, String v, String user) {
        for (Map<String, String> a : l) if (a.get(key).equals(v) && a.get("user_id").equals(user)) return a;
        return null;
    }

    static String next(List<Map<String, String>> l, String key) {
        int n = 0;
        for (Map<String, String> a : l) n = Math.max(n, Integer.parseInt(a.get(key)));
        return String.valueOf(n + 1);
    }
}
