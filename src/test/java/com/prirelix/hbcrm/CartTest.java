/*
 * Robolectric screen tests of the customer's cart, built on ScreenTestBase helpers. Each test logs
 * in, opens the cart tab and drives its rows by clicks and typing. It then checks totals and the
 * list and, by leaving and reopening the tab, what was kept. Later tests go on through the order
 * confirmation and the receiver editor to the result screen and the order list. Rows are read by
 * child index, so every step waits until the list shows the expected children.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.prirelix.hbcrm.activities.AddressInfoEditActivity;
import com.prirelix.hbcrm.activities.CustomerTabsActivity;
import com.prirelix.hbcrm.activities.CustomizeItemsEditActivity;
import com.prirelix.hbcrm.activities.OrderConfirmActivity;
import com.prirelix.hbcrm.activities.OrderManagementActivity;
import com.prirelix.hbcrm.activities.ResultSuccessActivity;

import org.junit.Test;

/** The customer's cart tab, the order confirmation and the result screen. */
public class CartTest extends ScreenTestBase {

    private CustomerTabsActivity tabs;
    private ListView lines;

    /** Logs in and opens the cart tab; seeded cart of cust01: Orange Essence 2 x 25 kg drum at 120, Vanilla Powder 1 x 4 x 5 kg box at 88. */
    private void openCart(String user, int expectedLines) {
        tabs = next(login(user, "123456"), CustomerTabsActivity.class);
        showCart(expectedLines);
    }

    private void showCart(int expectedLines) {
        ((FragmentTabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tabCustomerCart");
        // The wait ends on either the empty layout or a set adapter with exactly expectedLines
        // children; row(i) needs those children in place.
        waitFor("cart", () -> (lines = tabs.findViewById(R.id.lv_cart)) != null
                && (tabs.findViewById(R.id.rl_cart_empty).getVisibility() == View.VISIBLE
                || lines.getAdapter() != null && lines.getChildCount() == expectedLines));
    }

    private View row(int i) {
        return lines.getChildAt(i);
    }

    private String total() {
        return text(tabs, R.id.tv_total_price);
    }

    private void leaveAndReopenCart(int expectedLines) {
        ((FragmentTabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tabCustomerMe");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        showCart(expectedLines);
    }

    @Test
    public void cartListsItemsAndAnEmptyCartShowsTheEmptyLayout() {
        openCart("cust01", 2);
        // Row texts in order: name, sales number, specification, unit price, unit text with the
        // upper-cased abbreviation, minus, quantity, plus.
        assertEquals("[Orange Essence, HB-1001, 25 kg drum, 120.00, " + tabs.getString(R.string.unit_yuan_per) + "KG, -, 2, +]",
                texts(row(0)).toString());

        // chan01's cart has no lines, so showCart ends on the empty layout.
        openCart("chan01", 0);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.rl_cart_empty).getVisibility());
        assertEquals(View.INVISIBLE, tabs.findViewById(R.id.rl_bottom_bar).getVisibility());
    }

    @Test
    public void quantityChangesFollowTheTotalAndReachTheServer() {
        openCart("cust01", 2);
        // Ticking a row adds its line total: 2 x 120 x 25 kg = 6000.00.
        row(0).findViewById(R.id.cb_check).performClick();
        assertEquals("6000.00", total());
        // Plus makes the quantity 3, so the line is 3 x 120 x 25 = 9000.00.
        row(0).findViewById(R.id.ll_plus_1).performClick();
        assertEquals("3", ((EditText) row(0).findViewById(R.id.et_amount)).getText().toString());
        assertEquals("9000.00", total());
        row(1).findViewById(R.id.ll_minus_1).performClick(); // 1 stays 1
        EditText typed = row(1).findViewById(R.id.et_amount);
        focus(tabs, typed);
        // setText runs the row's QuantityTextWatcher, which stores 4 on Vanilla Powder; the row is
        // not ticked, so the total is not recomputed yet.
        typed.setText("4");
        // Ticking it adds 4 x 88 x 20 kg = 7040, so the total is 9000 + 7040 = 16040.00.
        row(1).findViewById(R.id.cb_check).performClick();
        assertEquals("16040.00", total());

        // After the tab is rebuilt both quantities remain, so the plus click and the typed value
        // were both kept.
        leaveAndReopenCart(2);
        assertEquals("3", ((EditText) row(0).findViewById(R.id.et_amount)).getText().toString());
        assertEquals("4", ((EditText) row(1).findViewById(R.id.et_amount)).getText().toString());
    }

    @Test
    public void aReusedRowKeepsEachItemsTickAndQuantity() {
        openCart("cust01", 2);
        // Row 0 is bound to Orange Essence; ticking it and then passing it to getView for position
        // 1 is what ListView does when it recycles a row.
        View reused = row(0);
        reused.findViewById(R.id.cb_check).performClick();
        lines.getAdapter().getView(1, reused, lines); // the list binds the row to Vanilla Powder
        // The tick follows the item, so the recycled row shows Vanilla Powder unticked.
        assertFalse(((CheckBox) reused.findViewById(R.id.cb_check)).isChecked());
        EditText typed = reused.findViewById(R.id.et_amount);
        focus(tabs, typed);
        // This goes only to Vanilla Powder's watcher; had Orange Essence's watcher stayed on the
        // row, its quantity would become 7 too, which the asserts below rule out.
        typed.setText("7");
        lines.getAdapter().getView(0, reused, lines); // and back to Orange Essence
        assertTrue(((CheckBox) reused.findViewById(R.id.cb_check)).isChecked());
        // Back on Orange Essence, the tick and the 2 return, and the total stays 6000.00 because
        // Vanilla Powder's 7 is unticked.
        assertEquals("2", typed.getText().toString());
        assertEquals("6000.00", total());

        leaveAndReopenCart(2);
        assertEquals("2", ((EditText) row(0).findViewById(R.id.et_amount)).getText().toString());
        assertEquals("7", ((EditText) row(1).findViewById(R.id.et_amount)).getText().toString());
    }

    @Test
    public void editModeDeletesItemsUntilTheCartIsEmpty() {
        openCart("cust01", 2);
        // Edit mode is switched from the action bar's custom view, not from the tab's layout.
        View edit = tabs.getActionBar().getCustomView().findViewById(R.id.tv_right);
        edit.performClick();
        waitFor("delete buttons", () -> row(0).findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE);
        row(0).findViewById(R.id.btn_delete).performClick();
        waitFor("one line", () -> lines.getChildCount() == 1);
        leaveAndReopenCart(1);
        assertTrue(texts(row(0)).contains("Vanilla Powder"));

        edit = tabs.getActionBar().getCustomView().findViewById(R.id.tv_right);
        edit.performClick();
        waitFor("delete button", () -> row(0).findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE);
        row(0).findViewById(R.id.btn_delete).performClick();
        // With the last line gone, the empty layout is checked at once, with no wait.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.rl_cart_empty).getVisibility());
        leaveAndReopenCart(0);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.rl_cart_empty).getVisibility());
    }

