/*
 * Raises a row's quantity by one, up to 999, and updates the text field and the item.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;

import com.prirelix.hbcrm.model.ShoppingCartItem;

class PlusClickListener implements View.OnClickListener {

    PlusClickListener(CartAdapter cartAdapter, CartItemViewHolder holder, ShoppingCartItem item) {
        this.adapter = cartAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String strQuan = this.holder.quantityEdit.getText().toString();
        // An empty field reads as 0. Values below 999 are raised: empty becomes 1 and 998 becomes
        // 999, while 999 stays as it is.
        int num = "".equals(strQuan) ? 0 : Integer.valueOf(strQuan);
        if (num < 999) {
            this.holder.quantityEdit.setText(String.valueOf(num + 1));
            this.item.setQuantity(num + 1);
            // The total is recomputed only when the row is checked.
            if (this.holder.checkBox.isChecked()) {
                this.adapter.cartFragment.updateTotal();
            }
        }
    }

    private final ShoppingCartItem item;
    private final CartItemViewHolder holder;
    final CartAdapter adapter;
}
