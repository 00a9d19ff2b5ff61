/*
 * Drives the salesman's customer tab and the screens it opens. These are the grouped customer list
 * with its letter index and search, and the add and edit customer form with its field checks,
 * interest picker and gallery image. Also covered are the customer info tabs, the customer's
 * orders and the customer picker. Most tests log in as the salesman and wait for all 8 list rows.
 * Saved changes are checked by posting to the server's customer endpoints and reading the JSON
 * replies. A created customer is further checked by logging in as it.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.prirelix.hbcrm.activities.AddCustomerActivity;
import com.prirelix.hbcrm.activities.CustomerInfoActivity;
import com.prirelix.hbcrm.activities.CustomerListActivity;
import com.prirelix.hbcrm.activities.CustomizeItemsEditActivity;
import com.prirelix.hbcrm.activities.OrderManagementActivity;
import com.prirelix.hbcrm.activities.SalesmanTabsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The salesman's customer tab and the screens it opens. */
public class SalesmanCustomersTest extends ScreenTestBase {

    /**
     * tabs and list are set by customers(), where list is assigned inside its wait, and are used
     * by the helpers and tests after it.
     */
    private SalesmanTabsActivity tabs;
    private ListView list;

    private void customers() {
        tabs = next(login("sales01", "123456"), SalesmanTabsActivity.class);
        // The assignment inside the condition captures the list view once it exists; the wait ends
        // when its adapter holds all 8 rows.
        waitFor("customers", () -> (list = tabs.findViewById(R.id.lv_customers)) != null
                && list.getAdapter() != null && list.getAdapter().getCount() == 8);
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Joins each row's texts with a slash, so one row stays one string.
            out.add(String.join("/", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    /**
     * Dispatches one touch event at (1, 1) inside the view, with the same down time and event
     * time.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void aListThatFailedToLoadIsAskedAgainAndItsIndexTakesTouches() {
        Activity login = login("sales01", "123456");
        // Waits until the login has started the tabs activity but before the tabs are created.
        // peekNextStartedActivity leaves the intent in place for next, so the Wi-Fi drop hits the
        // tabs' customer load.
        waitFor("tabs", () -> shadowOf(login).peekNextStartedActivity() != null);
        wifi(false); // the network drops while the customer list loads
        tabs = next(login, SalesmanTabsActivity.class);
        waitForToast(tabs.getString(R.string.msg_no_network));
        // The index must take a press and a release while no list is loaded, without throwing.
        touch(tabs.findViewById(R.id.tv_s), MotionEvent.ACTION_DOWN);
        touch(tabs.findViewById(R.id.tv_s), MotionEvent.ACTION_UP);

        wifi(true); // the tabs open again, as from a result screen: the list is asked for again
        // Builds a fresh tabs activity through its whole lifecycle; creating it asks for the
        // customer list again, now with the network back.
        SalesmanTabsActivity again = Robolectric.buildActivity(SalesmanTabsActivity.class, new Intent()).setup().get();
        ListView relisted = again.findViewById(R.id.lv_customers);
        waitFor("customers", () -> relisted.getAdapter() != null && relisted.getAdapter().getCount() == 8);
    }

    @Test
    public void customersAreGroupedByPinyinInitialAndTheIndexJumps() {
        customers();
        // Rows are joined with slashes and then every slash becomes a comma, so the comparison
        // reads the same however group letters and names are split across rows.
        assertEquals("[A/Apex Flavors, 北京香精有限公司, D/Delta Foods, 上海食品集团]".replace("A/", "A, ").replace("D/", "D, ")
                .replace("北京", "B, 北京").replace("上海", "S, 上海"), rows(list).toString().replace("/", ", "));
        View s = tabs.findViewById(R.id.tv_s);
        // the letter hint shares its id with the rows' group titles: it is the last view over the list
        android.view.ViewGroup frame = (android.view.ViewGroup) list.getParent();
        android.widget.TextView hint = (android.widget.TextView) frame.getChildAt(frame.getChildCount() - 1);
        // Pressing the S index letter shows the hint with that letter and scrolls the list toward
        // the S group at positions 6 and 7 of 8.
        touch(s, MotionEvent.ACTION_DOWN);
        assertEquals("S", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Either condition means the S group is on screen, whichever way the scroll lands.
        waitFor("jump to S", () -> list.getFirstVisiblePosition() == 6 || list.getLastVisiblePosition() == 7);
        touch(s, MotionEvent.ACTION_UP);
        // Releasing the index hides the hint again.
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void searchNarrowsAndClearingRestores() {
        customers();
        EditText search = tabs.findViewById(R.id.et_search);
        search.setText("Foods");
        // onEditorAction with the search action runs the search as the keyboard's search key
        // would; the word matches just one customer.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[Delta Foods]", rows(list).toString());
        // Clearing brings back all 8 rows and empties the box.
        click(tabs, R.id.iv_clear);
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("", search.getText().toString());
    }

    /**
     * The field is focused before its text is set. Moving focus away from an unfocused field would
     * not count as that field losing focus.
     */
    private static void fill(AddCustomerActivity form, int id, String text) {
        EditText edit = form.findViewById(id);
        focus(form, edit);
        edit.setText(text);
        focus(form, form.findViewById(R.id.et_fax)); // the check runs on leaving the field
    }

    /** The picker's part, as the system would do it: the gallery answers with these rows of file paths. */
    private static void returnPickedImage(AddCustomerActivity form, Object[][] paths) {
        // Takes the pending startActivityForResult request, so the result can be delivered against
        // that same request.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // This Uri only has to match the one that the cursor is registered for on the shadow
        // resolver.
        Uri picked = Uri.parse("content://com.prirelix.hbcrm.test.gallery/images/7");
        RoboCursor cursor = new RoboCursor();
        // Each row gives the _data column one file path. An empty array yields a cursor with no
        // rows.
        cursor.setColumnNames(java.util.Arrays.asList("_data"));
        cursor.setResults(paths);
        shadowOf(form.getContentResolver()).setCursor(picked, cursor);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(form).getNextStartedActivity(); // the system's gallery was started
    }

    @Test
    public void addingACustomerChecksItsFieldsAndStoresItWithItsCertificate() throws Exception {
        customers();
        tabs.getActionBar().getCustomView().findViewById(R.id.iv_add).performClick();
        AddCustomerActivity form = next(tabs, AddCustomerActivity.class);
        fill(form, R.id.et_customer_account, "cust01");
        // An account id that already exists gets an error from an asynchronous check, so both
        // account checks wait.
        waitFor("taken id", () -> ((EditText) form.findViewById(R.id.et_customer_account)).getError() != null);
        fill(form, R.id.et_customer_account, "newshop");
        waitFor("free id", () -> ((EditText) form.findViewById(R.id.et_customer_account)).getError() == null);
        fill(form, R.id.et_login_password, "secret1");
        fill(form, R.id.et_input_password_again, "secret1");
        fill(form, R.id.et_coorperation_address, "7 Lake Road, Hangzhou");
        fill(form, R.id.et_contact_person, "Zhou Min");
        fill(form, R.id.et_contact_number, "0571-88880000");
        fill(form, R.id.et_mobile, "13900000009");
        // The company name is still empty, so the save must be refused with the invalid-info
        // toast, and the form must stay open.
        focus(form, form.findViewById(R.id.et_company_name));
        form.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        assertEquals(form.getString(R.string.msg_please_input_valid_info), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        fill(form, R.id.et_company_name, "杭州饮品有限公司");
        click(form, R.id.rl_1);
        CustomizeItemsEditActivity picker = next(form, CustomizeItemsEditActivity.class);
        GridView areas = picker.findViewById(R.id.gv_fields);
        // The interest picker loads 3 areas, and position 1 shows as Bakery once it is picked.
        waitFor("areas", () -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        areas.performItemClick(null, 1, 0);
        click(picker, R.id.btn_done);
        returnResult(form, picker);
        assertEquals("Bakery", text(form, R.id.tv_intrested_fields));

        // Copies a PNG resource into the cache dir, so the picked path is a readable file whose
        // length can be compared after the upload.
        File image = new File(form.getCacheDir(), "licence.png");
        try (OutputStream out = new FileOutputStream(image)) {
            out.write(Files.readAllBytes(Paths.get("src/main/res/drawable/image_loading.png")));
        }
        click(form, R.id.iv_business_license);
        returnPickedImage(form, new Object[][] { { image.getAbsolutePath() } });

        focus(form, form.findViewById(R.id.et_company_name));
        form.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        waitForToast(form.getString(R.string.msg_create_customer_success));
        assertTrue(form.isFinishing());

        // the stand-in's own replies: the new customer is the salesman's, with the picked area and the uploaded file
        String list = serverPost("customer/CustomerList", "{\"partyId\":\"SM001\"}");
        assertTrue(list, list.contains("杭州饮品有限公司"));
        // Pulls the new partyId out of the JSON with a regex that expects partyId to follow
        // groupName directly; (?s) lets .* cross line breaks.
        String id = list.replaceAll("(?s).*\"groupName\":\"杭州饮品有限公司\",\"partyId\":\"([^\"]+)\".*", "$1");
        String detail = serverPost("customer/getCustomerDetail", "{\"partyId\":\"" + id + "\"}");
        // The stored desireFeature and login id show that the picked area and the typed account id
        // reached the server.
        assertTrue(detail, detail.contains("\"desireFeature\":\"AA2\"") && detail.contains("\"userLoginId\":\"newshop\""));
        // The businessLicenseUrl is fetched, and its byte count must equal the local file's
        // length.
        String url = detail.replaceAll("(?s).*\"businessLicenseUrl\":\"([^\"]+)\".*", "$1");
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(image.length(), in.readAllBytes().length);
        }

        // the new customer logs in with its password, and the salesman's next login lists it
        next(login("newshop", "secret1"), com.prirelix.hbcrm.activities.CustomerTabsActivity.class);
        SalesmanTabsActivity again = next(login("sales01", "123456"), SalesmanTabsActivity.class);
        ListView relisted = again.findViewById(R.id.lv_customers);
        // The salesman's list grows from 8 rows to 10 with the new customer.
        waitFor("customers", () -> relisted.getAdapter() != null && relisted.getAdapter().getCount() == 10);
        assertTrue(rows(relisted).toString().contains("杭州饮品有限公司"));
        // A freshly built picker must list the new customer and finish when that customer is
        // tapped.
        CustomerListActivity customerPicker = Robolectric.buildActivity(CustomerListActivity.class, new Intent()).setup().get();
        pickCustomer(customerPicker, "杭州饮品有限公司");
        assertTrue(customerPicker.isFinishing());
    }

    private CustomerInfoActivity openCustomer(String name) {
        customers();
        List<String> rows = rows(list);
        // Compares each whole joined row with the name, so only a row holding just that name is
        // clicked.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).equals(name)) {
                list.performItemClick(null, i, 0);
            }
        }
        CustomerInfoActivity info = next(tabs, CustomerInfoActivity.class);
        waitFor("customer", () -> info.findViewById(R.id.tv_account) != null && text(info, R.id.tv_account).length() > 0);
        return info;
    }

    @Test
    public void customerInfoShowsNameLevelAndItsTabs() {
        CustomerInfoActivity info = openCustomer("Apex Flavors");
        assertEquals("Apex Flavors", text(info, R.id.tv_title));
        assertEquals(info.getString(R.string.vip_silver), text(info, R.id.tv_sub_title));
        assertEquals("chan01", text(info, R.id.tv_account));
        assertEquals("Tom Baker", text(info, R.id.tv_contact_person));
        FragmentTabHost host = info.findViewById(android.R.id.tabhost);
        host.setCurrentTabByTag("tabInfoOther");
        waitFor("other info", () -> info.findViewById(R.id.tv_bank) != null && text(info, R.id.tv_bank).length() > 0);
        host.setCurrentTabByTag("tabInfoCompany"); // no certificate uploaded: each shows the failed-image placeholder
        waitFor("company info", () -> info.findViewById(R.id.iv_3) != null);
        // getCreatedFromResId tells which drawable resource the image was made from.
        assertEquals(R.drawable.image_load_failed, shadowOf(((android.widget.ImageView) info.findViewById(R.id.iv_3)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_orders).getVisibility());
    }

    @Test
    public void editingACustomerStoresTheChangeAndTheInfoShowsIt() throws Exception {
        CustomerInfoActivity info = openCustomer("Delta Foods");
        // On the info screen tv_right opens the edit form filled with this customer.
        info.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        AddCustomerActivity form = next(info, AddCustomerActivity.class);
        assertEquals("cust04", text(form, R.id.et_customer_account));
        // When editing, the account id cannot change and the ll_2 section is hidden.
        assertFalse(form.findViewById(R.id.et_customer_account).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.ll_2).getVisibility());
        assertEquals("Bakery", text(form, R.id.tv_intrested_fields));
        click(form, R.id.rl_1); // the interests picker opens with them ticked, and is left unchanged
        CustomizeItemsEditActivity picker = next(form, CustomizeItemsEditActivity.class);
        GridView areas = picker.findViewById(R.id.gv_fields);
        waitFor("areas", () -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        View bakery = areas.getAdapter().getView(1, null, areas);
        assertEquals("[Bakery]", texts(bakery).toString());
        // White title text marks the ticked area in the picker.
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) bakery.findViewById(R.id.tv_item_title)).getCurrentTextColor());
        returnResult(form, picker); // Back: no result

        fill(form, R.id.et_contact_person, "Ben Delta");
        form.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        // Saving is asynchronous, so this waits for the form to finish before passing its result
        // back to the info screen, which then reloads.
        waitFor("saved", form::isFinishing);
        returnResult(info, form);
        waitFor("reloaded", () -> text(info, R.id.tv_contact_person).equals("Ben Delta"));
        String detail = serverPost("customer/getCustomerDetail", "{\"partyId\":\"C004\"}");
        // Leaving the picker unchanged keeps the stored interest as it was.
        assertTrue(detail, detail.contains("\"desireFeature\":\"AA2\""));
    }

