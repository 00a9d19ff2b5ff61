/*
 * Closes the order management screen when the attached view is tapped.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

class OrderManagementCloseListener implements OnClickListener {
	final OrderManagementActivity activity;

	OrderManagementCloseListener(OrderManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
