/*
 * Robolectric screen tests of the customer's catalogue tab and the screens it opens. Each test
 * logs in, waits for the product grid's adapter, and reads cells by asking the adapter for fresh
 * views. They cover the price texts of the cells, the area and shape filter panel, and the action
 * bar search box. They also cover price rules on the detail screen for the cust01 and chan01
 * logins, and the add-to-cart and sample-request flows.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.prirelix.hbcrm.activities.CustomerTabsActivity;
import com.prirelix.hbcrm.activities.CustomizeItemsEditActivity;
import com.prirelix.hbcrm.activities.OrderManagementActivity;
import com.prirelix.hbcrm.activities.ProductsDetailActivity;
import com.prirelix.hbcrm.activities.ResultSuccessActivity;
import com.prirelix.hbcrm.activities.SampleDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The customer's catalogue tab and the screens it opens. */
public class CatalogueTest extends ScreenTestBase {

    /**
     * Waits on the adapter's count, not on children, because cells() builds its own views through
     * getView.
     */
    private CustomerTabsActivity catalogue(String user) {
        CustomerTabsActivity tabs = next(login(user, "123456"), CustomerTabsActivity.class);
        GridView grid = tabs.findViewById(R.id.gv_goods);
        waitFor("products", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return tabs;
    }

    /** name, number and price texts of each product cell */
    private static List<List<String>> cells(Activity tabs) {
        GridView grid = tabs.findViewById(R.id.gv_goods);
        List<List<String>> out = new ArrayList<List<String>>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes ProductAdapter inflate a fresh cell for every position, so
            // cells off screen are read too and no recycled cell is reused.
            out.add(texts(grid.getAdapter().getView(i, null, grid)));
        }
        return out;
    }

    /**
     * Joins the first text of each cell, the name, with a trailing ';', e.g. "Orange Essence;Milk
     * Flavor;".
     */
    private static String names(Activity tabs) {
        StringBuilder sb = new StringBuilder();
        for (List<String> cell : cells(tabs)) {
            sb.append(cell.get(0)).append(';');
        }
        return sb.toString();
    }

    private static void awaitNames(Activity tabs, String expected) {
        waitFor(expected, () -> expected.equals(names(tabs)));
    }

    private ProductsDetailActivity openProduct(CustomerTabsActivity tabs, int position) {
        GridView grid = tabs.findViewById(R.id.gv_goods);
        // The view passed is a fresh cell for that position; the grid's item listener opens the
        // detail for it.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        ProductsDetailActivity detail = next(tabs, ProductsDetailActivity.class);
        // The detail fills in later, so it counts as ready once the name has text.
        waitFor("product detail", () -> text(detail, R.id.tv_product_name_value).length() > 0);
        return detail;
    }

    @Test
    public void browseListsProductsWithPriceOrPriceNotAvailable() {
        CustomerTabsActivity tabs = catalogue("cust01");
        List<List<String>> cells = cells(tabs);
        assertEquals(4, cells.size());
        // The price text is the price, the unit text and the upper-cased abbreviation, here 120
        // and KG.
        assertEquals("[Orange Essence, HB-1001, 120 yuan/KG]", cells.get(0).toString());
        assertEquals("[Vanilla Powder, HB-1002, 88 yuan/KG]", cells.get(1).toString());
        // Milk Flavor's price is not public, so ProductAdapter shows the not-available text in its
        // place.
        assertEquals("[Milk Flavor, HB-1003, " + tabs.getString(R.string.price_not_available) + "]", cells.get(2).toString());
    }

