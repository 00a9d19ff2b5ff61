/*
 * Closes the sales total screen when the attached view is tapped.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

class SalesTotalCloseListener implements OnClickListener {
	final SalesTotalActivity activity;

	SalesTotalCloseListener(SalesTotalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
