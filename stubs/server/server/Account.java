package server;

import java.util.Map;
import java.util.Random;
import static server.HealthServer.*;

/** 账号: 登录, 注册, 短信验证码 (短信网关在外, 只打印), 密码重置, 版本, 设备密码, 我的, 设备绑定 */
public class Account {
    static final Random RND = new Random();

    static Object code(Store s, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String c = String.format("%06d", RND.nextInt(1000000));
        s.codes.put(phone, c);
        System.out.println("SMS code for " + phone + ": " + c);
        return ok("验证码已发送");
    }

    /** 重置 account 的密码; empty 为空密码时的状态 */
    static Object password(Store s, Map<String, String> p, String empty) {
        Store.User o = s.user(p.get("account"));
        if (o == null) return fail("账号不存在");
        if (!p.containsKey("password")) return m("status", empty, "message", "密码不能为空");
        o.password = p.get("password");
        return ok("密码修改成功");
    }

    /** 短信验证码是否与发给 account 的一致 */
    static boolean codeOk(Store s, Map<String, String> p) {
        return p.get("code") != null && p.get("code").equals(s.codes.get(p.get("account")));
    }

    /** 以手机号 account 新建账号, 须带发给它的验证码 */
    static Object register(Store s, Map<String, String> p) {
        String a = p.get("account");
        if (!p.containsKey("password")) return fail("密码不能为空");
        if (s.user(a) != null) return m("status", "2", "message", "该手机号已注册");
        if (!codeOk(s, p)) return m("status", "3", "message", "邀请码错误");
        Store.User n = new Store.User();
        n.id = a;
        n.name = a;
        n.password = p.get("password");
        n.start = f(now(), "yyyy-MM-dd");
        s.users.add(n);
        return m("status", "1", "message", "注册成功", "user_id", a);
    }

    static void routes(HealthServer h) {
        h.any("app/login.do", (s, p, u) -> {
            Store.User o = s.user(p.get("account"));
            return o != null && o.password.equals(p.get("password")) ? ok("登录成功") : fail("账号或密码错误");
        });
        h.any("app/getCode.do", (s, p, u) -> code(s, p.get("account")));
        h.any("app/upCode.do", (s, p, u) -> s.user(p.get("account")) == null ? fail("该手机号未注册") : code(s, p.get("account")));
        h.any("sail/uppass.do", (s, p, u) -> s.user(p.get("account")) == null || codeOk(s, p) ? password(s, p, "2") : fail("验证码错误"));
        h.any("app/updatepw.do", (s, p, u) -> password(s, p, "0"));
        h.any("app/getversion.do", (s, p, u) -> m("status", "1", "version", s.version.get("version"), "url", s.version.get("url")));
        h.any("app/register.do", (s, p, u) -> {
            if (p.containsKey("account")) return register(s, p);
            if (u == null) return fail("用户不存在");
            if (!p.containsKey("password")) return fail("密码不能为空");
            u.devicePw = p.get("password");
            return ok("注册成功");
        });
        h.on("sail/my.do", (s, p, u) -> m("status", "1", "message", "成功", "phone", u.id, "user_name", u.name, "icon", u.icon));
        h.on("sail/anwifiBind.do", (s, p, u) -> {
            String e = p.get("eqp_id");
            if (e == null) return m("status", "0", "message", "请输入设备号", "eqp_id", null);
            u.eqp = e;
            return m("status", "1", "message", "绑定成功", "eqp_id", e);
        });
    }
}
