/*
 * Click handler for the cart's row checkboxes. It calls back into CartFragment through the
 * adapter.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;

/**
 * Attached to each row checkbox, not to the select-all box. It recomputes the total and ticks
 * select-all once every row is selected.
 */
class ItemCheckClickListener implements View.OnClickListener {

    ItemCheckClickListener(CartAdapter cartAdapter) {
        this.adapter = cartAdapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.cartFragment.updateTotal();

        // Only ever ticks select-all and never clears it. Unticking a single row therefore leaves
        // select-all as it was.
        if (this.adapter.cartFragment.isAllSelected()) {
            this.adapter.cartFragment.selectAllCheckBox.setChecked(true);
        }
    }

    final CartAdapter adapter;
}
