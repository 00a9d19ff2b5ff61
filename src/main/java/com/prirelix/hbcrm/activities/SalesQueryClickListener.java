/*
 * Checks that the begin date is not after the end date before loading the sales report. A bad
 * range only shows a hint.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;

class SalesQueryClickListener implements OnClickListener {
	final SalesTotalActivity activity;

	SalesQueryClickListener(SalesTotalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// dates are shown as yyyy.MM.dd, so the digits compare as numbers
		if (Long.parseLong(activity.dateBeginView.getText().toString()
				.replace(".", "")) > Long.parseLong(activity.dateEndView
				.getText().toString().replace(".", ""))) {
			// Both fields must hold only digits and dots, or parseLong throws.
			UiUtils.showToast(activity, R.string.msg_date_error);
		} else {
			// Equal dates pass the check, so a single-day report is allowed.
			activity.loadReport();
		}
	}
}
