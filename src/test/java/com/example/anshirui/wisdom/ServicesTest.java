/*
 * Tests the services tab of MainActivity, the service list in SeveraActivity, and the item list in
 * BaoXActivity with its detail screen XangQinActivity. opensWeb is the shared check for every row
 * that leads to a web page: the next started Intent must target WebActivity with the expected url
 * extra, and the WebView built from that Intent must have loaded it. The hotline flow is followed
 * through ShadowAlertDialog's latest dialog, from the first dialog to a second one whose rows dial
 * or close. The detail test checks the picture pager, its three indicator dots, and that the
 * description fragment is laid out inside the window.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.anshirui.wisdom.activity.BaoXActivity;
import com.example.anshirui.wisdom.activity.CareActivity;
import com.example.anshirui.wisdom.activity.SeveraActivity;
import com.example.anshirui.wisdom.activity.WebActivity;
import com.example.anshirui.wisdom.activity.XangQinActivity;
import com.example.anshirui.wisdom.adapetr.MyViewPager;
import com.example.anshirui.wisdom.adapetr.PictureAdapter;
import com.example.anshirui.wisdom.fragment.XangGuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The services tab, the service pages and the item pages. */
public class ServicesTest extends AppTest {
    /** Checks that the activity started next is WebActivity with url and that the page loads it. */
    private static void opensWeb(android.app.Activity from, String url) {
        // This consumes the queued Intent, so a later read in the same test sees only what was
        // started afterwards.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        // WebActivity is built from the very Intent the screen started, so it reads the url extra
        // the same way it would in the app.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_a)).getLastLoadedUrl());
    }

    @Test
    public void servicesTabHotlineDialogsDialAndWebRow() {
        // Only this test and the service-pages test call loggedIn. The item-list test runs without
        // it.
        loggedIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_shopcar).performClick();
        // Idling lets the switch to the services tab finish before its rows are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.relatve_lout).performClick();
        assertEquals("尽请期待", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.relatve_lout1).performClick();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        // diog_erp in the first dialog closes it and opens a new dialog. assertNotSame confirms a
        // second dialog was shown rather than the first being reused.
        first.findViewById(R.id.diog_erp).performClick();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        // layout_pers1 starts a dial Intent and leaves the dialog open. layout_pers closes it.
        second.findViewById(R.id.layout_pers1).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-00000000", dial.getDataString());
        assertTrue(second.isShowing());
        second.findViewById(R.id.layout_pers).performClick();
        assertFalse(second.isShowing());

        main.findViewById(R.id.relatve_lout3).performClick();
        assertEquals("尽请期待", ShadowToast.getTextOfLatestToast());
        // relatve_lout3 shows the toast and also starts the web page. opensWeb then reads the
        // Intent that this tap queued.
        opensWeb(main, "http://203.0.113.10:8085/index.html");
    }

    @Test
    public void servicePagesOpenTheirWebPagesAndFamilyCare() {
        loggedIn();
        SeveraActivity a = start(SeveraActivity.class);
        int[] rows = {R.id.relative_loute, R.id.relative_loute1, R.id.relative_loute2, R.id.relative_loute3};
        String[] hosts = {"p.mb.qq.com", "cityservice.wecity.qq.com", "www.zhihu.com", "ag.qq.com"};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            // peek leaves the Intent in the queue so opensWeb can still consume it. Taking it here
            // would leave opensWeb without this row's Intent.
            Intent next = shadowOf(a).peekNextStartedActivity();
            // Only the host of the url extra is compared. opensWeb then checks the full url
            // against the WebView.
            assertEquals(hosts[i], android.net.Uri.parse(next.getStringExtra("url")).getHost());
            opensWeb(a, next.getStringExtra("url"));
        }
        a.findViewById(R.id.relatru_vers).performClick();
        // The last row opens CareActivity instead of a web page.
        assertEquals(CareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void itemListOpensTheDetailWithCarouselAndDescription() {
        BaoXActivity box = start(BaoXActivity.class);
        // Idling lets the list fill before its adapter count is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) box.findViewById(R.id.listview_shpe);
        assertEquals(5, list.getAdapter().getCount());
        // The clicked view comes straight from the adapter, so position 2 works whether or not
        // that row is laid out on screen.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(XangQinActivity.class.getName(), next.getComponent().getClassName());

        XangQinActivity item = Robolectric.buildActivity(XangQinActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager is the first child of the carousel layout.
        MyViewPager pager = (MyViewPager) ((android.view.ViewGroup) item.findViewById(R.id.carousel_image_layout)).getChildAt(0);
        assertTrue(pager.getAdapter() instanceof PictureAdapter);
        // Only the current item modulo 3 is checked. Any start position that maps to the first of
        // the three pictures passes; 0, 3 and 300 all give remainder 0.
        assertEquals(0, pager.getCurrentItem() % 3);
        // The dot layout holds one child per picture, three in all.
        assertEquals(3, ((android.view.ViewGroup) item.findViewById(R.id.image_round_layout)).getChildCount());
        assertTrue(item.getSupportFragmentManager().findFragmentById(R.id.priex) instanceof XangGuFragment);
        android.view.View description = item.findViewById(R.id.priex);
        assertTrue(texts(description).contains("居家健康监护服务"));
        int[] at = new int[2];
        // The fragment must have a height, and its bottom edge (window y plus height) must not
        // pass the bottom of the decor view. Otherwise the description would be pushed out of the
        // window.
        description.getLocationInWindow(at);
        assertTrue(description.getHeight() > 0);
        assertTrue(at[1] + description.getHeight() <= item.getWindow().getDecorView().getHeight());
    }
}
