package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import static server.HealthServer.*;

/** 健康报告: 月报 (monthhlt.do), 周报 (weekhlt.do) 每天一行, 日报 (ill.do) 今天的文字报告; 都按夜统计 */
public class Reports {
    /** 近 days 天, 旧的在前: 日期, 在床平均心率, 平均呼吸, 体动次数, 在床小时 */
    static Object table(Store s, Map<String, String> p, Store.User u, int days) {
        LocalDate today = now().toLocalDate();
        List<Object> r = new ArrayList<>();
        for (LocalDate d = today.minusDays(days - 1); !d.isAfter(today); d = d.plusDays(1)) {
            Sleep.Night n = Sleep.night(u, d);
            int b = Math.max(1, n.bed);
            r.add(m("name", f(d, "MM-dd"), "qin_bai", s(n.hSum / b), "qin_bai1", s(n.bSum / b), "qin_bai2", s(n.move), "qin_bai3", s(n.bed / 6 / 10.0)));
        }
        return m("status", "1", "message", "成功", "data", r);
    }

    /** 今天 (昨夜) 的日报, 一行一项 */
    static Object day(Store s, Map<String, String> p, Store.User u) {
        LocalDate today = now().toLocalDate();
        Sleep.Night n = Sleep.night(u, today);
        if (n.bed == 0) return m("status", "2", "message", "暂无数据", "data", new ArrayList<>());
        Map<Integer, Integer> k = new LinkedHashMap<>();
        for (Warnings.Warn w : Warnings.scan(s, u, today)) if (!s.deleted.contains(w.id)) k.merge(w.type, 1, Integer::sum);
        StringBuilder w = new StringBuilder();
        for (Map.Entry<Integer, Integer> e : k.entrySet()) w.append(w.length() > 0 ? ", " : "").append(Warnings.NAME[e.getKey()]).append(e.getValue()).append("次");
        List<Object> r = new ArrayList<>();
        for (String line : new String[]{"日期: " + today, "睡眠评分: " + Sleep.score(n) + "分",
                "在床: " + Sleep.dur(n.bed) + ", 清醒 " + Sleep.dur(n.st[1]) + ", 离床 " + n.offs.size() + "次",
                "心率: 平均 " + n.hSum / n.bed + ", 最高 " + n.hMax + ", 最低 " + n.hMin + " 次/分",
                "呼吸: 平均 " + n.bSum / n.bed + ", 最高 " + n.bMax + ", 最低 " + n.bMin + " 次/分",
                "体动: " + n.move + "次", "预警: " + (w.length() > 0 ? w : "未发现异常")})
            r.add(m("name", line));
        return m("status", "1", "message", "成功", "data", r);
    }

    static void routes(HealthServer h) {
        h.on("sail/monthhlt.do", (s, p, u) -> table(s, p, u, 30));
        h.on("sail/weekhlt.do", (s, p, u) -> table(s, p, u, 7));
        h.on("sail/ill.do", Reports::day);
    }
}