    @Test
    public void selectAllTotalsEveryLineAndUncheckingOneClearsIt() {
        openCart("cust01", 2);
        CheckBox all = tabs.findViewById(R.id.cb_select_all);
        all.performClick();
        // The rows are ticked after the click, so the wait is on the second row's box.
        waitFor("rows checked", () -> ((CheckBox) row(1).findViewById(R.id.cb_check)).isChecked());
        assertEquals("7760.00", total()); // 2*120*25 + 1*88*20
        // Unticking Orange Essence clears select all and leaves 1 x 88 x 20 = 1760.00.
        row(0).findViewById(R.id.cb_check).performClick();
        assertFalse(all.isChecked());
        assertEquals("1760.00", total());
        row(0).findViewById(R.id.cb_check).performClick();
        assertTrue(all.isChecked());
    }

    @Test
    public void submitWithNothingCheckedOnlyWarns() {
        openCart("cust01", 2);
        click(tabs, R.id.btn_submit);
        assertEquals(tabs.getString(R.string.msg_please_choose_items), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }

    /**
     * Ticks only Orange Essence and submits, so the confirmation carries one 6000.00 line; it
     * returns once the receiver has loaded.
     */
    private OrderConfirmActivity confirmFirstLine() {
        openCart("cust01", 2);
        row(0).findViewById(R.id.cb_check).performClick();
        click(tabs, R.id.btn_submit);
        OrderConfirmActivity confirm = next(tabs, OrderConfirmActivity.class);
        waitFor("receiver", () -> text(confirm, R.id.tv_receiver_value).length() > 0);
        return confirm;
    }

    /** The row's text box as the list shows it now: the adapter makes new rows on every layout. */
    private static EditText addressRow(AddressInfoEditActivity address, int i) {
        ListView rows = address.findViewById(R.id.lv_info);
        // Three rows in order: name, phone and address, as the receiver array fills them in a
        // later test.
        waitFor("address rows", () -> rows.getChildCount() == 3);
        return rows.getChildAt(i).findViewById(R.id.et_contents);
    }

    @Test
    public void confirmationEditsTheReceiverAndPlacesTheOrder() {
        OrderConfirmActivity confirm = confirmFirstLine();
        assertEquals("6000.00", text(confirm, R.id.tv_totaol_price_1));
        assertEquals("Li Na", text(confirm, R.id.tv_receiver_value));
        assertEquals("13900000001", text(confirm, R.id.tv_receiver_phone));

        click(confirm, R.id.rl_contact_person);
        AddressInfoEditActivity address = next(confirm, AddressInfoEditActivity.class);
        EditText name = addressRow(address, 0);
        // The empty-name error appears on focus loss, so the name is emptied while focused and
        // then focus moves on.
        focus(address, name);
        name.setText("");
        focus(address, addressRow(address, 2)); // the name row loses focus
        assertEquals(address.getString(R.string.msg_info_empty), name.getError().toString());
        click(address, R.id.btn_done);
        assertEquals(address.getString(R.string.msg_please_input_valid_info), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
        name = addressRow(address, 0);
        focus(address, name);
        name.setText("Wang Lei");
        addressRow(address, 2).setText("9 New Street");
        click(address, R.id.btn_done);
        assertTrue(address.isFinishing());
        returnResult(confirm, address);
        assertEquals("Wang Lei", text(confirm, R.id.tv_receiver_value));
        assertEquals("9 New Street", text(confirm, R.id.tv_receive_address_value));

        click(confirm, R.id.btn_create_order);
        ResultSuccessActivity result = next(confirm, ResultSuccessActivity.class);
        assertTrue(confirm.isFinishing());
        // the result's order button leads to the customer's sales orders, where the order is listed
        click(result, R.id.btn_view_orders);
        CustomerTabsActivity me = next(result, CustomerTabsActivity.class);
        OrderManagementActivity orders = next(me, OrderManagementActivity.class);
        ListView list = orders.findViewById(R.id.lv_order_items);
        waitFor("orders", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // The first order row holds the new order's total and product; the first assert prints the
        // row's texts if it fails.
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).contains("6000.00"));
        assertTrue(texts(list.getChildAt(0)).contains("Orange Essence"));
    }

    @Test
    public void withoutTheCustomersInfoTheOrderIsNotSent() {
        openCart("cust01", 2);
        row(0).findViewById(R.id.cb_check).performClick();
        wifi(false); // the confirmation cannot load the customer's info
        click(tabs, R.id.btn_submit);
        OrderConfirmActivity confirm = next(tabs, OrderConfirmActivity.class);
        // The failed load of the customer's info is reported with the no-network toast.
        waitForToast(confirm.getString(R.string.msg_no_network));
        wifi(true);
        click(confirm, R.id.rl_contact_person); // the receiver is typed by hand
        AddressInfoEditActivity address = next(confirm, AddressInfoEditActivity.class);
        String[] receiver = { "Wang Lei", "13900000005", "9 New Street" };
        // Each row is focused before its text is set, so the focus-loss check runs on the row left
        // behind.
        for (int i = 0; i < 3; i++) {
            EditText row = addressRow(address, i);
            focus(address, row);
            row.setText(receiver[i]);
        }
        click(address, R.id.btn_done);
        returnResult(confirm, address);
        // The child count of the content root is taken before the order attempt and compared after
        // it, so a progress view added for the attempt must be gone again.
        ViewGroup root = (ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0);
        int views = root.getChildCount(); // no progress overlay is left over it

        click(confirm, R.id.btn_create_order);
        // The order is refused with the basic-info toast even though the receiver was typed by
        // hand.
        assertEquals(confirm.getString(R.string.msg_get_basic_info_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Running pending main-looper work first means a posted start of another screen would show
        // in the assert below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());
        assertEquals(views, root.getChildCount());
    }

    @Test
    public void invoiceNeedsATitleAndAType() {
        OrderConfirmActivity confirm = confirmFirstLine();
        click(confirm, R.id.cb_switch);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_invoice).getVisibility());
        click(confirm, R.id.btn_create_order); // no field holds focus yet
        assertEquals(confirm.getString(R.string.msg_please_input_valid_info), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.et_invoice_title, "Beijing Flavors Ltd");
        focus(confirm, confirm.findViewById(R.id.et_invoice_title));
        // With a title but no type, the message turns into the invoice-type prompt.
        click(confirm, R.id.btn_create_order);
        assertEquals(confirm.getString(R.string.msg_please_choose_invoice_type), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        click(confirm, R.id.rl_invoice);
        CustomizeItemsEditActivity picker = next(confirm, CustomizeItemsEditActivity.class);
        ((ListView) picker.findViewById(R.id.lv_items)).performItemClick(null, 1, 0);
        returnResult(confirm, picker);
        assertFalse(text(confirm, R.id.tv_invoice_type).isEmpty());
        focus(confirm, confirm.findViewById(R.id.et_invoice_title));
        click(confirm, R.id.btn_create_order);
        next(confirm, ResultSuccessActivity.class);
    }
}
