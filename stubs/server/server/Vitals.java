package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import static server.HealthServer.*;

/** 体征: 首页快照, 某分钟的读数 (S) 与某小时的曲线 (L), 健康体检, 高血压评估, 预警角标 */
public class Vitals {
    static final DateTimeFormatter MIN = DateTimeFormatter.ofPattern("u年M月d日H时m分");

    static Object main(Store s, Map<String, String> p, Store.User u) {
        Sensor.Reading x = u.eqp == null ? null : Sensor.at(u, now());
        boolean on = x != null;
        return m("status", "1", "message", "成功", "onLine", u.eqp == null ? "暂未绑定" : on ? "设备在线" : "设备离线", "name", u.name, "icon", u.icon,
                "bed", u.eqp == null || !on ? "2" : x.inBed ? "1" : "0", "heart", s(on ? x.heart : 0), "breath", s(on ? x.breath : 0), "move", s(on ? x.move : 0));
    }

    /** time 以"分"结尾: 该分钟的读数; 以"时"结尾或没有: 该小时 (默认当前小时) 每分钟的曲线 */
    static Object msg(Store s, Map<String, String> p, Store.User u) {
        String t = p.get("time");
        try {
            if (t == null || t.endsWith("时")) {
                LocalDateTime h = t == null ? now().truncatedTo(ChronoUnit.HOURS) : LocalDateTime.parse(t + "0分", MIN);
                if (u == null) return fail("用户不存在");
                List<Object> b = new ArrayList<>(), hr = new ArrayList<>(), mv = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    LocalDateTime m = h.plusMinutes(i);
                    Sensor.Reading x = u.eqp == null ? null : Sensor.at(u, m);
                    String ax = f(m, "HH:mm");
                    b.add(m("breathmsg", x == null ? 0 : x.breath, "xAxis", ax));
                    hr.add(m("hrmsg", x == null ? 0 : x.heart, "xAxis", ax));
                    mv.add(m("movemsg", x == null ? 0 : x.move, "xAxis", ax));
                }
                return m("status", "1", "message", "成功", "breath", b, "heart", hr, "move", mv);
            }
            Sensor.Reading x = u == null || u.eqp == null ? null : Sensor.at(u, LocalDateTime.parse(t, MIN));
            if (x == null) return m("status", u == null ? "0" : "2", "message", u == null ? "用户不存在" : "暂无数据", "breath", "0", "heart", "0", "move", "0", "bed", "2");
            return m("status", "1", "message", "成功", "breath", s(x.breath), "heart", s(x.heart), "move", s(x.move), "bed", x.inBed ? "1" : "0");
        } catch (DateTimeParseException e) {
            return fail("时间格式有误");
        }
    }

    static Map<String, Object> row(String name, Object number, String scope, boolean good, String bad) {
        return m("number", s(number), "colour", good ? "1" : "0", "name", name, "scope", scope, "state", good ? "正常" : bad);
    }

    /** 昨夜的体检: 9 点以后才有 */
    static Object full(Store s, Map<String, String> p, Store.User u) {
        if (now().getHour() < 9) return m("status", "2", "message", "您的健康数据正在分析中，请于9点之后查询!");
        Sleep.Night n = Sleep.night(u, now().toLocalDate());
        if (n.bed == 0) return fail("暂无健康数据");
        int h = n.hSum / n.bed, b = n.bSum / n.bed, sleep = n.bed - n.st[1];
        LocalDateTime on = n.onset == null ? n.first : n.onset;
        return m("status", "1", "message", "成功", "grade", s(Sleep.score(n)),
                "bbMsg", row("呼吸暂停", n.pause, "0-5次", n.pause <= 5, "偏多"),
                "btMsg", row("呼吸", b, "10-24次/分", b >= 10 && b <= 24, b > 24 ? "偏快" : "偏慢"),
                "hrMsg", row("心率", h, "50-100次/分", h >= 50 && h <= 100, h > 100 ? "偏快" : "偏慢"),
                "bmMsg", row("体动", n.move, "0-600次", n.move <= 600, "偏多"),
                "dmMsg", row("睡眠时长", sleep / 60 + "." + sleep % 60 / 6, "6-9小时", sleep >= 360 && sleep <= 540, sleep < 360 ? "偏短" : "偏长"),
                "bpMsg", row("血压", n.high, "0-10分钟", n.high < 10, "偏高"),
                "dmTimeMsg", row("入睡时间", f(on, "HH:mm"), "23:30以前", !on.isAfter(now().toLocalDate().minusDays(1).atTime(23, 30)), "偏晚"));
    }

    /** 近 7 天夜间心率持续偏高的时段 (血压大数据) */
    static Object pressure(Store s, Map<String, String> p, Store.User u) {
        LocalDate today = now().toLocalDate(), from = today.minusDays(Warnings.DAYS - 1);
        String period = from + "~" + today;
        if (LocalDate.parse(u.start).isAfter(today)) return m("status", "1", "message", "暂无数据", "heart", "2", "blocknum", "未发现异常", "period", period, "block", new ArrayList<>());
        List<Object> bl = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(today); d = d.plusDays(1))
            for (Warnings.Warn w : Warnings.scan(s, u, d))
                if (w.type == 4) bl.add(m("start", f(w.time, "MM-dd HH:mm"), "end", f(w.time.plusMinutes(w.value), "HH:mm"), "value", w.value + "分钟"));
        return m("status", "1", "message", bl.isEmpty() ? "未发现异常" : "发现血压异常", "heart", bl.isEmpty() ? "0" : "1",
                "blocknum", bl.isEmpty() ? "未发现异常" : "近7天" + bl.size() + "次异常", "period", period, "block", bl);
    }

    static void routes(HealthServer h) {
        h.on("sail/main.do", Vitals::main);
        h.any("sail/realMsg.do", Vitals::msg);
        h.any("sail/hisMsg.do", Vitals::msg);
        h.on("app/GetHealthFull.do", Vitals::full);
        h.on("app/hypertension.do", Vitals::pressure);
        h.on("app/getHealthGrade.do", (s, p, u) -> {
            int n = 0;
            for (Warnings.Warn w : Warnings.list(s, u, now().toLocalDate().minusDays(1), null)) if (w.time.isAfter(now().minusDays(1))) n++;
            return m("status", "1", "message", "成功", "wnum", s(n), "grade", s(Sleep.score(Sleep.night(u, now().toLocalDate()))));
        });
    }
}
