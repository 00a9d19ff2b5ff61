/*
 * Closes the product customize screen when the attached view is tapped.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

class ProductCustomizeCloseListener implements OnClickListener {
	final ProductCustomizeActivity activity;

	ProductCustomizeCloseListener(ProductCustomizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
