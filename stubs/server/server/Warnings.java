package server;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import static server.HealthServer.*;

/** 预警: 由传感器读数按阈值算出; 类型 1 心率, 2 呼吸, 3 体动, 4 血压大数据, 6 呼吸暂停, 7 离床 */
public class Warnings {
    /** id = 用户-yyyyMMddHHmm-类型; value: 心率/呼吸 次每分, 体动 次, 呼吸暂停 秒, 血压与离床 分钟 */
    public static class Warn { public String id; public int type, value; public LocalDateTime time; }

    public static final String[] NAME = {"", "心率异常", "呼吸异常", "体动异常", "血压大数据异常", "", "呼吸大数据异常", "离床"};
    static final String[] UNIT = {"", "次/分", "次/分", "次", "分钟", "", "秒", "分钟"};
    static final int DAYS = 7;

    /** 每分钟的类别: -1 无数据, 0 在床正常, 7 离床, 其余为预警类型 */
    static int cls(Sensor.Reading x) {
        if (x == null) return -1;
        if (x.heart > 100 || x.heart < 50) return 1;
        if (x.inBed && x.breath < 5) return 6;
        if (x.breath > 24 || x.breath < 10) return 2;
        if (x.inBed && x.move > 20) return 3;
        if (x.inBed && x.heart >= 90) return 4;
        return x.inBed ? 0 : 7;
    }

    /** d 日 (00:00-24:00) 的全部预警, 含已删除的; 过去的日子缓存 */
    public static List<Warn> scan(Store s, Store.User u, LocalDate d) {
        String key = u.id + d;
        List<Warn> w = s.warnCache.get(key);
        if (w != null) return w;
        w = new ArrayList<>();
        LocalDateTime end = d.plusDays(1).atStartOfDay(), st = null;
        int c = -1, val = 0;
        boolean before = false, prevBed = false;
        for (LocalDateTime t = d.atStartOfDay(); ; t = t.plusMinutes(1)) {
            Sensor.Reading x = t.isBefore(end) ? Sensor.at(u, t) : null;
            int c2 = cls(x);
            if (c2 != c) {
                int len = st == null ? 0 : (int) Duration.between(st, t).toMinutes();
                if (c > 0 && c < 7 && (c != 4 || len >= 10) || c == 7 && len >= 15 && len < 180 && before && x != null && x.inBed) {
                    Warn a = new Warn();
                    a.type = c; a.time = st; a.value = c == 4 || c == 7 ? len : val;
                    a.id = u.id + "-" + f(st, "yyyyMMddHHmm") + "-" + c;
                    w.add(a);
                }
                c = c2; st = t; before = prevBed;
                val = c == 1 ? 75 : c == 2 ? 17 : 0;
            }
            if (!t.isBefore(end)) break;
            if (x != null) {
                int v = c == 1 ? x.heart : c == 2 ? x.breath : c == 3 ? x.move : c == 6 ? 60 - 12 * x.breath : 0, n = c == 1 ? 75 : c == 2 ? 17 : 0;
                if (Math.abs(v - n) > Math.abs(val - n)) val = v;
            }
            prevBed = x != null && x.inBed;
        }
        if (end.isBefore(now())) s.warnCache.put(key, w);
        return w;
    }