    @Test
    public void anEditSurvivesAnEmptyImagePickAndSavesWithAClearedFaxAndNothingFocused() throws Exception {
        CustomerInfoActivity info = openCustomer("Delta Foods");
        info.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        AddCustomerActivity form = next(info, AddCustomerActivity.class);
        click(form, R.id.iv_business_license);
        returnPickedImage(form, new Object[0][]); // the gallery found no file for the pick
        // With no file path the licence image falls back to the failed-image drawable, and the
        // form stays usable.
        assertEquals(R.drawable.image_load_failed, shadowOf(((android.widget.ImageView) form.findViewById(R.id.iv_business_license)).getDrawable()).getCreatedFromResId());

        EditText fax = form.findViewById(R.id.et_fax);
        focus(form, fax);
        fax.setText("fax?");
        focus(form, form.findViewById(R.id.et_mail));
        // The fax error shows only once focus leaves the field.
        assertEquals("传真格式不正确", String.valueOf(fax.getError()));
        focus(form, fax);
        fax.setText(""); // the fax is optional
        focus(form, form.findViewById(R.id.et_mail));
        assertEquals(null, fax.getError());

        // Clearing the activity's current focus makes the save run with no field focused.
        shadowOf(form).setCurrentFocus(null);
        form.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        waitFor("saved", form::isFinishing);
        String detail = serverPost("customer/getCustomerDetail", "{\"partyId\":\"C004\"}");
        // The cleared fax must be stored as an empty string.
        assertTrue(detail, detail.contains("\"fax\":\"\""));
    }

