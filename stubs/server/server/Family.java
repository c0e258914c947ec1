package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import static server.HealthServer.*;

/** 亲情关联: 授权账户 (userList.do), 可查看的亲人 (toRelationUser.do), 备注, 解绑; 人以其 user_id 标识 */
public class Family {
    static Store.Link find(Store s, String a, String b) {
        for (Store.Link l : s.links) if (l.a.equals(a) && l.b.equals(b)) return l;
        return null;
    }

    /** u 与 o 之间的关联, 先找 o 授权 u 的 */
    static Store.Link either(Store s, String u, String o) {
        Store.Link l = find(s, o, u);
        return l != null ? l : find(s, u, o);
    }

    /** viewer 可查看 person 的数据 */
    static boolean sees(Store s, String viewer, String person) { return viewer.equals(person) || find(s, person, viewer) != null; }

    static String remark(Store.Link l, String u) { return l.a.equals(u) ? l.aName : l.bName; }

    static void remark(Store.Link l, String u, String v) {
        if (l.a.equals(u)) l.aName = v; else l.bName = v;
    }

    /** 按手机号关联; 或按 rid 读取 / 改备注 (总带 data) */
    static Object insert(Store s, Map<String, String> p, Store.User u) {
        String rid = p.get("rid"), phone = p.get("phone");
        if (rid != null) {
            Store.Link l = u == null ? null : either(s, u.id, rid);
            if (l == null) return m("status", "0", "message", "未找到关联", "data", m("rid", rid, "remark", null, "account", null));
            if (p.containsKey("remark")) remark(l, u.id, p.get("remark"));
            return m("status", "1", "message", p.containsKey("remark") ? "修改成功" : "成功", "data", m("rid", rid, "remark", remark(l, u.id), "account", rid));
        }
        if (u == null) return fail("用户不存在");
        Store.User o = s.user(phone);
        if (o == null) return fail("该手机号未注册");
        if (o == u) return fail("不能关联自己");
        if (find(s, u.id, o.id) != null) return fail("已关联该用户");
        Store.Link l = new Store.Link();
        l.a = u.id; l.b = o.id; l.aName = p.containsKey("rname") ? p.get("rname") : o.name; l.bName = u.name;
        s.links.add(l);
        return ok("关联成功");
    }

    static Object remove(Store s, Store.Link l) {
        if (l == null) return fail("未找到关联");
        s.links.remove(l);
        return ok("解除成功");
    }

    static Object rename(Store s, Map<String, String> p, Store.User u) {
        Store.Link l = either(s, u.id, p.get("r_id"));
        if (l == null) return fail("未找到关联");
        if (!p.containsKey("rname")) return fail("备注不能为空");
        remark(l, u.id, p.get("rname"));
        return ok("修改成功");
    }

    static void routes(HealthServer h) {
        h.on("app/userList.do", (s, p, u) -> {
            List<Object> r = new ArrayList<>();
            for (Store.Link l : s.links) if (l.a.equals(u.id)) r.add(m("ur_id", l.b, "acount", l.b, "name", l.aName));
            return m("status", "1", "message", "成功", "data", r);
        });
        h.on("app/toRelationUser.do", (s, p, u) -> {
            List<Object> r = new ArrayList<>();
            for (Store.Link l : s.links)
                if (l.b.equals(u.id)) {
                    Store.User o = s.user(l.a);
                    r.add(m("r_id", o.id, "acount", o.id, "relation", l.bName, "icon", o.icon, "grade", s(Sleep.score(Sleep.night(o, now().toLocalDate())))));
                }
            return m("status", "1", "message", "成功", "data", r);
        });
        h.any("app/insertRelation.do", Family::insert);
        h.on("app/deleteRelation.do", (s, p, u) -> remove(s, find(s, u.id, p.get("ur_id"))));
        h.on("app/unbind.do", (s, p, u) -> remove(s, either(s, u.id, p.get("rid"))));
        h.on("app/updateRelation.do", Family::rename);
    }
}
