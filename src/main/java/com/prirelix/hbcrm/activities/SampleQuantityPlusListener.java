/*
 * Raises the sample quantity on the details screen by one and shows it.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

class SampleQuantityPlusListener implements OnClickListener {
	final SampleDetailsActivity activity;

	SampleQuantityPlusListener(SampleDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The pre-increment stores and shows the new value together, so 1 becomes 2. No upper
		// limit is checked.
		activity.sumInput
				.setText(String.valueOf(++activity.amount));
	}

}
