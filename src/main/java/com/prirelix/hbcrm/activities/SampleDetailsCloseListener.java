/*
 * Closes the sample details screen when the attached view is tapped.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

class SampleDetailsCloseListener implements OnClickListener {
	final SampleDetailsActivity activity;

	SampleDetailsCloseListener(SampleDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
