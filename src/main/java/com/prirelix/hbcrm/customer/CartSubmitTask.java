package com.prirelix.hbcrm.customer;

import android.os.AsyncTask;

import com.prirelix.hbcrm.common.ServerRequest;

/**
 * Plain AsyncTask with no progress UI. It passes the ids and the quantity to ServerRequest.changeShoppingListQuantity,
 * and its result is always null.
 */
class CartSubmitTask extends AsyncTask<Object, Integer, Object> {

    CartSubmitTask(CartFragment cartFragment, String shoppingListId, String shoppingListItemSeqId, int quantity) {
        super();
        this.cartFragment = cartFragment;
        this.shoppingListId = shoppingListId;
        this.shoppingListItemSeqId = shoppingListItemSeqId;
        this.quantity = quantity;
    }

    protected String submit(String... params) {
        ServerRequest.changeShoppingListQuantity(shoppingListId, shoppingListItemSeqId, quantity, cartFragment.getActivity());
        return null;
    }

    @Override
    protected Object doInBackground(Object... args) {

        return submit((String[]) args);
    }

    private final String shoppingListId;
    private final String shoppingListItemSeqId;
    private final int quantity;
    final CartFragment cartFragment;
}
