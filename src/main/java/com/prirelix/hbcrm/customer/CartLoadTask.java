/*
 * Loads the logged-in party's cart and switches CartFragment between its empty state and its list
 * state. queryCart fetches the cart by the party id from the application's party role. onSuccess
 * stores the list found under keyValue and shows or hides the bottom bar. For a non-empty list it
 * also attaches a new CartAdapter. Both branches then clear select-all and reset the total to
 * zero.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.ShoppingCartItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

class CartLoadTask extends ProgressTask {

    CartLoadTask(CartFragment cartFragment, Activity activity, View rootView) {
        super(activity, rootView);
        this.cartFragment = cartFragment;
    }

    protected HashMap<String, Object> queryCart(String... params) {
        String partyId = cartFragment.application.getPartyRole().getPartyId();
        return ServerRequest.getCartItems(partyId, cartFragment.getActivity());
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {

        cartFragment.cartItems = (ArrayList<ShoppingCartItem>) result.get("keyValue");
        // A null or empty list shows the empty layout and leaves edit mode.
        if (cartFragment.cartItems == null || cartFragment.cartItems.size() == 0) {
            cartFragment.contentLayout.setVisibility(View.INVISIBLE);
            cartFragment.emptyLayout.setVisibility(View.VISIBLE);
            cartFragment.editMode = false;
            cartFragment.bottomBar.setVisibility(View.INVISIBLE);
        } else {
            cartFragment.bottomBar.setVisibility(View.VISIBLE);
            cartFragment.cartItems = (ArrayList<ShoppingCartItem>) result.get("keyValue");
            cartFragment.cartAdapter = new CartAdapter(cartFragment);
            cartFragment.cartListView.setAdapter(cartFragment.cartAdapter);
            cartFragment.totalPriceText.setText(String.valueOf(cartFragment.totalPrice));
            cartFragment.contentLayout.setVisibility(View.VISIBLE);
            cartFragment.emptyLayout.setVisibility(View.INVISIBLE);
        }

        // This runs in both branches, so each load starts with select-all unchecked and a total of
        // 0.
        cartFragment.selectAllCheckBox.setChecked(false);
        cartFragment.totalPrice = new BigDecimal(0);
        cartFragment.totalPriceText.setText(String.valueOf(cartFragment.totalPrice));
    }

    @Override
    protected Object doInBackground(Object... args) {
        // queryCart does not read these parameters.
        return queryCart((String[]) args);
    }

    final CartFragment cartFragment;
}
