/*
 * Closes the success screen when the attached view is tapped.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

class ResultSuccessCloseListener implements OnClickListener {
	final ResultSuccessActivity activity;

	ResultSuccessCloseListener(ResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
