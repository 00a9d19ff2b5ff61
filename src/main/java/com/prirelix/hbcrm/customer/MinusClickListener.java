/*
 * Lowers a row's quantity by one, never below 1, and writes the new value to both the text field
 * and the item.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;

import com.prirelix.hbcrm.model.ShoppingCartItem;

class MinusClickListener implements View.OnClickListener {

    MinusClickListener(CartAdapter cartAdapter, CartItemViewHolder holder, ShoppingCartItem item) {
        this.adapter = cartAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String strQuan = this.holder.quantityEdit.getText().toString();
        // An empty field or a value below 1 becomes 0. Only values above 1 are lowered: 3 becomes
        // 2, while 1 or 0 leaves the field unchanged.
        int num = "".equals(strQuan) || Integer.valueOf(strQuan) < 1 ? 0 : Integer.valueOf(strQuan);
        if (num  >  1) {
            // setText also notifies the row's QuantityTextWatcher.
            this.holder.quantityEdit.setText(String.valueOf(num - 1));
            this.item.setQuantity(num - 1);
            if (this.holder.checkBox.isChecked()) {
                this.adapter.cartFragment.updateTotal();
            }
        }
    }

    private final ShoppingCartItem item;
    private final CartItemViewHolder holder;
    final CartAdapter adapter;
}