    /** 未删除的预警, 从 from 日到今天, 新的在前; type 为 null 时不限类型 */
    public static List<Warn> list(Store s, Store.User u, LocalDate from, String type) {
        List<Warn> r = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(now().toLocalDate()); d = d.plusDays(1))
            for (Warn w : scan(s, u, d)) if (!s.deleted.contains(w.id) && (type == null || type.equals(s(w.type)))) r.add(w);
        r.sort(Comparator.comparing((Warn w) -> w.time).reversed());
        return r;
    }

    static List<Warn> recent(Store s, Store.User u) { return list(s, u, now().toLocalDate().minusDays(DAYS - 1), null); }

    static String text(Warn w) { return w.value + UNIT[w.type]; }

    /** warn.do 的一个人: 按类型分组 */
    static Map<String, Object> person(Store s, Store.User u, int rank) {
        Map<Integer, List<Warn>> g = new LinkedHashMap<>();
        for (Warn w : recent(s, u)) g.computeIfAbsent(w.type, k -> new ArrayList<>()).add(w);
        List<Object> ill = new ArrayList<>();
        for (List<Warn> l : g.values()) {
            Warn w = l.get(0);
            ill.add(m("illname", NAME[w.type], "type", s(w.type), "illvalue", List.of(m("v1", "近" + DAYS + "天" + l.size() + "次, 最近 " + f(w.time, "MM-dd HH:mm") + " " + text(w)))));
        }
        return m("rank", s(rank), "id", u.id, "name", u.name, "icon", u.icon, "phone", u.id, "ill", ill);
    }

    static Object warn(Store s, Map<String, String> p, Store.User u) {
        List<Object> r = new ArrayList<>();
        for (Store.Link l : s.links) if (l.b.equals(u.id)) r.add(person(s, s.user(l.a), r.size() + 1));
        return m("status", "1", "message", "成功", "data", r);
    }

    /** 每天的预警评估: pct = 20 × 次数 (至多 100) */
    static Object nwarn(Store s, Map<String, String> p, Store.User u) {
        String t = p.get("time");
        LocalDate today = now().toLocalDate(), from = today.minusDays(DAYS - 1), to = today;
        if (t != null && t.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) from = to = LocalDate.parse(t, DateTimeFormatter.ofPattern("u-M-d"));
        List<Object> r = new ArrayList<>();
        for (LocalDate d = to; !d.isBefore(from); d = d.minusDays(1)) {
            Map<Integer, Integer> n = new LinkedHashMap<>();
            int all = 0;
            for (Warn w : scan(s, u, d)) if (!s.deleted.contains(w.id)) { n.merge(w.type, 1, Integer::sum); all++; }
            StringBuilder b = new StringBuilder();
            for (Map.Entry<Integer, Integer> e : n.entrySet()) b.append(b.length() > 0 ? ", " : "").append(NAME[e.getKey()]).append(e.getValue()).append("次");
            String inf = all > 0 ? b.toString() : d.isAfter(today) || d.isBefore(LocalDate.parse(u.start)) ? "暂无数据" : "未发现异常";
            r.add(m("day", d.toString(), "pct", s(Math.min(100, 20 * all)), "msg", List.of(m("inf", inf))));
        }
        return m("status", "1", "message", "成功", "data", r);
    }

    static Object detail(Store s, Map<String, String> p, Store.User u, boolean withType) {
        List<Object> r = new ArrayList<>();
        for (Warn w : list(s, u, now().toLocalDate().minusDays(DAYS - 1), withType ? p.get("type") : null))
            r.add(m("time", f(w.time, "yyyy-MM-dd HH:mm"), "value", s(w.value), withType ? "title" : "type", withType ? NAME[w.type] : s(w.type)));
        return m("status", "1", "message", "成功", "data", r);
    }

    /** deleteList 形如 "[a, b]"; 只删本人或本人可查看的人的预警 */
    static Object delete(Store s, Map<String, String> p, Store.User u) {
        String l = p.get("deleteList");
        if (l == null) return fail("请选择预警");
        int n = 0;
        for (String id : l.replaceAll("[\\[\\]\\s]", "").split(",")) {
            String[] k = id.split("-");
            Store.User o = k.length == 3 ? s.user(k[0]) : null;
            if (o == null || !Family.sees(s, u.id, o.id) || k[1].length() != 12) continue;
            for (Warn w : scan(s, o, LocalDate.parse(k[1].substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE)))
                if (w.id.equals(id) && s.deleted.add(id)) n++;
        }
        return n == 0 ? m("status", "2", "message", "未找到预警") : ok("删除成功");
    }

    static void routes(HealthServer h) {
        h.on("sail/warn.do", Warnings::warn);
        h.on("app/newWarn.do", (s, p, u) -> m("status", "1", "message", "成功", "data", List.of(person(s, u, 1))));
        h.on("sail/nwarn.do", Warnings::nwarn);
        h.on("app/newWarnDetail.do", (s, p, u) -> detail(s, p, u, true));
        h.on("app/warnlist.do", (s, p, u) -> detail(s, p, u, false));
        h.on("app/deleteWarnAnd.do", Warnings::delete);
    }
}
