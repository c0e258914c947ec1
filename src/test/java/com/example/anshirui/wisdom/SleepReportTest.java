/*
 * Tests the daily sleep report screen SheepkNise for the logged-in user, for a relative opened
 * from CareActivity, and for days picked in its date picker. The server's clock is fixed before
 * each test and restored after it, so the server's today does not move during a test. assertReport
 * computes the expected report with Sleep.day for the day the screen shows. It then checks each
 * text view, the pie chart's four shares, and the off-bed spans dialog. pick drives the date
 * picker and waits by counting "sendMessage" log entries, so its last argument must be the running
 * count for the test.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.anshirui.wisdom.activity.CareActivity;
import com.example.anshirui.wisdom.activity.SheepkNise;
import com.github.mikephil.charting.charts.PieChart;

import java.time.Clock;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import server.HealthServer;
import server.Sleep;

/** 睡眠日报: SheepkNise hosting SheepMonthFragment, for the user, a relative, and a picked day. */
public class SleepReportTest extends AppTest {
    /**
     * IDS and KEYS are parallel arrays of 39 entries each: view IDS[i] must show data[KEYS[i]].
     * Adding a field means adding to both at the same index.
     */
    static final int[] IDS = {R.id.qianshui, R.id.qianshui1, R.id.qianshui2, R.id.qianshui3, R.id.text_ps, R.id.text_ps1,
            R.id.text_ps2, R.id.text_ps3, R.id.text_ps4, R.id.text_ps5, R.id.zhengchangs, R.id.zhengchangs1, R.id.zhengchangs2,
            R.id.per_shijian3, R.id.per_shijian4, R.id.per_shijian5, R.id.per_shijian6, R.id.per_shijian7, R.id.per_shijian8,
            R.id.per_shijian9, R.id.per_shijian10, R.id.per_shijian11, R.id.per_shijian12, R.id.per_shijian13, R.id.per_shijian14,
            R.id.per_shijian15, R.id.per_shijian16, R.id.time_views, R.id.time_views1, R.id.time_views2, R.id.time_views4,
            R.id.time_views5, R.id.time_views6, R.id.xl, R.id.xl1, R.id.xl2, R.id.xl3, R.id.xl4, R.id.xl5};
    /**
     * The keys are spelled exactly as the report data names them, for example "inTypr".
     */
    static final String[] KEYS = ("soberTime deepTime lightTime dreamTime spinHour spinMin getupHour getupMin inHour inMin"
            + " spinType getupType inTypr deepHour deepMin deepTypes lightHour lightMin lightTypes dreamHour dreamMin dreamTypes"
            + " dreamCount dreamCountType soberHour soberMin soberTypes move moveType level levelHour levelMin levelTimeType"
            + " heartQuick heartSlow heartNormal breathQuick breathSlow breathNormal").split(" ");

    @Before
    public void holdTheClock() {
        // The clock is fixed at the current instant and zone, so a test that runs across midnight
        // still sees a single day.
        HealthServer.clock = Clock.fixed(Clock.systemDefaultZone().instant(), Clock.systemDefaultZone().getZone());
    }

    @After
    public void releaseTheClock() {
        // Restoring the system clock keeps the fixed clock from leaking into other tests.
        HealthServer.clock = Clock.systemDefaultZone();
    }