    @Test
    public void filterByAreaAndShapeNarrowsTheGrid() {
        CustomerTabsActivity tabs = catalogue("cust01");
        click(tabs, R.id.tv_filter);
        GridView fields = tabs.findViewById(R.id.gv_fields);
        GridView shapes = tabs.findViewById(R.id.gv_category);
        // Values are clicked only after both lists hold their entries and tv_filter is enabled
        // again.
        waitFor("filter values", () -> fields.getAdapter().getCount() == 3 && shapes.getAdapter().getCount() == 2
                && tabs.findViewById(R.id.tv_filter).isEnabled());
        // areas are multi-select, the shape single-select
        fields.performItemClick(null, 0, 0); // Beverage
        fields.performItemClick(null, 2, 0); // Dairy
        shapes.performItemClick(null, 1, 0); // Powder
        shapes.performItemClick(null, 0, 0); // Liquid replaces Powder
        click(tabs, R.id.rl_field_parent); // the area drawer folds and opens
        assertEquals(View.GONE, fields.getVisibility());
        click(tabs, R.id.rl_field_parent);
        assertEquals(View.VISIBLE, fields.getVisibility());
        // This second tap applies Beverage and Dairy with Liquid, leaves two products and closes
        // the panel.
        click(tabs, R.id.tv_filter);
        awaitNames(tabs, "Orange Essence;Milk Flavor;");
        assertEquals(View.GONE, tabs.findViewById(R.id.rl_filter_parent).getVisibility());

        click(tabs, R.id.tv_filter);
        waitFor("filter values", () -> tabs.findViewById(R.id.tv_filter).isEnabled());
        shapes.performItemClick(null, 0, 0); // clicking the chosen shape clears it
        click(tabs, R.id.tv_filter);
        // With no shape chosen, the same two areas also match Lemon Powder.
        awaitNames(tabs, "Orange Essence;Milk Flavor;Lemon Powder;");
    }

    @Test
    public void searchNarrowsAndClearingRestores() {
        CustomerTabsActivity tabs = catalogue("cust01");
        EditText search = tabs.getActionBar().getCustomView().findViewById(R.id.et_search);
        // The padded, lower-case query is expected to match both Powder products, so spaces and
        // case do not matter.
        search.setText(" powder ");
        // onEditorAction with IME_ACTION_SEARCH sends the same action that the keyboard's search
        // key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitNames(tabs, "Vanilla Powder;Lemon Powder;");
        tabs.getActionBar().getCustomView().findViewById(R.id.iv_clear).performClick();
        assertEquals("", search.getText().toString());
        awaitNames(tabs, "Orange Essence;Vanilla Powder;Milk Flavor;Lemon Powder;");
    }

    @Test
    public void detailShowsPriceRulesOfTheProductAndTheCustomer() {
        // Position 1 is Vanilla Powder; for cust01 the price label is 88 and the factory row is
        // hidden.
        ProductsDetailActivity detail = openProduct(catalogue("cust01"), 1);
        assertEquals("Vanilla Powder", text(detail, R.id.tv_product_name_value));
        assertEquals("88", text(detail, R.id.tv_product_price_label));
        assertEquals(View.GONE, detail.findViewById(R.id.tr_factory).getVisibility());

        // The chan01 login also sees the factory row, with factory price and discount beside the
        // price 120.
        ProductsDetailActivity channel = openProduct(catalogue("chan01"), 0);
        assertEquals("120", text(channel, R.id.tv_product_price_label));
        assertEquals(View.VISIBLE, channel.findViewById(R.id.tr_factory).getVisibility());
        assertEquals("100 yuan/KG", text(channel, R.id.tv_product_factory_price));
        assertEquals("0.85", text(channel, R.id.tv_product_discount));

        // Milk Flavor's price is not public, so the detail shows the not-available text and the
        // cart button asks for the price instead.
        ProductsDetailActivity hidden = openProduct(catalogue("cust01"), 2);
        assertEquals(hidden.getString(R.string.price_not_available), text(hidden, R.id.tv_product_price_value));
        assertEquals(hidden.getString(R.string.ask_for_price), text(hidden, R.id.btn_add_to_cart));
    }

