/*
 * Exercises the home tab and the health screens it opens against HealthServer, comparing screen
 * text exactly. Each expected value is computed from the Sensor model that the server's answers
 * follow. Setup resets the server and logs USER in. Tests that move time change both the JVM
 * default time zone, which the app reads, and HealthServer.clock, which the server reads, and
 * tearDown restores both. Replies arrive asynchronously and are awaited with waitFor. Date and
 * time choices go through pick, which expects a DatePickerDialog followed by a TimePickerDialog.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.anshirui.wisdom.Molde.Mzhmolrd;
import com.example.anshirui.wisdom.Molde.TakeZBModeld;
import com.example.anshirui.wisdom.Molde.TakeZXMbModelds;
import com.example.anshirui.wisdom.activity.CareActivity;
import com.example.anshirui.wisdom.activity.ForecastActivity;
import com.example.anshirui.wisdom.activity.ManBActivity;
import com.example.anshirui.wisdom.activity.ParticularsActivity;
import com.example.anshirui.wisdom.activity.SheepkNise;
import com.example.anshirui.wisdom.activity.SleppingActivity;
import com.example.anshirui.wisdom.activity.VitaActivity;
import com.example.anshirui.wisdom.activity.WebActivity;
import com.example.anshirui.wisdom.activity.WeeklyActivity;
import com.example.anshirui.wisdom.activity.YangActivity;
import com.example.anshirui.wisdom.fragment.Rhfragment;
import com.example.anshirui.wisdom.fragment.Rtfragment;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.HealthServer;
import server.Sensor;

/** The home tab's tiles, live and past readings, health check, forecast, tips, weekly report, device binding. */
public class VitalSignsTest extends AppTest {
    /** 张建国, a relative of USER: CareActivity's row passes his id as "ur_id". */
    static final String RELATIVE = "13900000001";
    /**
     * These are captured when the test instance is built, before any test runs at(), so tearDown
     * can restore the zone and clock that at() replaces.
     */
    final TimeZone zone = TimeZone.getDefault();
    final Clock clock = HealthServer.clock;

    @Before
    public void setUp() {
        // The reset comes first so that data changed by an earlier test, such as a bound device or
        // a moved start date, is not seen here.
        server.reset();
        loggedIn();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        HealthServer.clock = clock;
    }

