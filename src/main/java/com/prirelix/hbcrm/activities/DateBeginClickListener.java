/*
 * Click handler on the sales totals screen that opens CustomizeItemsEditActivity to pick the start
 * date. The result returns to SalesTotalActivity's onActivityResult under request code 21.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.prirelix.hbcrm.R;

class DateBeginClickListener implements OnClickListener {
	final SalesTotalActivity activity;

	DateBeginClickListener(SalesTotalActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the item editor for the start date; 21 is both the edit type and the request code.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomizeItemsEditActivity.class);
		intent.putExtra("keyBundleEditType", 21);
		// The title is passed as a string resource id, an int, and is the same title the end-date
		// picker uses.
		intent.putExtra("keyBundleTitle", R.string.record_time);
		activity.startActivityForResult(intent, 21);
	}
}
