/*
 * Lowers the sample quantity on the details screen by one and shows the new value.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

class SampleQuantityMinusListener implements OnClickListener {
	final SampleDetailsActivity activity;

	SampleQuantityMinusListener(SampleDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// the quantity never drops below 1
		if (activity.amount != 1) {
			// The pre-decrement changes activity.amount before it is shown, so 3 becomes 2 in both
			// the field and the activity. An amount of 0 is shown as 0 and left unchanged.
			activity.sumInput.setText(String
					.valueOf(activity.amount == 0 ? 0
							: --activity.amount));
		}
	}
}
