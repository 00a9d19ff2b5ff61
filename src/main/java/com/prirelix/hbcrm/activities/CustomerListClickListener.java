/*
 * Opens the customer list from the sales total screen and waits for a result, so a customer can be
 * picked to filter the report.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CustomerListClickListener implements OnClickListener {
	final SalesTotalActivity activity;

	CustomerListClickListener(SalesTotalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomerListActivity.class);
		// Request code 7 comes back in the activity's onActivityResult and identifies this launch
		// there.
		activity.startActivityForResult(intent, 7);
	}
}
