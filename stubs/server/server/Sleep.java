package server;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import static server.HealthServer.*;

/** 睡眠: 日睡眠报告 (dayDream.do), 周报 (weekNew.do), 按夜统计与评分 */
public class Sleep {
    /** 以 d 日早晨结束的一夜 (d-1 12:00 至 d 12:00) 的在床统计 */
    public static class Night {
        public int bed, move, hSum, bSum, hMax, bMax, hMin = 999, bMin = 999, hq, hs, bq, bs, pause, high, dreams;
        public int[] st = new int[5];
        public LocalDateTime first, last, onset;
        public List<LocalDateTime[]> offs = new ArrayList<>();
    }

    public static Night night(Store.User u, LocalDate d) {
        Night n = new Night();
        LocalDateTime off = null;
        int prev = 0;
        for (LocalDateTime t = d.minusDays(1).atTime(12, 0); t.isBefore(d.atTime(12, 0)); t = t.plusMinutes(1)) {
            Sensor.Reading x = Sensor.at(u, t);
            if (x == null) continue;
            if (!x.inBed) {
                if (n.first != null && off == null) off = t;
                prev = 0;
                continue;
            }
            if (off != null) n.offs.add(new LocalDateTime[]{off, t});
            off = null;
            if (n.first == null) n.first = t;
            n.last = t;
            if (x.stage > 1 && n.onset == null) n.onset = t;
            if (x.stage == 4 && prev != 4) n.dreams++;
            prev = x.stage;
            n.st[x.stage]++;
            n.bed++;
            n.move += x.move;
            n.hSum += x.heart; n.hMax = Math.max(n.hMax, x.heart); n.hMin = Math.min(n.hMin, x.heart);
            n.bSum += x.breath; n.bMax = Math.max(n.bMax, x.breath); n.bMin = Math.min(n.bMin, x.breath);
            if (x.heart > 100) n.hq++; else if (x.heart < 50) n.hs++;
            if (x.breath < 5) n.pause++; else if (x.breath > 24) n.bq++; else if (x.breath < 10) n.bs++;
            if (x.heart >= 90 && x.heart <= 100) n.high++;
        }
        return n;
    }

    static int offMin(Night n) {
        int m = 0;
        for (LocalDateTime[] o : n.offs) m += Duration.between(o[0], o[1]).toMinutes();
        return m;
    }

    /** 0-100 分: 睡眠时长, 深睡比例, 异常分钟, 离床时长 */
    public static int score(Night n) {
        if (n.bed == 0) return 0;
        int sleep = n.bed - n.st[1], h = sleep < 360 ? (359 - sleep) / 60 + 1 : sleep > 540 ? (sleep - 541) / 60 + 1 : 0;
        int g = 100 - 10 * h - (n.st[3] * 100 < 15 * n.bed ? 10 : 0) - Math.min(30, 2 * (n.hq + n.hs + n.bq + n.bs + n.pause)) - (offMin(n) >= 15 ? 5 : 0);
        return Math.max(0, g);
    }

    static String dur(int min) { return min / 60 + "小时" + min % 60 + "分"; }

