/*
 * Exercises the customer's own tab through Robolectric. Each test logs in as a customer, opens one
 * entry of the tab and follows it into the screen it starts: company info, the sales report, the
 * order lists, an order's detail or sample feedback. Screens fill in after the click that opens
 * them, so the helpers poll with waitFor until the needed views and adapters hold data, and only
 * then do the tests assert. Rows are built straight from the adapter, so the assertions hold
 * whichever rows are on screen. The feedback test ends by opening a fresh detail screen that must
 * read back what the feedback screen just sent.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;

import com.prirelix.hbcrm.activities.CustomerInfoActivity;
import com.prirelix.hbcrm.activities.CustomerTabsActivity;
import com.prirelix.hbcrm.activities.FeedbackHistoryActivity;
import com.prirelix.hbcrm.activities.OrderDetailsActivity;
import com.prirelix.hbcrm.activities.OrderManagementActivity;
import com.prirelix.hbcrm.activities.SalesTotalActivity;
import com.prirelix.hbcrm.activities.SampleFeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The customer's "me" tab and the screens it opens. */
public class CustomerMeTest extends ScreenTestBase {

    /**
     * Every test starts here, and it must return before any view of the tab is read. It logs in
     * with the shared password, switches the host to the tag "tabCustomerMe" and waits for the
     * profile to fill in.
     */
    private CustomerTabsActivity me(String user) {
        CustomerTabsActivity tabs = next(login(user, "123456"), CustomerTabsActivity.class);
        ((FragmentTabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tabCustomerMe");
        // The summed lengths are above zero when at least one of the rank text and the name text
        // is filled. The total must also be non-empty, so a half-loaded header doesn't pass.
        waitFor("profile", () -> tabs.findViewById(R.id.tv_total) != null && text(tabs, R.id.tv_total).length() > 0
                && text(tabs, R.id.tv_rank_central).length() + text(tabs, R.id.tv_customer_name).length() > 0);
        return tabs;
    }

    private static ListView orders(OrderManagementActivity screen, int expected) {
        // A lambda can only capture effectively final locals, so the found list goes into a
        // one-slot array that the condition can assign and the method can return afterwards.
        ListView[] list = new ListView[1];
        waitFor(expected + " orders", () -> (list[0] = screen.findViewById(R.id.lv_order_items)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getCount() == expected && list[0].getChildCount() > 0);
        return list[0];
    }

    /** The row of the order with that number, as the list draws it. */
    private static View orderRow(ListView list, String orderId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row, so rows that are
            // off screen can be searched too. It also means each call binds a new view.
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(orderId)) {
                return row;
            }
        }
        // A missing order fails the test here rather than returning null. Callers can therefore
        // use the row at once.
        throw new AssertionError(orderId + " not listed");
    }

    @Test
    public void profileShowsNameLevelSummaryAndOpensCompanyInfo() {
        CustomerTabsActivity tabs = me("cust01");
        assertEquals("北京香精有限公司", text(tabs, R.id.tv_customer_name));
        assertEquals(tabs.getString(R.string.vip_gold), text(tabs, R.id.tv_vip_rank));
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.iv_vip_rank).getVisibility());
        // SO1001 (today, 6000) and SO1002 (20 days ago, 8280) when that day is in this month
        String thisMonth = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) > 20 ? "14280.00" : "6000.00";
        assertEquals(thisMonth + " yuan", text(tabs, R.id.tv_this_month));

        click(tabs, R.id.rl_customer_info);
        CustomerInfoActivity info = next(tabs, CustomerInfoActivity.class);
        waitFor("basic info", () -> info.findViewById(R.id.tv_account) != null && text(info, R.id.tv_account).equals("cust01"));
        assertEquals("北京香精有限公司", text(info, R.id.tv_title));
        assertEquals("Li Na", text(info, R.id.tv_contact_person));
        FragmentTabHost host = info.findViewById(android.R.id.tabhost);
        // The "other" page is a second tab in the same host; its views are only waited for after
        // the tab is switched.
        host.setCurrentTabByTag("tabInfoOther");
        waitFor("other info", () -> info.findViewById(R.id.tv_bank) != null && text(info, R.id.tv_bank).length() > 0);
        assertEquals("Beverage,Dairy", text(info, R.id.tv_interested_fields));
        // a customer sees no order rows of his own on this screen
        assertEquals(View.GONE, info.findViewById(R.id.ll_orders).getVisibility());
    }

    private static List<String> reportRow(SalesTotalActivity report, String name) {
        ListView rows = report.findViewById(R.id.lv_items);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            List<String> row = texts(rows.getAdapter().getView(i, null, rows));
            if (row.contains(name)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void salesReportListsProductsForTheChosenDates() {
        CustomerTabsActivity tabs = me("cust01");
        click(tabs, R.id.rl_sales_total);
        SalesTotalActivity report = next(tabs, SalesTotalActivity.class);
        waitFor("report", () -> report.findViewById(R.id.lv_items) != null && ((ListView) report.findViewById(R.id.lv_items)).getAdapter() != null);
        assertEquals(report.getString(R.string.product), text(report, R.id.tv_title));
        assertEquals("[Orange Essence, 2, 6000.00]", reportRow(report, "Orange Essence").toString());

        pickDate(report, R.id.rl_date_begin, 200);
        // The confirm control sits in the action bar's custom view, not in the layout, so it is
        // reached through getActionBar().getCustomView().
        report.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        // The reload isn't observed directly. The wait repeats until the same product's row shows
        // the totals for the wider range: 6 units and 15600.00 against 2 and 6000.00 before.
        waitFor("wider report", () -> reportRow(report, "Orange Essence").toString().equals("[Orange Essence, 6, 15600.00]"));
        assertTrue(reportRow(report, "Milk Flavor") != null);
    }

    @Test
    public void orderRowsOpenTheirTabAndAnEmptyListPromptsTheCatalogue() {
        CustomerTabsActivity tabs = me("cust01");
        click(tabs, R.id.ll_order_all);
        ListView all = orders(next(tabs, OrderManagementActivity.class), 6);
        View salesCard = orderRow(all, "SO1001");
        // Binding the sample card after the sales card is what the next check depends on: the
        // sales card's inner rows must still draw as sales rows once a card of the other kind has
        // been built.
        orderRow(all, "SP1001"); // a sample order's card is bound after it
        ListView items = salesCard.findViewById(R.id.lv_items); // the sales card's rows redraw with their own kind
        assertTrue(texts(items.getAdapter().getView(0, null, items)).contains(tabs.getString(R.string.unit_yuan_per) + "KG"));
        click(tabs, R.id.ll_order_sales);
        ListView sales = orders(next(tabs, OrderManagementActivity.class), 4);
        List<String> newest = texts(sales.getChildAt(0));
        // The first child is the newest order, so the list is checked to be sorted newest first as
        // well as filled.
        assertTrue(newest.toString(), newest.contains("SO1001") && newest.contains("Orange Essence") && newest.contains("6000.00"));
        click(tabs, R.id.ll_order_sample);
        ListView samples = orders(next(tabs, OrderManagementActivity.class), 2);
        assertTrue(texts(samples.getChildAt(0)).contains(tabs.getString(R.string.order_samples)));

        CustomerTabsActivity empty = me("cust04");
        click(empty, R.id.ll_order_all);
        OrderManagementActivity none = next(empty, OrderManagementActivity.class);
        waitFor("prompt", () -> none.findViewById(R.id.rl_me_prompt) != null && none.findViewById(R.id.rl_me_prompt).getVisibility() == View.VISIBLE);
        click(none, R.id.btn_go_around);
        Intent catalogue = shadowOf(none).getNextStartedActivity();
        assertEquals(CustomerTabsActivity.class.getName(), catalogue.getComponent().getClassName());
        assertEquals("tabCustomerCategory", catalogue.getStringExtra("keyBundleTab"));
    }

    @Test
    public void orderDetailsShowHeaderItemsReceiverAndShipping() {
        CustomerTabsActivity tabs = me("cust01");
        click(tabs, R.id.ll_order_sales);
        OrderManagementActivity screen = next(tabs, OrderManagementActivity.class);
        ListView sales = orders(screen, 4);
        View row = orderRow(sales, "SO1002");
        sales.performItemClick(row, 1, 0);
        OrderDetailsActivity detail = next(screen, OrderDetailsActivity.class);
        waitFor("order", () -> text(detail, R.id.tv_order_number).equals("SO1002"));
        assertEquals(detail.getString(R.string.order_state_goods_sent), text(detail, R.id.tv_order_status));
        // The total 8280.00 matches the second order used in the month sum of the profile test.
        assertEquals("8280.00", text(detail, R.id.tv_totaol_price));
        assertEquals("Li Na", text(detail, R.id.tv_receiver_value));
        List<String> all = texts(detail.getWindow().getDecorView());
        assertTrue(all.toString(), all.contains("Vanilla Powder") && all.contains("Lemon Powder"));
        ListView delivery = detail.findViewById(R.id.lv_delivery);
        assertEquals(1, delivery.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom_bar).getVisibility());

        // a tap on one of an order's items opens the same detail
        ((ListView) row.findViewById(R.id.lv_items)).performItemClick(null, 0, 0);
        // Unlike the whole-row tap, this path is checked through the started-for-result intent,
        // and only its order number extra is compared.
        assertEquals("SO1002", shadowOf(screen).getNextStartedActivityForResult().intent.getStringExtra("keyBundleData"));
    }

    @Test
    public void feedbackOnASentSampleIsStoredAndListedInItsHistory() {
        CustomerTabsActivity tabs = me("cust01");
        click(tabs, R.id.ll_order_sample);
        OrderManagementActivity screen = next(tabs, OrderManagementActivity.class);
        ListView samples = orders(screen, 2);
        View row = orderRow(samples, "SP1001");
        // The feedback area shows on this sample card, which lets the button below be clicked.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_feed_back).getVisibility());
        row.findViewById(R.id.btn_feed_back).performClick();
        SampleFeedBackActivity feedback = next(screen, SampleFeedBackActivity.class);
        // Choosing "not satisfied" must reveal the text box, and continuing with it empty must
        // only raise the hint toast.
        click(feedback, R.id.rb_not_satisfied);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ll_not_satisfied).getVisibility());
        click(feedback, R.id.btn_continue);
        assertEquals(feedback.getString(R.string.msg_feedback_empty_hint), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_feed_back, "Too sweet, try less sugar");
        click(feedback, R.id.btn_continue);
        // Success comes back as a toast after the send, so it is waited for rather than read at
        // once.
        waitForToast(feedback.getString(R.string.msg_feed_back_success));
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());

        // The detail is built directly with the order number extra instead of through navigation,
        // so it can only show the feedback by loading it again.
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("keyBundleData", "SP1001")).setup().get();
        waitFor("feedback", () -> detail.findViewById(R.id.rl_feedback).getVisibility() == View.VISIBLE);
        assertEquals("Too sweet, try less sugar", text(detail, R.id.tv_fb_c));
        assertEquals(detail.getString(R.string.sample_not_satisfied), text(detail, R.id.tv_fb_sat));
        click(detail, R.id.btn_fb_history);
        FeedbackHistoryActivity history = next(detail, FeedbackHistoryActivity.class);
        ListView entries = history.findViewById(R.id.lv_history);
        // Exactly one entry is expected, the feedback sent above.
        assertEquals(1, entries.getAdapter().getCount());
        assertTrue(texts(entries.getAdapter().getView(0, null, entries)).contains("Too sweet, try less sugar"));
    }

}
