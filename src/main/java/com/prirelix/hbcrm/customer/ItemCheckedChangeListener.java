/*
 * Keeps a cart item's checked flag in step with its row checkbox. Unchecking any row also unchecks
 * the select-all box. Checking a row never checks select-all, even when every row ends up checked.
 */
package com.prirelix.hbcrm.customer;

import android.widget.CompoundButton;

import com.prirelix.hbcrm.model.ShoppingCartItem;

class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    ItemCheckedChangeListener(CartAdapter cartAdapter, ShoppingCartItem item, CartItemViewHolder holder) {
        this.adapter = cartAdapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.item.setChecked(this.holder.checkBox.isChecked());
        if (!isChecked) {
            this.adapter.cartFragment.selectAllCheckBox.setChecked(isChecked);
        }
    }

    private final ShoppingCartItem item;
    private final CartItemViewHolder holder;
    final CartAdapter adapter;
}
