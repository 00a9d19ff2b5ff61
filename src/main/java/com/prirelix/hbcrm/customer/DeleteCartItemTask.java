/*
 * Background task that asks the server to remove one cart line. The line is identified by the
 * shopping list id and item seq id fixed at construction, and ProgressTask receives CartFragment's
 * root view. CartFragment queues the task on its single-thread executor, so it runs after the cart
 * requests issued before it.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class DeleteCartItemTask extends ProgressTask {

    /**
     * The shopping list id and the item seq id are passed on to ServerRequest.deleteShoppingListItems.
     */
    DeleteCartItemTask(CartFragment cartFragment, Activity activity, View rootView, String shoppingListId, String shoppingListItemSeqId) {
        super(activity, rootView);
        this.cartFragment = cartFragment;
        this.shoppingListId = shoppingListId;
        this.shoppingListItemSeqId = shoppingListItemSeqId;
    }

    /**
     * The execute arguments are ignored. Only the pair given to the constructor is posted.
     */
    protected HashMap<String, Object> deleteItem(String... params) {
        return ServerRequest.deleteShoppingListItems(shoppingListId, shoppingListItemSeqId, cartFragment.getActivity());
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {

    }

    @Override
    protected Object doInBackground(Object... args) {
        return deleteItem((String[]) args);
    }

    private final String shoppingListId;
    private final String shoppingListItemSeqId;
    /**
     * Its getActivity() is read when the request runs on the background thread, not at
     * construction.
     */
    final CartFragment cartFragment;
}