    @Test
    public void theOrderRowsOfACustomerOpenItsOrders() {
        CustomerInfoActivity info = openCustomer("Apex Flavors");
        click(info, R.id.ll_order_sales);
        OrderManagementActivity orders = next(info, OrderManagementActivity.class);
        waitFor("orders", () -> orders.findViewById(R.id.lv_order_items) != null
                && ((ListView) orders.findViewById(R.id.lv_order_items)).getAdapter() != null);
        ListView sales = orders.findViewById(R.id.lv_order_items);
        // This customer has 3 sales orders, and the first row carries the expected order number.
        assertEquals(3, sales.getAdapter().getCount());
        assertTrue(texts(sales.getAdapter().getView(0, null, sales)).contains("SO1005"));
    }

    @Test
    public void pickerReturnsTheTappedCustomerAfterASearchIsCleared() {
        customers();
        // Built directly with an empty intent, not started from another screen.
        CustomerListActivity picker = Robolectric.buildActivity(CustomerListActivity.class, new Intent()).setup().get();
        EditText search = picker.findViewById(R.id.et_search);
        // Searching for "o" and then clearing means the pick happens on a list that was rebuilt
        // after a search.
        search.setText("o");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(picker, R.id.iv_clear);
        pickCustomer(picker, "Apex Flavors");
        // The result intent carries the picked CustomerOutline, serialized under keyBundleData;
        // its party id must match the tapped row.
        assertEquals("C002", ((com.prirelix.hbcrm.model.CustomerOutline) shadowOf(picker).getResultIntent()
                .getSerializableExtra("keyBundleData")).getPartyId());
    }
}
