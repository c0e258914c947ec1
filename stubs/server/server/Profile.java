package server;

import java.util.Map;
import static server.HealthServer.*;

/** 个人资料 (smain.do / userMsg.do) 与昵称 (updateName.do), 养生知识列表 (healthList.do) */
public class Profile {
    static final String[] KEYS = {"id", "name", "uname", "uphone", "sex", "age", "birthday", "address"};

    static Object show(Store.User u, String msg) {
        Map<String, Object> r = ok(msg);
        for (String k : KEYS) r.put(k, u.profile.get(k));
        return r;
    }

    static void routes(HealthServer h) {
        h.on("app/smain.do", (s, p, u) -> show(u, "成功"));
        h.on("app/userMsg.do", (s, p, u) -> {
            for (String k : KEYS) if (p.containsKey(k)) u.profile.put(k, p.get(k));
            return show(u, "修改成功");
        });
        h.on("app/updateName.do", (s, p, u) -> {
            if (!p.containsKey("name")) return fail("昵称不能为空");
            u.name = p.get("name");
            return ok("修改成功");
        });
        h.on("app/healthList.do", (s, p, u) -> m("status", "1", "message", "成功", "data", s.tips));
    }
}