    @Test
    public void homeTabShowsTheDateAndBedStateAndEachTileOpensItsScreen() {
        // Time is read before and after the start because the screen may fill in its date and bed
        // state on either side of a minute or midnight; either value is accepted.
        LocalDateTime m0 = HealthServer.now();
        MainActivity main = start(MainActivity.class);
        // Waiting for the user's name ensures the server's reply has been applied before the date
        // and bed state are read.
        waitFor(() -> text(main, R.id.uers_name).equals("张明"));
        LocalDateTime m1 = HealthServer.now();
        assertTrue(Arrays.asList(f(m0, "yyyy.MM.dd"), f(m1, "yyyy.MM.dd")).contains(text(main, R.id.times)));
        assertTrue(Arrays.asList(bed(m0), bed(m1)).contains(text(main, R.id.lichuang)));
        Object[][] tiles = {{R.id.shengming_tizhen, VitaActivity.class}, {R.id.shengming_tizhens, VitaActivity.class},
                {R.id.manbing, ForecastActivity.class}, {R.id.Linea_lout3, SheepkNise.class}, {R.id.Linea_lout3s, SheepkNise.class},
                {R.id.relatru_vers, CareActivity.class}, {R.id.relatru_verss, CareActivity.class},
                {R.id.shengming_tizhen_per_shpe, YangActivity.class}, {R.id.shengming_tizhen_per_shpes, YangActivity.class},
                {R.id.Linea_lout3_per_shpe, WeeklyActivity.class}, {R.id.Linea_lout3_per_shpes, WeeklyActivity.class},
                {R.id.text_view_shpe, ParticularsActivity.class}, {R.id.text_view, ParticularsActivity.class}, {R.id.ljbd, SleppingActivity.class}};
        // Each click starts exactly one activity, and getNextStartedActivity consumes it, so each
        // tile's check sees only its own Intent.
        for (Object[] tile : tiles) {
            main.findViewById((int) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void liveReadingsOfARelativeThenAtAPickedMinute() throws Exception {
        // The test waits until the seconds are between 2 and 30, so the whole-minute refresh
        // cannot replace a value while it is being compared.
        clearOfTheMinute();
        LocalDateTime m0 = HealthServer.now();
        VitaActivity v = start(VitaActivity.class, "ur_id", RELATIVE);
        waitFor(() -> !text(v, R.id.textcolorss_ed).equals("--"));
        assertTrue(Arrays.asList(reading(RELATIVE, m0), reading(RELATIVE, HealthServer.now())).contains(readings(v)));
        assertEquals("设备在线", text(v, R.id.text_view_item));
        v.findViewById(R.id.shijian).performClick();
        DatePicker today = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker(); // the picker ends now and opens on today
        assertEquals(LocalDate.now(), LocalDate.of(today.getYear(), today.getMonth() + 1, today.getDayOfMonth()));
        // This is a fixed past minute: the label must read 2025年06月10日07时30分, and the readings
        // must match the Sensor model at that minute.
        LocalDateTime t = LocalDateTime.of(2025, 6, 10, 7, 30);
        pick(t);
        waitFor(() -> text(v, R.id.xuanzes).equals(f(t, "yyyy年MM月dd日HH时mm分")) && readings(v).equals(reading(RELATIVE, t)));
    }

    @Test
    public void historyTabDrawsThePickedHoursCurves() throws Exception {
        clearOfTheMinute();
        VitaActivity v = start(VitaActivity.class);
        waitFor(() -> !text(v, R.id.textcolorss_ed).equals("--"));
        v.findViewById(R.id.shijianed).performClick();
        LocalDateTime h = LocalDateTime.of(2025, 6, 10, 14, 0);
        pick(h);
        // The order matters: the loop below pairs charts 0, 1 and 2 with breath, heart and
        // movement.
        LineChart[] charts = {v.findViewById(R.id.line_chat), v.findViewById(R.id.line_chat_es), v.findViewById(R.id.line_chat_es_eds)};
        // Only the third chart's data is awaited; the assertions that follow then read all three
        // charts.
        waitFor(() -> charts[2].getData() != null);
        assertEquals(f(h, "yyyy年MM月dd日HH时"), text(v, R.id.xuanze));
        for (LineChart c : charts) {
            assertEquals(View.VISIBLE, c.getVisibility());
            // An hour gives 60 per-minute entries, and x value 5 formats as 14:05, the picked hour
            // plus five minutes.
            assertEquals(60, c.getData().getDataSetByIndex(0).getEntryCount());
            assertEquals("14:05", c.getXAxis().getValueFormatter().getFormattedValue(5, c.getXAxis()));
        }
        for (int i = 0; i < 60; i++) {
            Sensor.Reading r = Sensor.at(server.store.user(USER), h.plusMinutes(i));
            int[] want = {r.breath, r.heart, r.move};
            // The delta is 0 because chart values must equal the model's integer readings exactly.
            for (int c = 0; c < 3; c++) assertEquals(want[c], charts[c].getData().getDataSetByIndex(0).getEntryForIndex(i).getY(), 0);
        }
    }

    /** Rhfragment has no host in the app: hosted with a preset hour ("shijians" in its Bundle and Intent), then a picked one. */
    @Test
    public void hourCurvesFragmentDrawsItsPresetHourThenAPickedOne() {
        LocalDateTime h = LocalDateTime.of(2025, 6, 10, 14, 0);
        // The hour reaches the fragment twice: the Intent extra holds the formatted hour, while
        // the Bundle holds "1".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("shijians", f(h, "yyyy年MM月dd日HH时"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, i).setup().get();
        Bundle args = new Bundle();
        args.putString("shijians", "1");
        Rhfragment rh = new Rhfragment();
        rh.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rh).commit();
        // The commit is posted, so idling runs it and attaches the fragment before the wait
        // starts.
        idle();
        waitFor(() -> ShadowLog.getLogsForTag("reust").size() == 2); // the charts drawn from both first replies
        LineChart heart = host.findViewById(R.id.line_chat_es);
        assertEquals(heartOf(h), heartOf(heart));
        host.findViewById(R.id.xuanze).performClick();
        opensOnToday();
        LocalDateTime last = LocalDateTime.now().minusHours(1).withMinute(0).withSecond(0).withNano(0); // an hour of this year
        pick(last);
        assertEquals(f(last, "yyyy年MM月dd日HH时"), text(host, R.id.xuanze));
        // The newly picked hour's reply arrives asynchronously, so the test polls until the chart
        // matches the model.
        waitFor(() -> heartOf(heart).equals(heartOf(last)));
    }

    /**
     * Joins the first data set's y values, cast to int, each followed by a space, so that a chart
     * with entries 72 and 71 gives "72 71 ". The result can be compared with heartOf(hour) as a
     * single string.
     */
    static String heartOf(LineChart c) {
        StringBuilder b = new StringBuilder();
        var set = c.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) b.append((int) set.getEntryForIndex(i).getY()).append(' ');
        return b.toString();
    }

    /** The picker's date dialog opens on today, which a range ending before it would not allow. */
    static void opensOnToday() {
        // DatePicker months are 0-based, so one is added before the value is compared with
        // LocalDate.
        DatePicker p = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(LocalDate.now(), LocalDate.of(p.getYear(), p.getMonth() + 1, p.getDayOfMonth()));
    }

    /**
     * Builds the matching expected string from the Sensor model for the 60 minutes that start at
     * hour.
     */
    static String heartOf(LocalDateTime hour) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 60; i++) b.append(Sensor.at(server.store.user(USER), hour.plusMinutes(i)).heart).append(' ');
        return b.toString();
    }

    @Test
    public void minuteRefreshRunsOnceResumesOnTheLiveTabAndTheClockStopsWithTheScreen() throws Exception {
        // The controller is kept so the lifecycle can be driven to destroy later in the test.
        ActivityController<VitaActivity> c = Robolectric.buildActivity(VitaActivity.class).setup();
        // mHandler is a private field read by name; the test then calls its minute method directly
        // rather than waiting for real minutes.
        Handler h = ReflectionHelpers.getField(c.get(), "mHandler");
        c.get().findViewById(R.id.shijianed).performClick();
        // Switching to the history tab and back leaves the screen on the live tab, which is where
        // the minute refresh must resume.
        c.get().findViewById(R.id.shijian).performClick(); // back on the live tab
        ShadowLog.clear();
        ReflectionHelpers.callInstanceMethod(h, "intiviewSw"); // two whole minutes
        ReflectionHelpers.callInstanceMethod(h, "intiviewSw");
        // This pause gives the refresh work time to log before the count is taken.
        Thread.sleep(500);
        // Two direct calls must produce exactly one "我在走" log line under the "text" tag.
        assertEquals(1, ShadowLog.getLogsForTag("text").stream().filter(l -> l.msg.contains("我在走")).count());
        c.pause().stop().destroy();
        Thread.sleep(1500);
        idle();
        Thread.sleep(1500);
        // After destroy, the sleeps and idle give any pending tick time to run; no message with
        // what 1 may remain queued, which shows the minute clock stopped with the screen.
        assertFalse(h.hasMessages(1));
    }

    @Test
    public void healthCheckShowsSixReadingsWithAbnormalOnesInRed() throws Exception {
        at(LocalDate.of(2026, 11, 6), 12); // a night with too much movement and a stretch of high heart rate
        // The reply is fetched directly first, so each row's expected state, colour, scope and
        // number come from the same answer the screen receives.
        JsonObject r = ask(JsonObject.class, NetworkConnectionsUtils.fenshu, USER);
        ParticularsActivity p = start(ParticularsActivity.class);
        waitFor(() -> !text(p, R.id.hah1).equals("--"));
        // Each row lists the reply key, the state view, the scope view (or 0 when the row has no
        // scope), and the number view.
        Object[][] rows = {{"bbMsg", R.id.hah2, 0, R.id.hah1},
                {"btMsg", R.id.textview_views1, R.id.textview_views2, R.id.textview_views3},
                {"hrMsg", R.id.textview_views1_ed, R.id.textview_views2_ed, R.id.textview_views3_ed},
                {"bmMsg", R.id.textview_views1_eds, R.id.textview_views2_eds, R.id.textview_views3_eds},
                {"dmMsg", R.id.textview_views1_eds_ps, R.id.textview_views2_eds_ps, R.id.textview_views3_eds_ps},
                {"bpMsg", R.id.textview_views1_eds_ps_pers, 0, R.id.textview_views3_eds_ps_pers}};
        for (Object[] row : rows) {
            JsonObject o = r.getAsJsonObject((String) row[0]);
            TextView state = p.findViewById((int) row[1]);
            assertEquals(o.get("state").getAsString(), state.getText().toString());
            // A "colour" of "0" marks an abnormal value, shown in #ff0300; any other value expects
            // black.
            assertEquals(o.get("colour").getAsString().equals("0") ? Color.parseColor("#ff0300") : Color.BLACK, state.getCurrentTextColor());
            if ((int) row[2] != 0) assertEquals(o.get("scope").getAsString(), text(p, (int) row[2]));
            assertEquals(o.get("number").getAsString(), text(p, (int) row[3]));
        }
        // These two checks require the bmMsg and bpMsg states to be red regardless of the reply,
        // so the chosen date must keep both rows abnormal.
        assertEquals(Color.parseColor("#ff0300"), ((TextView) p.findViewById(R.id.textview_views1_eds)).getCurrentTextColor());
        assertEquals(Color.parseColor("#ff0300"), ((TextView) p.findViewById(R.id.textview_views1_eds_ps_pers)).getCurrentTextColor());
    }

    @Test
    public void healthCheckBefore9TellsToComeBackAndCloses() {
        // Hour 7 falls before the 9 o'clock cutoff the screen announces, so the screen shows a
        // toast and a dialog instead of data.
        at(LocalDate.of(2026, 11, 6), 7);
        ParticularsActivity p = start(ParticularsActivity.class);
        assertEquals(" 您的健康数据正在挖掘中，请您9点以后再来。", ShadowToast.getTextOfLatestToast());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的健康数据正在分析中，请于9点之后查询!", shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(p.isFinishing());
        ShadowLog.clear();
        // This instance is only created, not resumed, and it is closed by iv_back before its reply
        // arrives.
        ParticularsActivity back = Robolectric.buildActivity(ParticularsActivity.class).create().get();
        back.findViewById(R.id.iv_back).performClick(); // closed before the reply: it shows no dialog
        // The "result" log shows the reply was handled; the latest dialog must still be the
        // earlier one, proving that a closed screen shows no new dialog.
        waitFor(() -> !ShadowLog.getLogsForTag("result").isEmpty());
        idle();
        assertEquals(d, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void forecastShowsTheAbnormalBlocks() throws Exception {
        at(LocalDate.of(2026, 12, 6), 12); // one stretch of raised night heart rate in the 7 days
        // The expected block count and rows come from the server's own reply for this date.
        TakeZXMbModelds r = ask(TakeZXMbModelds.class, NetworkConnectionsUtils.manyu, USER);
        ForecastActivity f = start(ForecastActivity.class);
        waitFor(() -> text(f, R.id.hehe_pespt).equals("血压大数据异常"));
        assertEquals(r.blocknum, text(f, R.id.hehe_views));
        f.findViewById(R.id.chakan_xiangqing).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview_ed_sl);
        assertFalse(r.block.isEmpty());
        assertEquals(r.block.size(), list.getCount());
        for (int i = 0; i < r.block.size(); i++) {
            // Passing a null convertView makes the adapter build each row, even one not laid out
            // on screen.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(r.block.get(i).start, text(row, R.id.view_strade));
            assertEquals(r.block.get(i).end, text(row, R.id.view_end));
            assertEquals(r.block.get(i).value, text(row, R.id.shijians));
        }
    }

    @Test
    public void forecastWithoutDataSaysNoAbnormality() {
        server.store.user(USER).start = HealthServer.now().toLocalDate().plusDays(1).toString(); // no readings yet: heart "2"
        ForecastActivity f = start(ForecastActivity.class);
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未发现异常", text(f, R.id.hehe_pespt));
        assertEquals("未发现异常", text(f, R.id.hehe_views));
    }

    @Test
    public void tipsListOpensTheRowsThatHaveAPage() {
        YangActivity y = start(YangActivity.class);
        ListView list = y.findViewById(R.id.list_a);
        // The test waits until every tip is a child view, because the loop relies on child i
        // showing tips entry i.
        waitFor(() -> list.getChildCount() == server.store.tips.size());
        for (int i = 0; i < list.getChildCount(); i++) {
            Map<String, String> tip = server.store.tips.get(i);
            assertEquals(tip.get("title"), text(list.getChildAt(i), R.id.row_t1));
            list.performItemClick(list.getChildAt(i), i, i);
            Intent next = shadowOf(y).getNextStartedActivity();
            // A row without a url starts nothing, so no Intent may be queued.
            if (tip.get("url") == null) assertNull(next);
            else assertEquals(WebActivity.class.getName() + " " + tip.get("url"), next.getComponent().getClassName() + " " + next.getStringExtra("url"));
        }
    }

    @Test
    public void weeklyReportOfARelative() throws Exception {
        at(LocalDate.of(2026, 12, 12), 12);
        TakeZBModeld r = ask(TakeZBModeld.class, NetworkConnectionsUtils.zhoubao, RELATIVE);
        WeeklyActivity w = start(WeeklyActivity.class, "ur_id", RELATIVE);
        waitFor(() -> text(w, R.id.time_a).equals(r.data.time));
        // The line format is shared by the heart and breath rows, filled with average, maximum and
        // minimum in that order.
        String line = "平均 %s 次/分   最高 %s 次/分   最低 %s 次/分";
        assertEquals(String.format(line, r.data.hcon.avg, r.data.hcon.max, r.data.hcon.min), text(w, R.id.heart_a));
        assertEquals(String.format(line, r.data.bcon.avg, r.data.bcon.max, r.data.bcon.min), text(w, R.id.breath_a));
        String shown = texts(w.getWindow().getDecorView());
        assertEquals(7, r.data.healthList.size());
        // Each of the seven days must appear as its day, a newline, "健康评分 " with its grade, and
        // another newline in the decor view's collected text.
        for (Mzhmolrd d : r.data.healthList) assertTrue(shown.contains(d.day + "\n健康评分 " + d.grade + "\n"));
    }

    @Test
    public void bindingADeviceFromTheHomeTabPutsItOnline() {
        String id = "13900000004"; // 张小雨: no device yet
        // commit() writes synchronously, so MainActivity reads this user id when it is built on
        // the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit().putString("user_id", id).commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        waitFor(() -> text(main, R.id.lianjie).equals("暂未绑定"));
        main.findViewById(R.id.ljbd).performClick();
        SleppingActivity s = Robolectric.buildActivity(SleppingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With the field empty, the screen only shows a toast and sends no bind request.
        s.findViewById(R.id.bind_a).performClick();
        assertEquals("请输入设备编号", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.eqp_a)).setText("AQ-100009");
        s.findViewById(R.id.bind_a).performClick();
        waitFor(s::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("AQ-100009", server.store.user(id).eqp);
        // Pausing and resuming the main screen makes the home tab ask for the device state again,
        // which should now read online.
        c.pause().resume();
        waitFor(() -> text(main, R.id.lianjie).equals("设备在线"));
    }

    @Test
    public void hypertensionStatus() throws Exception {
        at(LocalDate.of(2026, 12, 12), 12); // no raised stretch in the 7 days
        TakeZXMbModelds r = ask(TakeZXMbModelds.class, NetworkConnectionsUtils.manyu, USER);
        ManBActivity m = start(ManBActivity.class);
        // A seven-day range with no raised stretch shows "没有"; the period and toast then come from
        // the same reply.
        waitFor(() -> text(m, R.id.text_view_ers).equals("没有"));
        assertEquals(r.period, text(m, R.id.text_view_erepe_ed));
        assertEquals(r.message, ShadowToast.getTextOfLatestToast());
    }

    /** Rtfragment has no host in the app: hosted here as GAPS.md says a host must ("ur_id" in its Bundle and Intent). */
    @Test
    public void realTimeFragmentShowsItsFirstReply() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("ur_id", RELATIVE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, i).setup().get();
        Bundle args = new Bundle();
        // "ur_id" is given in both the Bundle and the host's Intent, matching how the fragment is
        // hosted in the preset-hour test.
        args.putString("ur_id", RELATIVE);
        Rtfragment rt = new Rtfragment();
        rt.setArguments(args);
        LocalDateTime m0 = HealthServer.now();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rt).commit();
        waitFor(() -> !text(host, R.id.textcolorss_ed).equals("--"));
        assertTrue(Arrays.asList(reading(RELATIVE, m0), reading(RELATIVE, HealthServer.now())).contains(readings(host)));

        host.findViewById(R.id.xuanzes_haha).performClick();
        opensOnToday();
        // Seconds and nanoseconds are dropped because the picker and label have minute precision.
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        pick(now);
        assertEquals(f(now, "yyyy年MM月dd日HH时mm分"), text(host, R.id.xuanzes_haha_ed));
        host.getSupportFragmentManager().beginTransaction().remove(rt).commit();
        idle();
        // Threads tied to Rtfragment are collected after removal, so the test can wait for each
        // one to end.
        java.util.Set<Thread> left = HomeTabTest.threadsIn(Rtfragment.class);
        left.forEach(Thread::interrupt); // wakes the minute loops from their sleep
        waitFor(() -> left.stream().noneMatch(Thread::isAlive));
    }

    /** The app's clock reads hour h (through its time zone); the stand-in's reads day d at h:00. */
    void at(LocalDate d, int h) {
        // The offset is chosen so that local hour equals h, kept within -12 to 11. For h 12 at UTC
        // hour 20: floorMod(12-20+12, 24) is 4, and 4-12 gives -8, so UTC-8 reads 12. For h 7 at
        // UTC 3: 16-12 gives +4.
        int offset = Math.floorMod(h - LocalDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        // The server's clock is fixed at d h:00 UTC and does not advance, while the app's clock
        // keeps running in the shifted zone.
        HealthServer.clock = Clock.fixed(d.atTime(h, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC);
    }

    /** What the stand-in answers the app's request. */
    static <T> T ask(Class<T> type, String url, String user) throws Exception {
        // Posts user_id and eid=1 through the app's own client, outside the screen, and parses the
        // JSON into type for comparison.
        return new Gson().fromJson(OkHttpClientManager.postAsString(url, new OkHttpClientManager.Param("user_id", user),
                new OkHttpClientManager.Param("eid", "1")), type);
    }

    /** Answers the picker stand-in's dialogs with t. */
    static void pick(LocalDateTime t) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is reduced by one because DatePickerDialog months are 0-based.
        d.updateDate(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date button's handler, which shows the time dialog that the next line
        // takes as the latest dialog.
        idle();
        TimePickerDialog h = (TimePickerDialog) ShadowDialog.getLatestDialog();
        h.updateTime(t.getHour(), t.getMinute());
        h.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** VitaActivity puts "now" back on screen at each whole minute: its tests start well clear of one. */
    static void clearOfTheMinute() throws InterruptedException {
        long end = System.currentTimeMillis() + 61000;
        // The loop runs while the seconds are below 2 or above 30, which is at most about 32
        // seconds of waiting; the 61-second bound fails the test instead of spinning forever.
        while (LocalTime.now().getSecond() < 2 || LocalTime.now().getSecond() > 30) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String f(LocalDateTime t, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(t);
    }

    static String bed(LocalDateTime t) {
        // Returns the same two labels the home tab shows, chosen from the model's inBed flag at
        // time t.
        return Sensor.at(server.store.user(USER), t).inBed ? "在床" : "离床";
    }

    static String reading(String id, LocalDateTime t) {
        Sensor.Reading r = Sensor.at(server.store.user(id), t);
        // Joins breath, heart and movement with slashes, such as "16/72/0", in the same order
        // readings() reads the screen.
        return r.breath + "/" + r.heart + "/" + r.move;
    }

    static String readings(Activity a) {
        // The three views are read in breath, heart, movement order so the result can be compared
        // directly with reading().
        return text(a, R.id.textcolors) + "/" + text(a, R.id.textcolorss_ed) + "/" + text(a, R.id.textcolorss_eds);
    }
}