    public static Object day(Store s, Map<String, String> p, Store.User u) {
        Map<String, Object> no = m("levelList", new ArrayList<>());
        LocalDate d;
        try {
            d = LocalDate.parse(p.get("day"), DateTimeFormatter.ofPattern("u-M-d"));
        } catch (RuntimeException e) {
            d = null;
        }
        if (u == null || d == null) return m("status", "0", "message", u == null ? "用户不存在" : "日期有误", "data", no);
        Night n = night(u, d);
        if (n.bed == 0) return m("status", "2", "message", "暂无数据", "data", no);
        // 四项占比 (清醒 深睡 浅睡 做梦), 整数, 合计 100, 余数归浅睡
        int[] k = {1, 3, 2, 4}, pc = new int[4];
        int left = 100;
        for (int i = 0; i < 4; i++) left -= pc[i] = n.st[k[i]] * 100 / n.bed;
        pc[2] += left;
        LocalDateTime on = n.onset == null ? n.first : n.onset, up = n.last.plusMinutes(1), noon = d.minusDays(1).atTime(12, 0);
        long onM = Duration.between(noon, on).toMinutes(), inM = Duration.between(noon, n.first).toMinutes(), upM = Duration.between(noon, up).toMinutes();
        List<Object> lv = new ArrayList<>();
        for (LocalDateTime[] o : n.offs) lv.add(m("start", f(o[0], "HH:mm"), "value", Duration.between(o[0], o[1]).toMinutes() + "分钟", "end", f(o[1], "HH:mm")));
        int off = offMin(n), deep = n.st[3], light = n.st[2], dream = n.st[4], sober = n.st[1];
        Map<String, Object> r = m("soberTime", dur(sober), "deepTime", dur(deep), "lightTime", dur(light), "dreamTime", dur(dream),
                "soberTypr", s(pc[0]), "deepType", s(pc[1]), "lightType", s(pc[2]), "dreamType", s(pc[3]),
                "spinHour", f(on, "HH"), "spinMin", f(on, "mm"), "getupHour", f(up, "HH"), "getupMin", f(up, "mm"),
                "inHour", f(n.first, "HH"), "inMin", f(n.first, "mm"),
                "spinType", onM <= 690 ? "正常" : "偏晚", "getupType", upM < 1050 ? "偏早" : upM > 1200 ? "偏晚" : "正常", "inTypr", inM <= 660 ? "正常" : "偏晚",
                "deepHour", s(deep / 60), "deepMin", s(deep % 60), "deepTypes", pc[1] >= 15 ? "正常" : "偏少",
                "lightHour", s(light / 60), "lightMin", s(light % 60), "lightTypes", pc[2] <= 65 ? "正常" : "偏多",
                "dreamHour", s(dream / 60), "dreamMin", s(dream % 60), "dreamTypes", pc[3] < 15 ? "偏少" : pc[3] > 30 ? "偏多" : "正常",
                "dreamCount", s(n.dreams), "dreamCountType", n.dreams < 3 ? "偏少" : n.dreams > 6 ? "偏多" : "正常",
                "soberHour", s(sober / 60), "soberMin", s(sober % 60), "soberTypes", sober <= 60 ? "正常" : "偏多",
                "move", s(n.move), "moveType", n.move <= 600 ? "正常" : "偏多", "level", s(n.offs.size()),
                "levelHour", s(off / 60), "levelMin", s(off % 60), "levelTimeType", off < 15 ? "正常" : "偏长",
                "heartQuick", s(n.hq), "heartSlow", s(n.hs), "heartNormal", s(n.bed - n.hq - n.hs),
                "breathQuick", s(n.bq), "breathSlow", s(n.bs + n.pause), "breathNormal", s(n.bed - n.bq - n.bs - n.pause), "levelList", lv);
        return m("status", "1", "message", "成功", "data", r);
    }

    /** 近 7 天: 在床心率/呼吸的均值、最大、最小, 每天的评分 */
    static Object week(Store s, Map<String, String> p, Store.User u) {
        LocalDate today = now().toLocalDate();
        Night w = new Night();
        List<Object> days = new ArrayList<>();
        for (LocalDate d = today.minusDays(6); !d.isAfter(today); d = d.plusDays(1)) {
            Night n = night(u, d);
            w.bed += n.bed; w.hSum += n.hSum; w.bSum += n.bSum;
            w.hMax = Math.max(w.hMax, n.hMax); w.bMax = Math.max(w.bMax, n.bMax);
            w.hMin = Math.min(w.hMin, n.hMin); w.bMin = Math.min(w.bMin, n.bMin);
            days.add(m("day", d.toString(), "grade", s(score(n))));
        }
        int b = Math.max(1, w.bed), z = w.bed == 0 ? 0 : 1;
        return m("status", "1", "message", "成功", "data", m("time", today.minusDays(6) + "~" + today,
                "hcon", m("avg", s(w.hSum / b), "max", s(w.hMax), "min", s(w.hMin * z)),
                "bcon", m("avg", s(w.bSum / b), "max", s(w.bMax), "min", s(w.bMin * z)), "healthList", days));
    }

    static void routes(HealthServer h) {
        h.any("sail/dayDream.do", Sleep::day);
        h.on("app/weekNew.do", Sleep::week);
    }
}
