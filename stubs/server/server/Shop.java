package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import static server.HealthServer.*;

/** 商城: 商品, 下单 (toForm → orderForm → submitOrder), 订单, 收货地址 (每个用户恰有一个默认) */
public class Shop {
    static final String[] ADDR = {"consignee", "mobile", "address", "provincename", "cityname", "districtnname"};

    static String full(Map<String, String> a) {
        return a.get("provincename") + a.get("cityname") + a.get("districtnname") + a.get("address");
    }

    /** ua_id 对应的地址, 否则默认地址 */
    static Map<String, String> addr(Store s, Store.User u, String ua) {
        Map<String, String> a = Store.find(s.addresses, "ua_id", ua, u.id);
        return a != null ? a : Store.find(s.addresses, "isdefault", "1", u.id);
    }

    static void setDefault(Store s, Store.User u, Map<String, String> d) {
        for (Map<String, String> a : s.addresses) if (a.get("user_id").equals(u.id)) a.put("isdefault", a == d ? "1" : "0");
    }

    static String total(Store.Product g, int n) {
        return new BigDecimal(g.price).multiply(BigDecimal.valueOf(n)).add(new BigDecimal(g.freight)).toPlainString();
    }

    static Object product(Store s, Map<String, String> p, Store.User u) {
        Store.Product g = s.product(p.get("eid"));
        if (g == null) return m("status", "0", "message", "商品不存在", "eid", p.get("eid"));
        return m("status", "1", "message", "成功", "eid", g.eid, "PName", g.name, "ShoppPrice", g.price, "Inventory", s(g.stock), "Messinfo", g.info);
    }

    /** 购买数量须为 1 起的整数 */
    static boolean badCount(String n) {
        return n == null || !n.matches("\\d{1,6}") || Integer.parseInt(n) < 1;
    }

    static Object toForm(Store s, Map<String, String> p, Store.User u) {
        Store.Product g = s.product(p.get("eid"));
        if (g == null) return fail("商品不存在");
        String n = p.get("number");
        if (badCount(n)) return fail("请输入购买数量");
        if (Integer.parseInt(n) > g.stock) return fail("库存不足");
        Map<String, String> f = new HashMap<>();
        f.put("eid", g.eid);
        f.put("number", s(Integer.parseInt(n)));
        s.forms.put(u.id, f);
        return ok("成功");
    }

    static Object orderForm(Store s, Map<String, String> p, Store.User u) {
        Map<String, String> f = s.forms.get(u.id);
        if (f == null) return m("status", "4", "message", "订单失效");
        Store.Product g = s.product(f.get("eid"));
        if (g == null) return m("status", "3", "message", "找不到商品了");
        int n = Integer.parseInt(f.get("number"));
        Map<String, Object> r = m("status", "1", "message", "成功", "eid", g.eid, "PName", g.name, "ShoppPrice", g.price,
                "number", s(n), "TotalPrices", total(g, n), "isFree", g.freight, "ImgUrl", g.img);
        Map<String, String> a = addr(s, u, p.get("ua_id"));
        if (a == null) {
            r.put("status", "2");
            r.put("message", "请添加收货地址");
            return r;
        }
        r.putAll(m("ua_id", a.get("ua_id"), "Consignee", a.get("consignee"), "Mobile", a.get("mobile"), "Address", full(a)));
        return r;
    }

    /** 按待确认订单和所选数量下单, 金额由服务器按单价 × 数量 + 运费计算 */
    static Object submit(Store s, Map<String, String> p, Store.User u) {
        Map<String, String> f = s.forms.get(u.id), a = addr(s, u, p.get("ua_id"));
        Store.Product g = f == null ? null : s.product(f.get("eid"));
        if (g == null || a == null) return fail("订单失效");
        String c = p.getOrDefault("number", f.get("number"));
        if (badCount(c)) return fail("请输入购买数量");
        int n = Integer.parseInt(c);
        if (n > g.stock) return fail("库存不足");
        g.stock -= n;
        String oid = Store.next(s.orders, "oid"), t = f(now(), "yyyy-MM-dd HH:mm:ss");
        Map<String, String> o = new LinkedHashMap<>();
        String[] kv = {"oid", oid, "user_id", u.id, "orderNum", f(now(), "yyyyMMddHHmm") + oid, "orderTime", t, "buyTime", null,
                "buyCount", s(n), "totalPrices", total(g, n), "shoppPrice", g.price, "isFree", g.freight, "pid", g.eid, "eid", g.eid,
                "pName", g.name, "categoryID", g.category, "imgUrl", g.img, "ua_id", a.get("ua_id"), "consignee", a.get("consignee"),
                "mobile", a.get("mobile"), "address", full(a), "leavemessage", p.get("leavemessage"), "oStatus", "1"};
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        s.orders.add(o);
        s.forms.remove(u.id);
        return m("status", "1", "message", "下单成功", "oid", oid);
    }

