/*
 * Deletes one cart row. It removes the row from the local list by its bound position and asks
 * CartFragment.deleteCartItem to delete it by list id and sequence id. It then either shows the
 * empty cart state or refreshes the list and the total.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;

import com.prirelix.hbcrm.model.ShoppingCartItem;

import java.math.BigDecimal;

class DeleteItemClickListener implements View.OnClickListener {

    DeleteItemClickListener(CartAdapter cartAdapter, int pos, ShoppingCartItem item) {
        this.adapter = cartAdapter;
        this.position = pos;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // position was captured at bind time. notifyDataSetChanged rebinds the rows, so later
        // clicks carry updated positions.
        adapter.cartFragment.cartItems.remove(position);
        adapter.cartFragment.deleteCartItem(item.getShoppingListId(), item.getShoppingListItemSeqId());
        // This is the same empty state that CartLoadTask sets after loading an empty cart.
        if (adapter.cartFragment.cartItems.size() == 0) {
            adapter.cartFragment.emptyLayout.setVisibility(View.VISIBLE);
            adapter.cartFragment.contentLayout.setVisibility(View.INVISIBLE);
            adapter.cartFragment.bottomBar.setVisibility(View.INVISIBLE);
            adapter.cartFragment.editMode = false;
            adapter.cartFragment.selectAllCheckBox.setChecked(false);
            adapter.cartFragment.totalPrice = new BigDecimal(0);
            adapter.cartFragment.totalPriceText.setText(String.valueOf(adapter.cartFragment.totalPrice));
        } else {
            adapter.cartFragment.cartAdapter.notifyDataSetChanged();
            adapter.cartFragment.updateTotal();
        }
    }

    private final ShoppingCartItem item;
    final CartAdapter adapter;
    private final int position;
}
