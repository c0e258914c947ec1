/*
 * Tests the shop flow against the server store: product page, order form, payment, order list and
 * detail, and the address book with its add and edit screens. Each test resets the store and logs
 * in. Tests seed forms, addresses or orders directly in the store, drive the screens, then read
 * the store again to see what was written. next chains screens the way the app does: it waits for
 * the next started Intent, checks its target class, and builds that activity from it. row turns an
 * adapter position into a visible child, and address looks up a stored address by ua_id.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.example.anshirui.wisdom.activity.AddActivity;
import com.example.anshirui.wisdom.activity.AdministrationActivity;
import com.example.anshirui.wisdom.activity.BianActivity;
import com.example.anshirui.wisdom.activity.CarterActivity;
import com.example.anshirui.wisdom.activity.CommodityActivity;
import com.example.anshirui.wisdom.activity.ManagementActivity;
import com.example.anshirui.wisdom.activity.OrderActivity;
import com.example.anshirui.wisdom.activity.PaymentActivity;
import com.example.anshirui.wisdom.activity.SiteActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class ShopTest extends AppTest {
    @Before
    public void fresh() {
        server.reset();
        loggedIn();
    }

    /** The activity the screen started next, built from the Intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The wait is needed because some screens start the next activity only after a server
        // reply arrives.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Taking the Intent removes it from the queue, so the next call to next sees only later
        // starts.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static View row(Activity a, int list, int position) {
        ListView l = a.findViewById(list);
        // getChildAt counts visible children only, so the position is shifted by the first visible
        // position. For example, position 7 with position 3 at the top is child 4. The wait holds
        // until that many children exist.
        waitFor(() -> l.getChildCount() > position - l.getFirstVisiblePosition());
        return l.getChildAt(position - l.getFirstVisiblePosition());
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * This returns the store's own map, so changes made through the app show up in it. It returns
     * null once no address has that ua_id, which is how the tests detect a deletion.
     */
    static Map<String, String> address(String ua) {
        for (Map<String, String> a : server.store.addresses) if (a.get("ua_id").equals(ua)) return a;
        return null;
    }

    @Test
    public void productShowsAndBuysTheChosenQuantity() {
        // The product the page should show is read from the store, so the expected name, price,
        // stock and info match the data.
        Store.Product p = server.store.product("2");
        CommodityActivity c = start(CommodityActivity.class, "eid", "2");
        waitFor(() -> text(c, R.id.text_views_epr1).equals(p.name));
        assertEquals(p.price, text(c, R.id.text_views_epr));
        assertEquals(String.valueOf(p.stock), text(c, R.id.textview_text12));
        assertEquals(p.info, text(c, R.id.text_views_epr2));
        // The count starts at 1. Reducing it gives the too-few toast, and two adds then bring it
        // to 3.
        c.findViewById(R.id.cart_pro_reduce).performClick();
        assertEquals("商品数不能小于1件", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.cart_pro_add).performClick();
        c.findViewById(R.id.cart_pro_add).performClick();
        assertEquals("3", text(c, R.id.cart_pro_count));
        // Buying writes a form for USER into the store and opens ManagementActivity. next waits
        // for that screen before the form is read.
        c.findViewById(R.id.button_textview_view_ed_sphen).performClick();
        next(c, ManagementActivity.class);
        assertEquals("3", server.store.forms.get(USER).get("number"));
        assertEquals("2", server.store.forms.get(USER).get("eid"));
        // An 11-digit entry is cut to its first nine characters in the count field.
        type(c, R.id.cart_pro_count, "12345678901");
        assertEquals("123456789", text(c, R.id.cart_pro_count));
        // a buy tapped before the product's details have arrived buys that product
        CommodityActivity early = Robolectric.buildActivity(CommodityActivity.class,
                new Intent(c, CommodityActivity.class).putExtra("eid", "1")).create().get();
        // early was only created, not set up, so the product's details never arrived. The buy must
        // still record eid 1 from the Intent extra.
        early.findViewById(R.id.button_textview_view_ed_sphen).performClick();
        next(early, ManagementActivity.class);
        assertEquals("1", server.store.forms.get(USER).get("eid"));
    }

    @Test
    public void orderShowsTheFormTakesThePickedAddressAndSubmits() {
        // The form the order screen reads is seeded directly: product 2, quantity 3.
        Map<String, String> form = new HashMap<>();
        form.put("eid", "2");
        form.put("number", "3");
        server.store.forms.put(USER, form);
        ManagementActivity m = start(ManagementActivity.class);
        // The wait is on the product name. The other fields come from the same reply.
        waitFor(() -> text(m, R.id.tv_good_name).equals("智能健康手环"));
        // Worked totals: 299.00 × 3 = 897.00, plus freight 10.00, gives 907.00 in both total
        // fields.
        assertEquals("299.00", text(m, R.id.textviews_home1));
        assertEquals("3", text(m, R.id.tv_pricesed));
        assertEquals("10.00", text(m, R.id.textviews_home5));
        assertEquals("907.00", text(m, R.id.textviews_home2));
        assertEquals("907.00", text(m, R.id.textviews_home3));
        // With no ua_id extra, the screen shows the default address.
        assertEquals("张明", text(m, R.id.textviews_name));
        assertEquals("北京市北京市朝阳区安康路8号", text(m, R.id.textviews_home));

        m.findViewById(R.id.linear_loute_ed).performClick();
        // Tapping the address row opens SiteActivity. Picking its second row (position 1) starts a
        // new ManagementActivity carrying ua_id "2".
        SiteActivity site = next(m, SiteActivity.class);
        View second = row(site, R.id.list_a, 1);
        ListView list = site.findViewById(R.id.list_a);
        list.performItemClick(second, 1, 1);
        ManagementActivity m2 = next(site, ManagementActivity.class);
        assertEquals("2", m2.getIntent().getStringExtra("ua_id"));
        // Both the product and the picked address must have loaded before the address line is
        // compared.
        waitFor(() -> text(m2, R.id.tv_good_name).equals("智能健康手环") && text(m2, R.id.textviews_name).equals("李秀兰"));
        assertEquals("河北省保定市莲池区东风路12号", text(m2, R.id.textviews_home));
        type(m2, R.id.et_user, "周末送货");
        // The count carries over from the form as 3, and one add makes it 4.
        assertEquals("3", text(m2, R.id.cart_pro_count));
        m2.findViewById(R.id.cart_pro_add).performClick();
        // Submitting records an order and opens PaymentActivity. The new order is the last entry
        // in store.orders.
        m2.findViewById(R.id.linear_layout_textView).performClick();
        next(m2, PaymentActivity.class);
        Map<String, String> o = server.store.orders.get(server.store.orders.size() - 1);
        assertEquals("2", o.get("ua_id"));
        assertEquals("2", o.get("eid"));
        assertEquals("4", o.get("buyCount"));
        // 299.00 × 4 = 1196.00, plus 10.00 freight, gives 1206.00.
        assertEquals("1206.00", o.get("totalPrices"));
        assertEquals("周末送货", o.get("leavemessage"));
    }

    @Test
    public void orderWithoutAddressAddsOne() {
        Map<String, String> form = new HashMap<>();
        form.put("eid", "2");
        form.put("number", "5");
        server.store.forms.put(USER, form);
        // With no addresses, the screen shows the add-address row linear_loute_eds and hides the
        // address row linear_loute_ed.
        server.store.addresses.clear();
        ActivityController<ManagementActivity> c = Robolectric.buildActivity(ManagementActivity.class).setup();
        ManagementActivity m = c.get();
        waitFor(() -> m.findViewById(R.id.linear_loute_eds).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, m.findViewById(R.id.linear_loute_ed).getVisibility());
        m.findViewById(R.id.linear_loute_eds).performClick();
        // The order screen is paused and stopped while AddActivity is in front. Restarting and
        // resuming it later is how it comes to show the new address.
        c.pause().stop();
        AddActivity add = next(m, AddActivity.class);
        type(add, R.id.ed_name, "王芳");
        type(add, R.id.ed_phone, "13900000005");
        type(add, R.id.ed_pro, "上海市");
        type(add, R.id.ed_city, "上海市");
        type(add, R.id.ed_dist, "徐汇区");
        type(add, R.id.ed_addr, "漕溪路3号");
        add.findViewById(R.id.save_a).performClick();
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After the restart, the wait ends when the new consignee appears, and the address row is
        // visible again.
        c.restart().resume();
        waitFor(() -> text(m, R.id.textviews_name).equals("王芳"));
        assertEquals(View.VISIBLE, m.findViewById(R.id.linear_loute_ed).getVisibility());
        assertEquals("上海市上海市徐汇区漕溪路3号", text(m, R.id.textviews_home));
        m.findViewById(R.id.linear_layout_textView).performClick();
        next(m, PaymentActivity.class);
        Map<String, String> o = server.store.orders.get(server.store.orders.size() - 1);
        assertEquals("王芳", o.get("consignee"));
        assertEquals("5", o.get("buyCount"));
        // 5 × 299.00 = 1495.00, plus 10.00 freight, gives 1505.00.
        assertEquals("1505.00", o.get("totalPrices"));
    }

    @Test
    public void paymentClosesByItsBackArrow() {
        // PaymentActivity is started with no extras, and its back arrow alone must finish it.
        PaymentActivity p = start(PaymentActivity.class);
        p.findViewById(R.id.iv_back_ed_inagment).performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void ordersListOpenDetailAndConfirmTheTappedOrder() {
        OrderActivity o = start(OrderActivity.class);
        View first = row(o, R.id.lsitview_opters, 0);
        assertEquals("2025020210053", text(first, R.id.textview_peart));
        assertEquals("上臂式电子血压计", text(first, R.id.tv_good_name_title));
        assertEquals("209.00", text(first, R.id.tv_prices));
        // relative_louter_yc is hidden on this order's row.
        assertEquals(View.GONE, first.findViewById(R.id.relative_louter_yc).getVisibility());
        ((ListView) o.findViewById(R.id.lsitview_opters)).performItemClick(first, 0, 0);
        Intent detail = shadowOf(o).getNextStartedActivity();
        assertEquals(CarterActivity.class.getName(), detail.getComponent().getClassName());
        // The first row's detail Intent carries oid "3". This is the same order that
        // orderDetailShowsEachField opens as store.orders index 2.
        assertEquals("3", detail.getStringExtra("oid"));

        View second = row(o, R.id.lsitview_opters, 1);
        assertEquals("3", text(second, R.id.textview_shou));
        // Tapping textview_textper_ed opens a dialog, and its negative button performs the
        // confirm.
        second.findViewById(R.id.textview_textper_ed).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The row is fetched again inside the wait, since the list redraws after the reply.
        waitFor(() -> "6".equals(text(row(o, R.id.lsitview_opters, 1), R.id.textview_shou)));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // Only the tapped order (store index 1) changes to status 6. Index 2, the first row's
        // order, keeps status 1.
        assertEquals("6", server.store.orders.get(1).get("oStatus"));
        assertEquals("1", server.store.orders.get(2).get("oStatus"));
    }

    @Test
    public void orderDetailShowsEachField() {
        Map<String, String> o = server.store.orders.get(2);
        CarterActivity c = start(CarterActivity.class, "oid", "3");
        waitFor(() -> text(c, R.id.tv_good_name).equals(o.get("pName")));
        assertEquals("交易未完成", text(c, R.id.textview_lout_view));
        assertEquals(o.get("consignee"), text(c, R.id.textview_lout_view1));
        assertEquals(o.get("mobile"), text(c, R.id.textview_lout_view2));
        assertEquals(o.get("address"), text(c, R.id.textview_lout_view3));
        assertEquals(o.get("shoppPrice"), text(c, R.id.textview_lout_view4));
        assertEquals(o.get("shoppPrice"), text(c, R.id.tv_prices));
        assertEquals(o.get("buyCount"), text(c, R.id.tv_pricesed));
        assertEquals(o.get("totalPrices"), text(c, R.id.textview_lout_view5));
        assertEquals(o.get("isFree"), text(c, R.id.textview_lout_view6));
        assertEquals(o.get("totalPrices"), text(c, R.id.id_per));
        assertEquals(o.get("orderNum"), text(c, R.id.tv_pricesed2));
        assertEquals(o.get("orderTime"), text(c, R.id.tv_pricesed3));
        // tv_pricesed4 shows "0" for this order.
        assertEquals("0", text(c, R.id.tv_pricesed4));
    }

    @Test
    public void addressesSetDefaultEditAndDelete() {
        // The controller is kept so the screen can be stopped and restarted around the edit
        // screen.
        ActivityController<AdministrationActivity> c = Robolectric.buildActivity(AdministrationActivity.class).setup();
        AdministrationActivity a = c.get();
        View second = row(a, R.id.lsitview_ofer, 1);
        assertEquals("李秀兰", text(second, R.id.textview_name));
        assertEquals("河北省保定市莲池区东风路12号", text(second, R.id.textview_home));
        ((CheckBox) second.findViewById(R.id.radioButton)).performClick();
        waitFor(() -> "1".equals(address("2").get("isdefault")));
        assertEquals("0", address("1").get("isdefault"));

        // texts2s on a row opens BianActivity to edit it. texts1, used below, deletes it.
        row(a, R.id.lsitview_ofer, 0).findViewById(R.id.texts2s).performClick();
        c.pause().stop();
        BianActivity b = next(a, BianActivity.class);
        // The editor is prefilled from address 1's fields.
        assertEquals("安康路8号", text(b, R.id.ed_addr));
        assertEquals("朝阳区", text(b, R.id.ed_dist));
        type(b, R.id.ed_addr, "安康路9号");
        b.findViewById(R.id.save_a).performClick();
        waitFor(b::isFinishing);
        c.restart().resume();
        // The edited street must show in the first row after the list screen resumes.
        waitFor(() -> text(row(a, R.id.lsitview_ofer, 0), R.id.textview_home).equals("北京市北京市朝阳区安康路9号"));

        row(a, R.id.lsitview_ofer, 1).findViewById(R.id.texts1).performClick();
        waitFor(() -> address("2") == null);
        // Two addresses minus the deleted one leaves a list of 1.
        waitFor(() -> ((ListView) a.findViewById(R.id.lsitview_ofer)).getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrolledAddressRowsShowAndActOnTheirOwnAddress() {
        // Copies of address 2 with ua_id 3 to 8 bring the book to eight addresses, so the last row
        // starts off screen.
        for (int i = 3; i <= 8; i++) {
            Map<String, String> a = new HashMap<>(address("2"));
            a.put("ua_id", "" + i);
            a.put("consignee", "收件人" + i);
            server.store.addresses.add(a);
        }
        AdministrationActivity a = start(AdministrationActivity.class);
        ListView l = a.findViewById(R.id.lsitview_ofer);
        row(a, R.id.lsitview_ofer, 0);
        // The list scrolls in 100-pixel steps. It stops as soon as position 7 is visible, or after
        // 20 steps.
        for (int k = 0; k < 20 && l.getLastVisiblePosition() < 7; k++) {
            l.scrollListBy(100);
            waitFor(() -> true);
        }
        // The row at position 7 must show and delete its own address (ua_id 8), leaving 7 in the
        // store.
        View last = row(a, R.id.lsitview_ofer, 7);
        assertEquals("收件人8", text(last, R.id.textview_name));
        last.findViewById(R.id.texts1).performClick();
        waitFor(() -> address("8") == null);
        assertEquals(7, server.store.addresses.size());

        AdministrationActivity b = start(AdministrationActivity.class);
        View first = row(b, R.id.lsitview_ofer, 0), second = row(b, R.id.lsitview_ofer, 1);
        first.findViewById(R.id.texts1).performClick();
        // Both deletes are tapped before either reply. The list must end with 5 addresses, address
        // 3 at the top, and address 2 gone.
        second.findViewById(R.id.texts1).performClick(); // before the first reply
        waitFor(() -> ((ListView) b.findViewById(R.id.lsitview_ofer)).getCount() == 5);
        assertEquals("收件人3", text(row(b, R.id.lsitview_ofer, 0), R.id.textview_name));
        assertEquals(null, address("2"));
    }
}
