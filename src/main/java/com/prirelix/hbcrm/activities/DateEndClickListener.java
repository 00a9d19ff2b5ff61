/*
 * Click handler on the sales totals screen that opens CustomizeItemsEditActivity to pick the end
 * date. The result returns to SalesTotalActivity's onActivityResult under request code 22.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.prirelix.hbcrm.R;

class DateEndClickListener implements OnClickListener {
	final SalesTotalActivity activity;

	DateEndClickListener(SalesTotalActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the item editor for the end date; 22 is both the edit type and the request code.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomizeItemsEditActivity.class);
		intent.putExtra("keyBundleEditType", 22);
		// Both pickers share this title, so only edit type 22 and request code 22 tell them apart.
		intent.putExtra("keyBundleTitle", R.string.record_time);
		activity.startActivityForResult(intent, 22);
	}
}
