/*
 * Fragment for the shopping cart tab. Every request it starts (loading the cart, submitting
 * changed quantities, deleting an item) runs on one single-thread executor, so requests reach the
 * server in the order they were issued. onResume resets edit mode and reloads the cart. onPause
 * and the submit button send the quantities that differ from their loaded values. The checkbox
 * handlers keep the total and the select-all state in step. CartAdapter and the task classes read
 * and write its package-private fields directly.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.activities.OrderConfirmActivity;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.ShoppingCartItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 购物车页面: lists the cart, changes quantities, deletes items in edit mode, totals the checked
 * items and hands them to the order confirmation.
 */
@SuppressLint("InflateParams")
public class CartFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private TextView editText;
    /**
     * Package-private because helper classes in this package, such as ItemCheckClickListener
     * through the adapter, reach these views directly.
     */
    ViewGroup contentLayout;
    ViewGroup emptyLayout;
    ViewGroup bottomBar;
    ListView cartListView;
    CheckBox selectAllCheckBox;
    TextView totalPriceText;

    /**
     * Replaced on each load. Null stands for an empty cart, which is why the edit toggle and
     * submitChangedQuantities check for it.
     */
    ArrayList<ShoppingCartItem> cartItems = new ArrayList<ShoppingCartItem>();
    CartAdapter cartAdapter;
    /**
     * Reset to false on every resume. It can only turn on while the cart holds at least one item.
     */
    boolean editMode = false;
    /**
     * updateTotal rebuilds this from zero each time; it is never adjusted incrementally.
     */
    BigDecimal totalPrice = new BigDecimal(0);
    HBApplication application;
    /**
     * Built once in onCreate, before any view exists: loading and failure images, with results
     * cached in memory.
     */
    DisplayImageOptions imageOptions;

    /**
     * The cart's requests run one after another, so a load sees the changes and deletions sent
     * before it.
     */
    private final Executor requests = Executors.newSingleThreadExecutor();

    /**
     * Called from onResume rather than onCreateView, so the bar is rebuilt every time the tab
     * returns. editText is looked up again and its label reset to edit.
     */
    private void setupActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.show();
        actionBar.setCustomView(R.layout.action_bar_standard);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customize_title);
        title.setText(R.string.customer_tab_shopping_cart);
        actionBar.getCustomView().findViewById(R.id.btn_back).setVisibility(View.INVISIBLE);
        editText = (TextView) actionBar.getCustomView().findViewById(R.id.tv_right);
        editText.setText(R.string.edit);
        editText.setVisibility(View.VISIBLE);
        // The fragment handles this click itself, and onClick matches the view by identity.
        editText.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading)
                .showImageOnFail(R.drawable.image_load_failed)
                .showImageForEmptyUri(R.drawable.image_load_failed).cacheInMemory(true).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = (HBApplication) getActivity().getApplication();
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cart, null);
        contentLayout = (ViewGroup) rootView.findViewById(R.id.rl_cart_content);
        emptyLayout = (ViewGroup) rootView.findViewById(R.id.rl_cart_empty);
        bottomBar = (ViewGroup) rootView.findViewById(R.id.rl_bottom_bar);
        cartListView = (ListView) rootView.findViewById(R.id.lv_cart);
        selectAllCheckBox = (CheckBox) rootView.findViewById(R.id.cb_select_all);
        totalPriceText = (TextView) rootView.findViewById(R.id.tv_total_price);
        selectAllCheckBox.setOnClickListener(this);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(this);
        return rootView;
    }

    /**
     * The cart is read again each time the tab shows, so items added elsewhere appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupActionBar();
        // Edit mode is dropped before the reload. setupActionBar has already reset the label to
        // edit, so the label and the flag agree.
        editMode = false;
        // Queued on the shared executor behind any submits made in onPause, so the reload sees the
        // quantities sent just before it.
        new CartLoadTask(this, getActivity(), rootView).executeOnExecutor(requests,
                new String[] { "" });
    }

    /**
     * Leaving the cart sends the quantities changed here, so the server's cart (and the next
     * load) has them.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Each changed item becomes its own CartSubmitTask on the shared executor.
        submitChangedQuantities();
    }

    private void submitChangedQuantities() {
        // CartLoadTask leaves the list null for a reply without data: an empty cart.
        if (cartItems == null) {
            return;
        }
        for (ShoppingCartItem item : cartItems) {
            // Only real changes are sent. Example: loaded 3 and now 5 sends 5, while loaded 3 and
            // changed back to 3 sends nothing.
            if (item.getQuantity() != item.getQuantityOriginal()) {
                new CartSubmitTask(this, item.getShoppingListId(), item.getShoppingListItemSeqId(),
                        item.getQuantity()).executeOnExecutor(requests, new String[] { "" });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == editText) {
            // Toggles, but turning it on needs a non-empty cart. Example: off with 0 items stays
            // off, and on always turns off.
            editMode = !editMode && cartItems != null && cartItems.size() > 0;
            editText.setText(editMode ? R.string.done : R.string.edit);
            if (cartAdapter != null) {
                // Redraws the rows so they reflect the new editMode.
                cartAdapter.notifyDataSetChanged();
            }
        } else if (v == selectAllCheckBox) {
            for (ShoppingCartItem item : cartItems) {
                // Every row takes the checkbox's new state, which the click has already flipped.
                item.setChecked(selectAllCheckBox.isChecked());
            }
            cartAdapter.notifyDataSetChanged();
            updateTotal();
        } else {
            // Any other view registered with this listener; here only btn_submit.
            submitCheckedItems();
        }
    }

    /**
     * Sends the quantities changed here to the server, then opens the confirmation with the
     * checked items.
     */
    private void submitCheckedItems() {
        // The submits are queued before the confirmation opens, and nothing here waits for them to
        // finish.
        submitChangedQuantities();
        ArrayList<ShoppingCartItem> checked = new ArrayList<ShoppingCartItem>();
        for (ShoppingCartItem item : cartItems) {
            if (item.isChecked()) {
                checked.add(item);
            }
        }
        // An empty selection shows a toast and stays on the cart.
        if (checked.size() == 0) {
            UiUtils.showToast(getActivity(), R.string.msg_please_choose_items);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), OrderConfirmActivity.class);
        // ArrayList goes through the Serializable overload of putExtra, so the items are
        // serialized along with it.
        intent.putExtra("keyBundleData", checked);
        startActivity(intent);
    }

    /**
     * Queued like loads and submits, so the deletion reaches the server before any later reload.
     * cartItems itself is not changed here.
     */
    final void deleteCartItem(String shoppingListId, String shoppingListItemSeqId) {
        new DeleteCartItemTask(this, getActivity(), rootView, shoppingListId, shoppingListItemSeqId)
                .executeOnExecutor(requests, new String[] { "" });
    }

    /**
     * Sums quantity x price x weight factor over the checked items, the weight factor being a * b
     * of the specification id "aKGb", as the order confirmation computes it.
     */
    final void updateTotal() {
        totalPrice = new BigDecimal(0);
        for (ShoppingCartItem item : cartItems) {
            if (item.isChecked()) {
                // Example: specification 2KG10 splits into 2 and 10, giving a factor of 20.
                // Quantity 3 at price 1.5 then adds 3 x 1.5 x 20 = 90.
                String[] units = item.getSpecificationId().split("KG");
                totalPrice = totalPrice.add(new BigDecimal(item.getQuantity())
                        .multiply(new BigDecimal(item.getItemProductPrice()))
                        .multiply(new BigDecimal(units[0]).multiply(new BigDecimal(units[1]))));
            }
        }
        // Shows the BigDecimal's own text, with no currency symbol and no rounding applied.
        totalPriceText.setText(String.valueOf(totalPrice));
    }

    /**
     * An empty cart counts as all selected, because the loop never finds an unchecked item.
     */
    final boolean isAllSelected() {
        for (ShoppingCartItem item : cartItems) {
            if (!item.isChecked()) {
                return false;
            }
        }
        return true;
    }

    final int getImageSize() {
        // A quarter of the screen width in pixels, for example 270 on a screen 1080 pixels wide.
        return UiUtils.getScreenSize(getActivity()).x / 4;
    }
}
