package server;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

/**
 * 床垫传感器/手环的替身 (replaces the real device): deterministic per-minute readings per user, seeded from data.json.
 * Night ending on day d: in bed 22:00-23:00 → 06:00-07:00, 0-2 off-bed trips, 90-minute sleep cycles;
 * 0-3 abnormal episodes a day.
 */
public class Sensor {
    /** stage: 0 离床, 1 清醒, 2 浅睡, 3 深睡, 4 做梦 */
    public static class Reading { public int heart, breath, move, stage; public boolean inBed; }

    static final int[] HR = {12, 4, -2, -5, 3}, BR = {17, 16, 14, 12, 16}, MV = {5, 2, 0, 0, 0}, MR = {21, 7, 3, 1, 2};

    static int r(long seed, long a, long b, int n) {
        long z = seed * 0x9E3779B97F4A7C15L + a * 0xBF58476D1CE4E5B9L + b * 0x94D049BB133111EBL;
        z = (z ^ z >>> 30) * 0xBF58476D1CE4E5B9L;
        z = (z ^ z >>> 27) * 0x94D049BB133111EBL;
        return (int) Math.floorMod(z ^ z >>> 31, (long) n);
    }

    /** 夜晚计划: 上床, 入睡, 醒来, 起床, 然后成对的离床起止 */
    static LocalDateTime[] night(Store.User u, LocalDate d) {
        long k = d.toEpochDay(), s = u.seed;
        LocalDateTime m = d.atStartOfDay(), bed = m.minusMinutes(120 - r(s, k, 1, 61)), up = m.plusMinutes(360 + r(s, k, 2, 61));
        int n = r(s, k, 5, 3);
        LocalDateTime[] p = new LocalDateTime[4 + 2 * n];
        p[0] = bed; p[1] = bed.plusMinutes(8 + r(s, k, 3, 23)); p[2] = up.minusMinutes(3 + r(s, k, 4, 13)); p[3] = up;
        for (int i = 0; i < n; i++) {
            p[4 + 2 * i] = m.plusMinutes(30 + r(s, k, 10 + i, 270));
            p[5 + 2 * i] = p[4 + 2 * i].plusMinutes(r(s, k, 20 + i, 4) == 0 ? 16 + r(s, k, 30 + i, 20) : 2 + r(s, k, 30 + i, 7));
        }
        return p;
    }

    /** 该用户该分钟的读数; 早于用户数据起始日或晚于现在为 null */
    public static Reading at(Store.User u, LocalDateTime t) {
        t = t.truncatedTo(ChronoUnit.MINUTES);
        LocalDate d = t.toLocalDate();
        if (u == null || d.isBefore(LocalDate.parse(u.start)) || t.isAfter(HealthServer.now())) return null;
        LocalDateTime[] n = night(u, t.getHour() >= 12 ? d.plusDays(1) : d);
        long e = t.toEpochSecond(ZoneOffset.UTC) / 60, s = u.seed;
        Reading x = new Reading();
        x.inBed = !t.isBefore(n[0]) && t.isBefore(n[3]);
        for (int i = 4; i < n.length; i += 2) if (!t.isBefore(n[i]) && t.isBefore(n[i + 1])) x.inBed = false;
        if (!x.inBed) x.stage = 0;
        else if (t.isBefore(n[1]) || !t.isBefore(n[2]) || r(s, e, 1, 100) == 0) x.stage = 1;
        else {
            long m = Duration.between(n[1], t).toMinutes();
            int p = (int) (m % 90), deep = Math.max(5, 40 - 10 * (int) (m / 90));
            x.stage = p < 10 ? 2 : p < 10 + deep ? 3 : p < 70 ? 2 : 4;
        }
        int st = x.stage, nz = st < 2 ? 7 : 5;
        x.heart = 58 + (int) Math.floorMod(s, 12L) + HR[st] + r(s, e, 2, nz) - nz / 2;
        x.breath = BR[st] + r(s, e, 3, 3) - 1;
        x.move = MV[st] + r(s, e, 4, MR[st]);
        // 异常: 0 心动过速, 1 心动过缓, 2 呼吸过快, 3 呼吸过缓, 4 呼吸暂停, 5 躁动, 6 夜间心率偏高 (4-6 只在睡眠中)
        long k = d.toEpochDay();
        for (int j = r(s, k, 40, 4) - 1; j >= 0; j--) {
            int kind = r(s, k, 50 + j, 7), len = kind == 6 ? 20 + r(s, k, 70 + j, 21) : 3 + r(s, k, 70 + j, 6);
            LocalDateTime b = d.atStartOfDay().plusMinutes(r(s, k, 60 + j, kind >= 4 ? 300 : 1380));
            if (t.isBefore(b) || !t.isBefore(b.plusMinutes(len)) || kind >= 4 && st < 2) continue;
            int v = r(s, e, 5, 10);
            if (kind == 0) x.heart = 105 + 2 * v;
            else if (kind == 1) x.heart = 42 + v / 2;
            else if (kind == 2) x.breath = 26 + v / 2;
            else if (kind == 3) x.breath = 6 + v / 4;
            else if (kind == 4) x.breath = v / 3;
            else if (kind == 5) x.move = 25 + v;
            else x.heart = 90 + v;
        }
        return x;
    }
}
