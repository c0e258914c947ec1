/*
 * Robolectric tests that open the app's warning tab, history, per-person warning list,
 * linked-member assessment, chronic-disease list and sleep report, and check what each screen
 * shows against values recounted from the server's store with Warnings and Sleep. Each test starts
 * from a reset server with a logged-in user. day() rebuilds the expected percent and message for
 * one day, checkDays() walks an expandable list's day rows with it, and recycledRows() rebinds one
 * row view to every group in turn. Tests that capture HealthServer.now() first skip the day
 * comparisons once the server clock no longer equals that value.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.anshirui.wisdom.Molde.YjModleds;
import com.example.anshirui.wisdom.activity.DiseaseActivity;
import com.example.anshirui.wisdom.activity.JanHunideActivity;
import com.example.anshirui.wisdom.activity.LiShiActivity;
import com.example.anshirui.wisdom.activity.SlowActivity;
import com.example.anshirui.wisdom.activity.XanrXiActivity;
import com.example.anshirui.wisdom.activity.YuJActivity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.HealthServer;
import server.Sleep;
import server.Store;
import server.Warnings;

public class WarningJobsTest extends AppTest {
    @Before
    public void fresh() {
        // Reset runs before loggedIn() so the login acts on the fresh server. The deletion test
        // expects store.deleted to hold exactly one id, which needs no deletions left over from an
        // earlier test.
        server.reset();
        loggedIn();
    }

    /** The stand-in's warnings of u on day d: {pct, message}, or null when the minute turned over since m. */
    static String[] day(String user, LocalDate d, LocalDateTime m) {
        // checkDays() stops at a null result. historyShowsTodayThenThePickedDay passes a fresh
        // now(), so the result is never null there.
        if (!m.equals(HealthServer.now())) return null;
        // Counts warnings per type, skipping ids already in store.deleted. LinkedHashMap keeps
        // each type at the place scan() first returned it, so the message lists types in that
        // order.
        Map<Integer, Integer> n = new LinkedHashMap<>();
        for (Warnings.Warn w : Warnings.scan(server.store, server.store.user(user), d))
            if (!server.store.deleted.contains(w.id)) n.merge(w.type, 1, Integer::sum);
        StringBuilder b = new StringBuilder();
        // The separator goes in front of every entry but the first. Two warnings of type 1 and one
        // of type 3 give NAME[1] + "2次, " + NAME[3] + "1次".
        for (Map.Entry<Integer, Integer> e : n.entrySet()) b.append(b.length() > 0 ? ", " : "").append(Warnings.NAME[e.getKey()]).append(e.getValue()).append("次");
        int all = n.values().stream().mapToInt(Integer::intValue).sum();
        // Each warning adds 20 percent, capped at 100: three warnings give "60" and six or more
        // give "100". No warnings give "0" and the message "未发现异常".
        return new String[]{String.valueOf(Math.min(100, 20 * all)), all > 0 ? b.toString() : "未发现异常"};
    }

    /** Checks each day row of an expandable warning list (day, pct, bar) and the message of the expanded row 0. */
    static void checkDays(ExpandableListView l, String user, LocalDateTime m, int dayId, int pctId, int msgId) {
        // Expanding group 0 and then idling the main looper lays out its child, so index 1 becomes
        // the message row of today's group.
        l.expandGroup(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // g counts only day rows. A child row has no dayId view, is skipped, and does not advance
        // the expected date.
        for (int i = 0, g = 0; i < l.getChildCount(); i++) {
            View row = l.getChildAt(i);
            if (row.findViewById(dayId) == null) continue;
            // The expected values come from the date the row shows. The next assert then checks
            // that this date is today minus g, so rows must run newest first with no gaps.
            String[] e = day(user, LocalDate.parse(text(row, dayId)), m);
            if (e == null) return;
            assertEquals(LocalDate.now().minusDays(g++).toString(), text(row, dayId));
            assertEquals(e[0], text(row, pctId));
            assertEquals(Integer.parseInt(e[0]), ((ProgressBar) row.findViewById(R.id.progressBar_s)).getProgress());
            // Only the row at index 0 is the expanded group, and its child sits at index 1.
            if (i == 0) assertEquals(e[1], text(l.getChildAt(1), msgId));
        }
    }

    /** Binds each group in turn to one reused row: its bar shows that group's pct. */
    static void recycledRows(ExpandableListView l, int pctId) {
        // A null convertView makes the adapter inflate a new row. That row is then passed back as
        // convertView for every group.
        View row = l.getExpandableListAdapter().getGroupView(0, false, null, l);
        // Binding from the last group down means each bind follows a different group's bind. If
        // the adapter skipped setting the bar's progress, the bar would keep the previous group's
        // value and the assert would fail.
        for (int g = l.getExpandableListAdapter().getGroupCount() - 1; g >= 0; g--) {
            l.getExpandableListAdapter().getGroupView(g, false, row, l);
            assertEquals(Integer.parseInt(text(row, pctId)), ((ProgressBar) row.findViewById(R.id.progressBar_s)).getProgress());
        }
    }

    @Test
    public void warningsTabShowsMyDaysAndFamilySummaries() {
        // Captured before the screen loads, so checkDays() can tell whether the server clock moved
        // while the counts were being compared.
        LocalDateTime m = HealthServer.now();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_classify).performClick();
        waitFor(() -> main.findViewById(R.id.text_listview) != null && ((ExpandableListView) main.findViewById(R.id.text_listview)).getChildCount() > 0);
        ExpandableListView mine = main.findViewById(R.id.text_listview);
        // Seven groups, one per day from today back six days, newest first, as checkDays()
        // asserts.
        assertEquals(7, mine.getExpandableListAdapter().getGroupCount());
        checkDays(mine, USER, m, R.id.text_day, R.id.nbear_per, R.id.textvie_pers);
        recycledRows(mine, R.id.nbear_per);

        main.findViewById(R.id.rl_hand).performClick();
        waitFor(() -> main.findViewById(R.id.listview) != null && ((ListView) main.findViewById(R.id.listview)).getChildCount() > 0);
        ListView family = main.findViewById(R.id.listview);
        assertEquals(3, family.getAdapter().getCount()); // the three who let this user see their data
        Store.User dad = server.store.user("13900000001");
        View row = family.getChildAt(0);
        assertEquals(dad.name, text(row, R.id.wode));
        // The warnings of any type (null filter) from six days ago up to now. The type of the
        // first one is expected to head that member's list.
        List<Warnings.Warn> recent = Warnings.list(server.store, dad, LocalDate.now().minusDays(6), null);
        ExpandableListView ill = row.findViewById(R.id.listview_xe);
        assertEquals(Warnings.NAME[recent.get(0).type], ill.getExpandableListAdapter().getGroup(0));
        assertTrue(texts(ill).contains(Warnings.NAME[recent.get(0).type]));
        // Reflection reaches the adapter's private list so one type's values can be emptied in
        // place. Expanding that group afterwards must still show the type's name.
        List<YjModleds> types = ReflectionHelpers.getField(ill.getExpandableListAdapter(), "ill");
        types.get(0).illvalue.clear(); // a type the reply lists without values
        ill.expandGroup(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(ill).contains(Warnings.NAME[recent.get(0).type]));
    }

    @Test
    public void historyShowsTodayThenThePickedDay() {
        LocalDateTime m = HealthServer.now();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_classify).performClick();
        // Idling lets the warning tab finish its layout, so R.id.pp exists before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.pp).performClick();
        // Robolectric records the intent but does not start the activity, so the test builds
        // LiShiActivity from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        LiShiActivity history = Robolectric.buildActivity(LiShiActivity.class, next).setup().get();
        ExpandableListView l = history.findViewById(R.id.text_listview_pers_per);
        waitFor(() -> l.getChildCount() > 0);
        // Until a day is picked, history shows a single group: today.
        assertEquals(1, l.getExpandableListAdapter().getGroupCount());
        checkDays(l, USER, m, R.id.day_textview, R.id.nbear, R.id.textview_pe);

        LocalDate d = LocalDate.now().minusDays(3);
        // CalendarView keeps its date listener in a private field of its delegate. Reading it by
        // reflection lets the test fire a date change without touching the calendar UI.
        CalendarView.OnDateChangeListener pick = ReflectionHelpers.getField(ReflectionHelpers.getField(history.findViewById(R.id.calenderView), "mDelegate"), "mOnDateChangeListener");
        // onSelectedDayChange takes a zero-based month, so April is passed as 3.
        pick.onSelectedDayChange(history.findViewById(R.id.calenderView), d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // Waiting for the picked date, not just for any row, keeps today's old row from passing
        // the check.
        waitFor(() -> l.getChildCount() > 0 && text(l.getChildAt(0), R.id.day_textview).equals(d.toString()));
        l.expandGroup(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String[] e = day(USER, d, HealthServer.now());
        assertEquals(e[0], text(l.getChildAt(0), R.id.nbear));
        assertEquals(Integer.parseInt(e[0]), ((ProgressBar) l.getChildAt(0).findViewById(R.id.progressBar_s)).getProgress());
        assertEquals(e[1], text(l.getChildAt(1), R.id.textview_pe));
    }

    @Test
    public void onePersonsWarningsOfOneTypeAreSelectedAndDeleted() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_classify).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_hand).performClick();
        waitFor(() -> main.findViewById(R.id.listview) != null && ((ListView) main.findViewById(R.id.listview)).getChildCount() > 0);
        ((ListView) main.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.lsyj).performClick();
        // The first family row's lsyj view opens the warning list of that member for one type.
        Intent next = shadowOf(main).getNextStartedActivity();
        Store.User dad = server.store.user("13900000001");
        String type = next.getStringExtra("type");
        List<Warnings.Warn> recs = Warnings.list(server.store, dad, LocalDate.now().minusDays(6), type);
        assertEquals(String.valueOf(recs.get(0).type), type);

        XanrXiActivity a = Robolectric.buildActivity(XanrXiActivity.class, next).setup().get();
        ListView l = a.findViewById(R.id.listView);
        waitFor(() -> l.getChildCount() > 0);
        assertEquals(recs.size(), l.getAdapter().getCount());
        // Rows show the warning time to the minute, so the expected text uses a pattern without
        // seconds.
        String time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(recs.get(0).time);
        assertEquals(time, text(l.getChildAt(0), R.id.textview_yj_ed_eds_eds));
        assertEquals(dad.name, text(l.getChildAt(0), R.id.textview_yj_ed_epsder));

        // This view enters edit mode. Delete pressed with nothing chosen must answer with the
        // toast "未找到预警".
        a.findViewById(R.id.textview_view_text_textviews).performClick();
        a.findViewById(R.id.button4).performClick(); // nothing selected
        waitFor(() -> "未找到预警".equals(ShadowToast.getTextOfLatestToast()));
        // button1 selects every record, so the counter equals recs.size().
        a.findViewById(R.id.button1).performClick();
        assertEquals(String.valueOf(recs.size()), text(a, R.id.textView2));
        a.findViewById(R.id.button3_erper_eds).performClick(); // leaving edit mode clears the choice
        a.findViewById(R.id.textview_view_text_textviews).performClick();
        // After edit mode is left and re-entered, the choice is empty, and button2 selects all.
        // After button1 has selected all, button2 leaves none. So button2 inverts the selection.
        a.findViewById(R.id.button2).performClick();
        assertEquals(String.valueOf(recs.size()), text(a, R.id.textView2));
        a.findViewById(R.id.button1).performClick();
        a.findViewById(R.id.button2).performClick();
        assertEquals("0", text(a, R.id.textView2));
        // Idling re-renders the rows with their checkboxes before one is ticked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        l.getChildAt(0).findViewById(R.id.listview_select_cb).performClick();
        assertEquals("1", text(a, R.id.textView2));
        // Deleting the single ticked record must remove exactly that warning id from the store and
        // one row from the list.
        a.findViewById(R.id.button4).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.deleted.contains(recs.get(0).id));
        assertEquals(1, server.store.deleted.size());
        assertEquals(recs.size() - 1, l.getAdapter().getCount());
        // create() without setup() leaves the records unloaded. Select-all over the still-empty
        // list must count 0.
        XanrXiActivity early = Robolectric.buildActivity(XanrXiActivity.class, next).create().get();
        early.findViewById(R.id.textview_view_text_textviews).performClick(); // select all before the records load
        early.findViewById(R.id.button1).performClick();
        assertEquals("0", text(early, R.id.textView2));
    }

    @Test
    public void linkedMembersAssessmentListsTheirDays() {
        LocalDateTime m = HealthServer.now();
        // The member screen gets the linked member's phone number as its ur_id extra.
        JanHunideActivity member = start(JanHunideActivity.class, "ur_id", "13900000001");
        member.findViewById(R.id.lin_er_lou).performClick();
        Intent next = shadowOf(member).getNextStartedActivity();
        YuJActivity a = Robolectric.buildActivity(YuJActivity.class, next).setup().get();
        ExpandableListView l = a.findViewById(R.id.text_listview_pers);
        waitFor(() -> l.getChildCount() > 0);
        assertEquals(7, l.getExpandableListAdapter().getGroupCount());
        checkDays(l, "13900000001", m, R.id.days, R.id.nbear_pers, R.id.textvie_pers_ss);
        recycledRows(l, R.id.nbear_pers);
    }

    @Test
    public void chronicDiseaseRowsComeFromTheReplyAndOpenTheirRecords() {
        SlowActivity slow = start(SlowActivity.class);
        ListView l = slow.findViewById(R.id.view_listview);
        waitFor(() -> l.getChildCount() > 0);
        List<Warnings.Warn> recent = Warnings.list(server.store, server.store.user(USER), LocalDate.now().minusDays(6), null);
        // Row 0 names the type of the user's most recent warning, and its second line counts over
        // the last seven days.
        assertEquals(Warnings.NAME[recent.get(0).type], text(l.getChildAt(0), R.id.text_ceras));
        assertTrue(text(l.getChildAt(0), R.id.text_ceras_ed).startsWith("近7天"));
        l.performItemClick(l.getChildAt(0), 0, 0);
        Intent next = shadowOf(slow).getNextStartedActivity();
        assertEquals(XanrXiActivity.class.getName(), next.getComponent().getClassName());
        // The record screen is opened for the user's own id and the clicked row's type.
        assertEquals(USER, next.getStringExtra("id"));
        assertEquals(String.valueOf(recent.get(0).type), next.getStringExtra("type"));
        XanrXiActivity a = Robolectric.buildActivity(XanrXiActivity.class, next).setup().get();
        ListView r = a.findViewById(R.id.listView);
        waitFor(() -> r.getChildCount() > 0);
        // For the user's own records, the person column shows "您" instead of a name.
        assertEquals("您", text(r.getChildAt(0), R.id.textview_yj_ed_epsder));
    }

    /** The report list of the tab shown once it holds the rows, its oldest day checked against the stand-in's night. */
    static ListView report(DiseaseActivity a, int rows, int head) {
        // Switching tabs reuses list_a. Waiting for both the header visibility and the exact row
        // count keeps the previous tab's rows from passing.
        waitFor(() -> a.findViewById(R.id.head_a) != null && a.findViewById(R.id.head_a).getVisibility() == head
                && ((ListView) a.findViewById(R.id.list_a)).getChildCount() > 0 && ((ListView) a.findViewById(R.id.list_a)).getAdapter().getCount() == rows);
        ListView l = a.findViewById(R.id.list_a);
        // Row 0 holds the oldest day, rows - 1 days ago: the 30-row month tab starts 29 days ago.
        LocalDate d = LocalDate.now().minusDays(rows - 1);
        Sleep.Night n = Sleep.night(server.store.user(USER), d);
        // The row text joins the date as MM-dd, hSum/bed, bSum/bed, move and bed/6/10.0 with six
        // spaces between them. A bed of 480 gives 8.0 in the last field.
        if (head == View.VISIBLE) assertEquals(DateTimeFormatter.ofPattern("MM-dd").format(d) + "      " + n.hSum / n.bed + "      " + n.bSum / n.bed
                + "      " + n.move + "      " + n.bed / 6 / 10.0, ((TextView) l.getChildAt(0)).getText().toString());
        return l;
    }

    @Test
    public void reportTabsShowMonthWeekAndDay() {
        DiseaseActivity a = start(DiseaseActivity.class);
        report(a, 30, View.VISIBLE);
        a.findViewById(R.id.rl_hand).performClick();
        report(a, 7, View.VISIBLE);
        LocalDateTime m = HealthServer.now();
        a.findViewById(R.id.rl_hands).performClick();
        ListView l = report(a, 7, View.GONE);
        // The day tab hides the header. Its row 0 is the date line, and item 5 is the movement
        // count, checked only while the server minute is unchanged.
        assertEquals("日期: " + LocalDate.now(), ((TextView) l.getChildAt(0)).getText().toString());
        Sleep.Night n = Sleep.night(server.store.user(USER), LocalDate.now());
        if (m.equals(HealthServer.now())) assertEquals("体动: " + n.move + "次", l.getAdapter().getItem(5));
    }
}
