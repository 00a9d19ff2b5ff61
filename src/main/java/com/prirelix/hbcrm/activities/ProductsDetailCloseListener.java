/*
 * Closes the product detail screen when the attached view is tapped.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

class ProductsDetailCloseListener implements OnClickListener {
	final ProductsDetailActivity activity;

	ProductsDetailCloseListener(ProductsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