    static Object addrList(Store s, Map<String, String> p, Store.User u) {
        List<Object> r = new ArrayList<>();
        for (Map<String, String> a : s.addresses)
            if (a.get("user_id").equals(u.id))
                r.add(m("ua_id", a.get("ua_id"), "consignee", a.get("consignee"), "moblie", a.get("mobile"), "address", full(a), "isdefault", a.get("isdefault")));
        return m("status", "1", "message", "成功", "data", r);
    }

    /** 新增 (a == null) 或修改地址; isdefault "1" 或第一个地址即为唯一默认 */
    static Object save(Store s, Map<String, String> p, Store.User u, Map<String, String> a) {
        if (a == null) {
            for (String k : new String[]{"consignee", "mobile", "address"}) if (!p.containsKey(k)) return fail("请填写完整的收货信息");
            a = new HashMap<>();
            a.put("ua_id", Store.next(s.addresses, "ua_id"));
            a.put("user_id", u.id);
            a.put("isdefault", addr(s, u, null) == null ? "1" : "0");
            s.addresses.add(a);
        }
        for (String k : ADDR) if (p.containsKey(k)) a.put(k, p.get(k));
        for (String k : ADDR) a.putIfAbsent(k, "");
        if ("1".equals(p.get("isdefault")) || a.get("isdefault").equals("1")) setDefault(s, u, a);
        return ok("保存成功");
    }

    static void routes(HealthServer h) {
        h.on("app/productMsgAN.do", Shop::product);
        h.on("app/toForm.do", Shop::toForm);
        h.on("app/orderForm.do", Shop::orderForm);
        h.on("app/submitOrder.do", Shop::submit);
        h.on("app/addressLists.do", Shop::addrList);
        h.on("app/androidAddressInsert.do", (s, p, u) -> save(s, p, u, null));
        h.on("app/updateAddress.do", (s, p, u) -> {
            Map<String, String> a = Store.find(s.addresses, "ua_id", p.get("ua_id"), u.id);
            return a == null ? fail("地址不存在") : save(s, p, u, a);
        });
        h.on("app/deleteAddress.do", (s, p, u) -> {
            Map<String, String> a = Store.find(s.addresses, "ua_id", p.get("ua_id"), u.id);
            if (a == null) return fail("地址不存在");
            s.addresses.remove(a);
            Map<String, String> d = addr(s, u, null), any = Store.find(s.addresses, "user_id", u.id, u.id);
            if (d == null && any != null) setDefault(s, u, any);
            return ok("删除成功");
        });
        h.on("app/addressOnly.do", (s, p, u) -> {
            Map<String, String> a = Store.find(s.addresses, "ua_id", p.get("ua_id"), u.id);
            if (a == null) return fail("地址不存在");
            Map<String, Object> r = ok("成功");
            r.putAll(a);
            return r;
        });
        h.on("app/toIsAddress.do", (s, p, u) -> {
            Map<String, String> a = Store.find(s.addresses, "ua_id", p.get("ua_id"), u.id);
            if (a == null) return fail("地址不存在");
            setDefault(s, u, a);
            return ok("设置成功");
        });
        h.on("app/toOrderList.do", (s, p, u) -> {
            List<Object> r = new ArrayList<>();
            for (Map<String, String> o : s.orders) if (o.get("user_id").equals(u.id)) r.add(0, o);
            return m("status", "1", "message", "成功", "data", r);
        });
        h.on("app/updateOStatus.do", (s, p, u) -> {
            Map<String, String> o = Store.find(s.orders, "oid", p.get("oid"), u.id);
            if (o == null || !p.containsKey("oStatus")) return fail("订单不存在");
            o.put("oStatus", p.get("oStatus"));
            return ok("成功");
        });
        h.on("app/toOrderMessage.do", (s, p, u) -> {
            Map<String, String> o = Store.find(s.orders, "oid", p.get("oid"), u.id);
            if (o == null) return fail("订单不存在");
            Map<String, Object> r = ok("成功");
            r.putAll(o);
            return r;
        });
    }
}
