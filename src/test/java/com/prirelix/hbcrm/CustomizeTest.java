/*
 * Exercises the customise tab for both roles: the request list, the request form with its
 * validation order, the value picker, the detail screen and the salesman's customer filter.
 * openTab logs in, selects the tab and stores the tabs activity in a shared field that the tests
 * read afterwards. Form tests go through submitExpecting, which checks one toast per missing field
 * and that nothing was started. The sequence of expected messages therefore pins the order in
 * which the form validates. pick() and the picker helpers carry each chosen value back to the form
 * before the next step reads it.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.prirelix.hbcrm.activities.CustomerListActivity;
import com.prirelix.hbcrm.activities.CustomerTabsActivity;
import com.prirelix.hbcrm.activities.CustomizeDetailActivity;
import com.prirelix.hbcrm.activities.CustomizeItemsEditActivity;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.activities.ProductCustomizeActivity;
import com.prirelix.hbcrm.activities.ResultSuccessActivity;
import com.prirelix.hbcrm.activities.SalesmanTabsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The customise tab of both roles, its request form, detail and value picker. */
public class CustomizeTest extends ScreenTestBase {

    /**
     * Set only by openTab, so a test must call openTab before it reads this field.
     */
    private FragmentActivity tabs;

    private ListView openTab(String user, Class<? extends FragmentActivity> tabsClass, String tab, int expected) {
        tabs = next(login(user, "123456"), tabsClass);
        // Customer picking relies on the application's customer outlines, which only become
        // non-null after the first tab loads. Selecting another tab before that could leave the
        // picker without data.
        if (tabsClass == SalesmanTabsActivity.class) { // the customer picker reads the list the first tab loads
            waitFor("customers", () -> ((HBApplication) tabs.getApplication()).getCustomerOutlines() != null);
        }
        ((FragmentTabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tab);
        return awaitRequests(tabs, expected);
    }

    private static ListView awaitRequests(Activity tabs, int expected) {
        ListView[] list = new ListView[1];
        // When zero requests are expected, the empty prompt must become visible, since a count of
        // zero alone can't tell "loaded and empty" from "not loaded yet". Otherwise the count must
        // match and rows must be laid out.
        waitFor(expected + " requests", () -> (list[0] = tabs.findViewById(R.id.lv_customize_items)) != null
                && (expected == 0 ? tabs.findViewById(R.id.rl_customize_prompt).getVisibility() == View.VISIBLE
                : list[0].getAdapter() != null && list[0].getAdapter().getCount() == expected && list[0].getChildCount() > 0));
        return list[0];
    }

    /**
     * Only laid-out children are read, and only the first text of each, which is the flavour
     * label. Rows below the visible area are not included.
     */
    private static List<String> flavors(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)).get(0));
        }
        return out;
    }

    /** Opens the value picker from the form row and takes the given entries. */
    private static CustomizeItemsEditActivity pick(Activity form, int row, int... positions) {
        click(form, row);
        CustomizeItemsEditActivity picker = next(form, CustomizeItemsEditActivity.class);
        // The picker shows either a grid that allows several choices, confirmed with Done, or a
        // list where a single tap chooses. In list mode only the first position is used and any
        // others are ignored.
        if (picker.findViewById(R.id.gv_fields).getVisibility() == View.VISIBLE) {
            GridView grid = picker.findViewById(R.id.gv_fields);
            waitFor("values", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
            for (int p : positions) {
                grid.performItemClick(null, p, 0);
            }
            click(picker, R.id.btn_done);
        } else {
            ListView list = picker.findViewById(R.id.lv_items);
            waitFor("values", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            list.performItemClick(null, positions[0], 0);
        }
        // The chosen value reaches the form only once the picker's result is handed back. Form
        // fields are read only after this.
        returnResult(form, picker);
        return picker;
    }

    private static void submitExpecting(Activity form, int message) {
        // Toasts are reset first so the latest toast can only come from this click, not from an
        // earlier step.
        ShadowToast.reset();
        click(form, R.id.btn_create_order);
        assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
        // A rejected submit must not start any screen, such as the success screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    private static void typeLeaving(Activity form, int id, String text) {
        EditText edit = form.findViewById(id);
        focus(form, edit);
        edit.setText(text);
        // Moving focus to the description field is what triggers the check. The description itself
        // is never validated by this helper.
        focus(form, form.findViewById(R.id.et_sample_description)); // the focus check runs on leaving
    }

    @Test
    public void customerCreatesARequestAndTheTabListsIt() {
        ListView list = openTab("cust01", CustomerTabsActivity.class, "tabCustomerCustomize", 2);
        // Each row is the perfume label, a colon, then the flavour, in list order.
        assertEquals("[" + tabs.getString(R.string.customize_perfume) + ":Butter, " + tabs.getString(R.string.customize_perfume) + ":Peach]", flavors(list).toString());
        tabs.getActionBar().getCustomView().findViewById(R.id.iv_add).performClick();
        ProductCustomizeActivity form = next(tabs, ProductCustomizeActivity.class);
        waitFor("receiver", () -> text(form, R.id.et_sample_receiver).equals("Li Na"));
        assertEquals("13900000001", text(form, R.id.et_sample_phone));
        assertEquals(View.GONE, form.findViewById(R.id.rl_customer).getVisibility());

        submitExpecting(form, R.string.msg_please_input_valid_info); // flavor is the first empty field
        typeLeaving(form, R.id.et_flavor, "Mango");
        EditText quantity = form.findViewById(R.id.et_quantity);
        // "00" counts as zero and raises the field error. This shows the quantity is checked on
        // leaving the field, not only on submit.
        typeLeaving(form, R.id.et_quantity, "00");
        assertEquals(form.getString(R.string.msg_please_input_valid_info), String.valueOf(quantity.getError()));
        // 30000000000 is above Integer.MAX_VALUE (2147483647), and still no error is expected on
        // the field.
        typeLeaving(form, R.id.et_quantity, "30000000000"); // more than an int holds
        assertNull(quantity.getError());
        typeLeaving(form, R.id.et_quantity, "300");
        // From here each submit names the next missing field, so the form checks area, then shape,
        // then price.
        submitExpecting(form, R.string.msg_please_choose_area);
        // Positions 0 and 2 of the grid give two fields, joined with a comma and no space.
        pick(form, R.id.rl_applied_area, 0, 2);
        assertEquals("Beverage,Dairy", text(form, R.id.tv_applied_area));
        submitExpecting(form, R.string.msg_please_choose_shape);
        pick(form, R.id.rl_shape, 1);
        assertEquals("Powder", text(form, R.id.tv_shape));
        submitExpecting(form, R.string.msg_please_choose_price);
        pick(form, R.id.rl_factory_price, 2);
        assertEquals("600以上", text(form, R.id.tv_factory_price));
        type(form, R.id.et_sample_description, "For smoothies");
        click(form, R.id.btn_create_order);

        ResultSuccessActivity result = next(form, ResultSuccessActivity.class);
        assertEquals(result.getString(R.string.view_customization), text(result, R.id.btn_view_orders));
        click(result, R.id.btn_view_orders);
        CustomerTabsActivity back = next(result, CustomerTabsActivity.class);
        // Returning to the tab reloads it: one more request than the 2 seen at the start, with the
        // new one first.
        ListView refreshed = awaitRequests(back, 3);
        assertEquals(tabs.getString(R.string.customize_perfume) + ":Mango", flavors(refreshed).get(0));

        // the detail reads back what the form sent
        refreshed.performItemClick(refreshed.getChildAt(0), 0, 0);
        CustomizeDetailActivity detail = next(back, CustomizeDetailActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_flavor).equals("Mango"));
        assertEquals("Beverage,Dairy", text(detail, R.id.tv_fields));
        assertEquals("Powder", text(detail, R.id.tv_characters));
        assertEquals("300" + detail.getString(R.string.unit_g), text(detail, R.id.tv_need_samples_amount));
        assertEquals(detail.getString(R.string.yes), text(detail, R.id.tv_need_products));
        // The detail builds its own text from the price level plus the unit, so it differs from
        // the text shown on the form.
        assertEquals("600" + detail.getString(R.string.unit_yuan_per) + "KG以上", text(detail, R.id.tv_highest_price));
        assertEquals("For smoothies", text(detail, R.id.tv_remark));
    }

    @Test
    public void detailShowsANonNaturalRequest() {
        ListView list = openTab("cust01", CustomerTabsActivity.class, "tabCustomerCustomize", 2);
        // The first child is the first request listed at the start of the test above.
        list.performItemClick(list.getChildAt(0), 0, 0);
        CustomizeDetailActivity detail = next(tabs, CustomizeDetailActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_flavor).equals("Butter"));
        assertEquals(detail.getString(R.string.no), text(detail, R.id.tv_need_products));
        assertEquals("91-120" + detail.getString(R.string.unit_yuan_per) + "KG", text(detail, R.id.tv_highest_price));
        assertEquals("Bakery", text(detail, R.id.tv_fields));
    }

    @Test
    public void emptyTabPromptsAndBothEntriesOpenTheForm() {
        // This customer has no requests, so openTab waits for the empty prompt, not for rows.
        openTab("cust04", CustomerTabsActivity.class, "tabCustomerCustomize", 0);
        click(tabs, R.id.btn_begin_customize);
        next(tabs, ProductCustomizeActivity.class);
        ((FragmentTabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tabCustomerCategory");
        // The catalogue tab supplies its own action bar view, so the wait repeats until the
        // customise entry exists in it.
        waitFor("catalogue bar", () -> tabs.getActionBar().getCustomView().findViewById(R.id.tv_customize) != null);
        tabs.getActionBar().getCustomView().findViewById(R.id.tv_customize).performClick();
        next(tabs, ProductCustomizeActivity.class);
    }

    @Test
    public void salesmanMustPickTheCustomerOfARequest() {
        openTab("sales01", SalesmanTabsActivity.class, "tabSalesmanCustomize", 3);
        tabs.getActionBar().getCustomView().findViewById(R.id.iv_add).performClick();
        ProductCustomizeActivity form = next(tabs, ProductCustomizeActivity.class);
        waitFor("receiver", () -> text(form, R.id.et_sample_receiver).length() > 0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_customer).getVisibility());
        typeLeaving(form, R.id.et_flavor, "Cola");
        typeLeaving(form, R.id.et_quantity, "100");
        typeLeaving(form, R.id.et_sample_address, "5 River Street, Guangzhou"); // a salesman has no address of his own
        submitExpecting(form, R.string.msg_please_choose_customer);

        click(form, R.id.rl_customer);
        CustomerListActivity picker = openPicker(form);
        pickCustomer(picker, "Delta Foods");
        // As with pick(), the chosen customer appears on the form only once the picker's result is
        // handed back.
        returnResult(form, picker);
        assertEquals("Delta Foods", text(form, R.id.tv_customer));
        pick(form, R.id.rl_applied_area, 1);
        pick(form, R.id.rl_shape, 0);
        click(form, R.id.rb_n); // another kind clears a chosen price
        // The price is picked only after the kind is switched, because switching clears a price
        // chosen before it.
        pick(form, R.id.rl_factory_price, 0);
        assertEquals("0-60", text(form, R.id.tv_factory_price));
        click(form, R.id.btn_create_order);
        ResultSuccessActivity result = next(form, ResultSuccessActivity.class);
        click(result, R.id.btn_view_orders);
        // The salesman's tab reloads with the new request added to the 3 seen before.
        awaitRequests(next(result, SalesmanTabsActivity.class), 4);
    }

    @Test
    public void salesmanNarrowsTheListToOneCustomerAndClearsIt() {
        ListView list = openTab("sales01", SalesmanTabsActivity.class, "tabSalesmanCustomize", 3);
        assertTrue(texts(list.getChildAt(2)).contains("Apex Flavors"));
        View filter = tabs.getActionBar().getCustomView().findViewById(R.id.tv_filter);
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.performClick();
        CustomerListActivity picker = openPicker(tabs);
        pickCustomer(picker, "Apex Flavors");
        returnResult(tabs, picker);
        // Handing the chosen customer back to the tab narrows the list from 3 requests to that
        // customer's 1.
        waitFor("one request", () -> list.getAdapter().getCount() == 1);
        assertEquals("Apex Flavors", text(tabs, R.id.tv_search));
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).contains("Apex Flavors"));

        // The search button clears the filter: the full 3 return and the search bar hides.
        click(tabs, R.id.ib_search);
        waitFor("all requests", () -> list.getAdapter().getCount() == 3);
        assertEquals(View.GONE, tabs.findViewById(R.id.rl_search).getVisibility());
    }

    @Test
    public void pickerClearsItsTextBoxAndBackCancels() {
        // The picker is started directly with an edit type, prefilled text and a title, as the
        // form would pass them.
        Intent intent = new Intent().putExtra("keyBundleEditType", 9).putExtra("keyBundleData", "note")
                .putExtra("keyBundleTitle", R.string.customize_details);
        CustomizeItemsEditActivity picker = Robolectric.buildActivity(CustomizeItemsEditActivity.class, intent).setup().get();
        View clear = picker.findViewById(R.id.iv_clear);
        // The clear icon shows because the box starts with the prefilled text.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", text(picker, R.id.et_contents));
        // Emptying the box hides the icon as INVISIBLE, not GONE; typing again shows it.
        assertEquals(View.INVISIBLE, clear.getVisibility());
        type(picker, R.id.et_contents, "x");
        assertEquals(View.VISIBLE, clear.getVisibility());
        picker.getActionBar().getCustomView().findViewById(R.id.btn_back).performClick();
        assertTrue(picker.isFinishing());
        // Back from the action bar finishes the picker with RESULT_CANCELED, so a caller gets no
        // value.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
