package com.prirelix.hbcrm.customer;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// Clearing does not reload anything. The grid is rebuilt from the products already loaded.
		owner.searchEdit.setText("");
		owner.goodsGrid.setAdapter(new ProductAdapter(
				owner, owner.products));
	}

    final CategoryFragment owner;

    ClearSearchListener(CategoryFragment categoryfragment) {
        super();
        owner = categoryfragment;
    }
}
