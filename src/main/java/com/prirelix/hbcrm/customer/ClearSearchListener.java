package com.prirelix.hbcrm.customer;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// Clearing reloads the products with no keyword; the selected fields and categories still apply.
		owner.searchEdit.setText("");
		owner.loadProducts(null);
	}

    final CategoryFragment owner;

    ClearSearchListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
