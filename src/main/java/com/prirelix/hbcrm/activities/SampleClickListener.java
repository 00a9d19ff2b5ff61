/*
 * Opens the sample details screen for the product shown on the detail screen.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SampleClickListener implements OnClickListener {
	final ProductsDetailActivity activity;

	SampleClickListener(ProductsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, SampleDetailsActivity.class);
		// The product filled in by LoadProductTask is passed whole as the keyBundleData extra.
		intent.putExtra("keyBundleData", activity.product);
		activity.startActivity(intent);
	}
}
