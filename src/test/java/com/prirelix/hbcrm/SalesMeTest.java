/*
 * Checks the salesman's me tab and the sales-total report it opens. me() logs in and waits for the
 * customer outlines. It then switches to the me tab and waits until the year target and the total
 * are filled. The report test reads its rows through the adapter and queries a wider date range
 * and then a picked customer. It checks each total and finally the date error.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;

import com.prirelix.hbcrm.activities.CustomerListActivity;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.activities.SalesTotalActivity;
import com.prirelix.hbcrm.activities.SalesmanTabsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The salesman's "me" tab: targets, summary and the sales report by customer. */
public class SalesMeTest extends ScreenTestBase {

    private SalesmanTabsActivity me() {
        SalesmanTabsActivity tabs = next(login("sales01", "123456"), SalesmanTabsActivity.class);
        waitFor("customers", () -> ((HBApplication) tabs.getApplication()).getCustomerOutlines() != null);
        ((FragmentTabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tabSalesMe");
        // tv_year_t is null until the me tab is inflated, so the null check guards the text reads
        // after it.
        waitFor("targets and totals", () -> tabs.findViewById(R.id.tv_year_t) != null
                && text(tabs, R.id.tv_year_t).length() > 0 && text(tabs, R.id.tv_total).length() > 0);
        return tabs;
    }

    @Test
    public void targetsAreShownAgainstTheActualAmountsAndTheSalesTotal() {
        SalesmanTabsActivity tabs = me();
        assertEquals("sales01", text(tabs, R.id.tv_customer_name));
        assertEquals("600000.00", text(tabs, R.id.tv_year_t));
        assertEquals("180000.00", text(tabs, R.id.tv_q4_t));
        // Adds the four quarter actuals as BigDecimal so decimal text adds exactly, for example
        // 12000.50 plus 0.50 gives 12001.00. The year actual must equal this sum.
        BigDecimal quarters = BigDecimal.ZERO;
        for (int id : new int[] { R.id.tv_q1_p, R.id.tv_q2_p, R.id.tv_q3_p, R.id.tv_q4_p }) {
            quarters = quarters.add(new BigDecimal(text(tabs, id)));
        }
        assertEquals(new BigDecimal(text(tabs, R.id.tv_year_p)), quarters);
        assertEquals("42430.00 yuan", text(tabs, R.id.tv_total));
    }

    private static List<String> rows(SalesTotalActivity report) {
        ListView list = report.findViewById(R.id.lv_items);
        List<String> out = new ArrayList<String>();
        // A null adapter, as before the first query answers, gives an empty list instead of
        // failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add(texts(list.getAdapter().getView(i, null, list)).toString());
        }
        return out;
    }

    private static void query(SalesTotalActivity report) {
        // Resets the toasts so a later check sees only a toast raised by this query.
        ShadowToast.reset();
        report.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void reportListsCustomersForTheDatesAndNarrowsToAPickedCustomer() {
        SalesmanTabsActivity tabs = me();
        click(tabs, R.id.rl_sales_total);
        SalesTotalActivity report = next(tabs, SalesTotalActivity.class);
        assertEquals(report.getString(R.string.customer), text(report, R.id.tv_title));
        Calendar today = Calendar.getInstance();
        // The begin date defaults to the first of the current month, written as year.month.01 with
        // a two-digit month; Calendar months count from 0, hence the + 1.
        assertEquals(String.format("%d.%02d.01", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1), text(report, R.id.tv_date_begin));
        waitFor("this month", () -> rows(report).toString().contains("北京香精有限公司"));

        // After this begin-date pick the query covers both customers' orders: 27630.00 and
        // 14800.00 add up to the 42430.00 total, which matches the me tab.
        pickDate(report, R.id.rl_date_begin, 200);
        query(report);
        waitFor("all orders", () -> rows(report).toString().equals("[[北京香精有限公司, 15, 27630.00], [Apex Flavors, 11, 14800.00]]"));
        assertEquals("42430.00", text(report, R.id.tv_total_value));

        click(report, R.id.rl_c);
        CustomerListActivity picker = openPicker(report);
        pickCustomer(picker, "Apex Flavors");
        returnResult(report, picker);
        assertEquals("Apex Flavors", text(report, R.id.tv_customer));
        query(report);
        // Narrowing to the picked customer leaves one row, and the total becomes that customer's
        // 14800.00.
        waitFor("one customer", () -> rows(report).size() == 1);
        assertEquals("14800.00", text(report, R.id.tv_total_value));

        // These two picks give a range that the report refuses; the date error toast is there as
        // soon as the click returns, so no wait is needed.
        pickDate(report, R.id.rl_date_begin, 0);
        pickDate(report, R.id.rl_date_end, 10);
        query(report);
        assertEquals(report.getString(R.string.msg_date_error), ShadowToast.getTextOfLatestToast());
    }
}