    @Test
    public void homeTileShowsTodaysReport() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.Linea_lout3).performClick();
        // SheepkNise is built from the Intent the home tile started, so it gets the tile's extras.
        SheepkNise a = Robolectric.buildActivity(SheepkNise.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // xl reads "--" until the report has been applied.
        waitFor(() -> !text(a, R.id.xl).equals("--"));
        assertReport(a, USER);
    }

    @Test
    public void careRowShowsTheRelativesReport() {
        loggedIn();
        CareActivity care = start(CareActivity.class);
        ListView list = care.findViewById(R.id.listview_itmes);
        waitFor(() -> list.getAdapter() != null);
        View row = null;
        // Row views are built through the adapter rather than taken from visible children, so the
        // relative's row is found wherever it sits in the list.
        for (int i = 0; row == null; i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (text(v, R.id.textView2s).equals("13900000001")) row = v;
        }
        row.findViewById(R.id.linearLayout_epster1).performClick();
        Intent next = shadowOf(care).getNextStartedActivity();
        // The ur_id extra carries the relative's id, and the expected report is computed for that
        // id.
        assertEquals("13900000001", next.getStringExtra("ur_id"));
        SheepkNise a = Robolectric.buildActivity(SheepkNise.class, next).setup().get();
        waitFor(() -> !text(a, R.id.xl).equals("--"));
        assertReport(a, "13900000001");
    }

    @Test
    public void pickedDayShowsItsReportAndADayWithoutReadingsKeepsTheLast() {
        loggedIn();
        SheepkNise a = start(SheepkNise.class);
        waitFor(() -> !text(a, R.id.xl).equals("--"));
        // Month 5 is June, because DatePicker months are zero-based. The n values 1, 2 and 3
        // across this test follow the picks in order.
        pick(a, 2025, 5, 10, 1);
        assertEquals("2025-06-10", text(a, R.id.textviewed));
        assertReport(a, USER);

        // This is a snapshot of every text on screen, for comparing after a day with no readings.
        String before = texts(a.getWindow().getDecorView());
        pick(a, 2023, 11, 1, 2);
        // 2023-12-01 has no readings (status "2"). Only the date label may change; every other
        // text keeps the last report.
        assertEquals("2", report(USER, "2023-12-01").get("status"));
        assertEquals(before.replace("2025-06-10", "2023-12-01"), texts(a.getWindow().getDecorView()));

        Object f = a.getSupportFragmentManager().findFragmentById(R.id.frame_a);
        String noData = "{\"status\":\"2\",\"message\":\"暂无数据\"}"; // a reply without data
        Handler h = ReflectionHelpers.getField(f, "handler");
        // A no-data reply is delivered straight to the fragment's handler as message 1000, with
        // the day and the reply body in a String array. The screen must again stay unchanged.
        h.dispatchMessage(h.obtainMessage(1000, new String[]{"2023-12-01", noData}));
        assertEquals(before.replace("2025-06-10", "2023-12-01"), texts(a.getWindow().getDecorView()));

        a.findViewById(R.id.textviewed).performClick();
        // The picker check shared with VitalSignsTest runs on the dialog just opened. That dialog
        // is then dismissed before pick opens a fresh one.
        VitalSignsTest.opensOnToday();
        ShadowDialog.getLatestDialog().dismiss();
        LocalDate today = LocalDate.now();
        // The month value minus one converts the 1-based month to the picker's zero-based month.
        pick(a, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth(), 3);
        assertEquals(today.toString(), text(a, R.id.textviewed));
        assertReport(a, USER);
    }

    /** Picks a day in the fragment's date picker and waits for the reply's handling (the n-th reply logged). */
    private static void pick(SheepkNise a, int y, int m0, int d, int n) {
        a.findViewById(R.id.textviewed).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(y, m0, d);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait holds until the n-th reply is logged. Idling then lets handling posted to the
        // main thread update the views.
        waitFor(() -> ShadowLog.getLogsForTag("sendMessage").size() == n);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> report(String id, String day) {
        // Sleep.day receives the store, a parameter map holding only the day, and the user record,
        // and returns the reply as a map.
        return (Map<String, Object>) Sleep.day(server.store, Map.of("day", day), server.store.user(id));
    }

    /** The texts, pie shares and off-bed spans dialog against the stand-in's report of the day shown. */
    @SuppressWarnings("unchecked")
    private static void assertReport(SheepkNise a, String id) {
        // The day is read from the screen's label, so the expected report follows whatever day is
        // showing.
        Map<String, Object> r = report(id, text(a, R.id.textviewed));
        assertEquals("1", r.get("status"));
        Map<String, Object> data = (Map<String, Object>) r.get("data");
        for (int i = 0; i < IDS.length; i++) assertEquals(KEYS[i], data.get(KEYS[i]), text(a, IDS[i]));
        PieChart pie = a.findViewById(R.id.mPieChart_shan);
        // The share keys are spelled as in the data. Pie entries 0 to 3 must equal the sober,
        // deep, light and dream shares exactly (delta 0).
        String[] shares = {"soberTypr", "deepType", "lightType", "dreamType"};
        for (int i = 0; i < 4; i++)
            assertEquals(Float.parseFloat((String) data.get(shares[i])), pie.getData().getDataSetByIndex(0).getEntryForIndex(i).getValue(), 0f);
        // This opens the off-bed spans dialog. It must list one row per levelList entry.
        a.findViewById(R.id.time_views3_per).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview_ed_sl);
        ListAdapter spans = list.getAdapter();
        List<Map<String, Object>> level = (List<Map<String, Object>>) data.get("levelList");
        assertEquals(level.size(), spans.getCount());
        for (int i = 0; i < level.size(); i++) {
            View row = spans.getView(i, null, list);
            // Each row is compared as start, "至", end and value joined together. This checks all
            // three views of the row in one assertion.
            assertEquals(level.get(i).get("start") + "至" + level.get(i).get("end") + level.get(i).get("value"),
                    text(row, R.id.view_strade_d) + "至" + text(row, R.id.view_end_d) + text(row, R.id.shijians_d));
        }
        // imagview_dd closes the dialog.
        dialog.findViewById(R.id.imagview_dd).performClick();
        assertFalse(dialog.isShowing());
    }
}
