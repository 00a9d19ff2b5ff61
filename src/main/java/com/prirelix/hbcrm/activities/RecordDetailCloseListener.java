/*
 * Closes the record detail screen when the attached view is tapped.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

class RecordDetailCloseListener implements OnClickListener {
	final RecordDetailActivity activity;

	RecordDetailCloseListener(RecordDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
