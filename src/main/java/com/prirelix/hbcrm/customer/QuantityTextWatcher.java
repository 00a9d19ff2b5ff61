/*
 * Writes a cart row's typed quantity onto the ShoppingCartItem it was made for. When that row is
 * ticked, it also has the cart fragment recompute its total. Because the item is fixed at
 * construction, the watcher follows the item and not the row.
 */
package com.prirelix.hbcrm.customer;

import android.text.Editable;
import android.text.TextWatcher;

import com.prirelix.hbcrm.model.ShoppingCartItem;

/**
 * Stores a row's quantity text on its item; empty text counts as 0. The total follows when the row
 * is checked. A row holds one watcher: CartAdapter removes the previous item's before it binds the row.
 */
class QuantityTextWatcher implements TextWatcher {
    QuantityTextWatcher(CartAdapter cartAdapter, CartItemViewHolder holder, ShoppingCartItem item) {
        this.adapter = cartAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String strQuan = s.toString();
        // Integer.valueOf accepts only an optional sign and decimal digits within int range; other
        // text throws.
        this.item.setQuantity("".equals(strQuan) ? 0 : Integer.valueOf(strQuan));
        if (this.holder.checkBox.isChecked()) {
            this.adapter.cartFragment.updateTotal();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private final ShoppingCartItem item;
    private final CartItemViewHolder holder;
    final CartAdapter adapter;
}