    /**
     * Opens the picker from the specification row, waits for its three entries, picks one and
     * hands the picker's result back to the detail screen.
     */
    private void chooseSpecification(ProductsDetailActivity detail, int position) {
        click(detail, R.id.rl_speci);
        CustomizeItemsEditActivity picker = next(detail, CustomizeItemsEditActivity.class);
        ListView items = picker.findViewById(R.id.lv_items);
        waitFor("specifications", () -> items.getAdapter() != null && items.getAdapter().getCount() == 3);
        items.performItemClick(null, position, 0);
        assertTrue(picker.isFinishing());
        returnResult(detail, picker);
    }

    @Test
    public void chosenSpecificationShowsAndAddToCartOpensTheCartWithIt() {
        ProductsDetailActivity detail = openProduct(catalogue("cust01"), 0);
        click(detail, R.id.btn_add_to_cart);
        waitForToast(detail.getString(R.string.msg_choose_specification));
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        chooseSpecification(detail, 1);
        // The picker's entry at position 1 is "4 x 5 kg box".
        assertEquals("4 x 5 kg box", text(detail, R.id.tv_speci));
        click(detail, R.id.btn_add_to_cart);
        CustomerTabsActivity cart = next(detail, CustomerTabsActivity.class);
        assertTrue(detail.isFinishing());
        ListView lines = cart.findViewById(R.id.lv_cart);
        // the seeded cart holds two lines; the new one comes last
        waitFor("cart line", () -> lines.getAdapter() != null && lines.getAdapter().getCount() == 3);
        List<String> line = texts(lines.getAdapter().getView(2, null, lines));
        // The new row must show the product, the chosen specification and quantity 1; the assert
        // prints the row if it does not.
        assertTrue(line.toString(), line.contains("Orange Essence") && line.contains("4 x 5 kg box") && line.contains("1"));
    }

    @Test
    public void sampleRequestIsPrefilledCheckedAndCreatesASampleOrder() {
        ProductsDetailActivity detail = openProduct(catalogue("cust01"), 0);
        click(detail, R.id.btn_ask_for_sample);
        SampleDetailsActivity sample = next(detail, SampleDetailsActivity.class);
        // findViewById can return null until the screen's layout is set, hence the null check
        // before the text is read.
        waitFor("customer details", () -> sample.findViewById(R.id.tv_contact_person_value) != null
                && text(sample, R.id.tv_contact_person_value).length() > 0);
        assertEquals("北京香精有限公司", text(sample, R.id.tv_company_name_value));

        // Copies start at 1: two pluses make 3 and one minus brings it to 2.
        click(sample, R.id.ll_plus);
        click(sample, R.id.ll_plus);
        click(sample, R.id.ll_minus);
        assertEquals("2", text(sample, R.id.et_sum));
        // A weight of 0 is refused with the weight-or-quantity-empty toast.
        type(sample, R.id.et_sample_amont, "0");
        click(sample, R.id.btn_ask_for_sample);
        waitForToast(sample.getString(R.string.msg_weight_quantity_empty));

        // With 250 and 2 copies the request goes through, the sample screen finishes and the
        // success screen opens.
        type(sample, R.id.et_sample_amont, "250");
        click(sample, R.id.btn_ask_for_sample);
        ResultSuccessActivity done = next(sample, ResultSuccessActivity.class);
        assertTrue(sample.isFinishing());
        assertTrue(texts(done.getWindow().getDecorView()).contains(done.getString(R.string.success_ask_for_sample)));
        // its button leads to the sample orders, where the new one is listed with its weight and copies
        click(done, R.id.btn_view_orders);
        OrderManagementActivity orders = next(next(done, CustomerTabsActivity.class), OrderManagementActivity.class);
        ListView list = orders.findViewById(R.id.lv_order_items);
        waitFor("sample orders", () -> list.getAdapter() != null && list.getChildCount() > 0);
        List<String> newest = texts(list.getChildAt(0));
        // The new sample order is listed first, with weight 250 and its copies shown as x2.
        assertTrue(newest.toString(), newest.contains("Orange Essence") && newest.contains("250") && newest.contains("x2"));
    }
}
