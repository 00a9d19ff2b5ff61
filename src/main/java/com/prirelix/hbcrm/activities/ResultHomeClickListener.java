/*
 * Leaves the success screen for the customize tab of whichever tab host launched it. It also flags
 * the application so that customize data is reloaded.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ResultHomeClickListener implements OnClickListener {
	final ResultSuccessActivity activity;

	ResultHomeClickListener(ResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The keyBundleTab extra must be present, because a null value makes contains throw.
		// SubmitCustomizeTask sends "tabSalesmanCustomize" or "tabCustomerCustomize", and only the
		// first contains "Sales".
		String tab = activity.getIntent().getStringExtra("keyBundleTab");
		Intent intent = new Intent();
		intent.putExtra("keyBundleData", true);
		// The flag is set before the tab host starts, so it can reload on arrival.
		activity.app.setCustomizeReloadNeeded(true);
		if (tab.contains("Sales")) {
			intent.putExtra("keyBundleTab", "tabSalesmanCustomize");
			intent.setClass(activity, SalesmanTabsActivity.class);
		} else {
			intent.putExtra("keyBundleTab", "tabCustomerCustomize");
			intent.setClass(activity, CustomerTabsActivity.class);
		}
		// CLEAR_TOP closes any screens above an existing tab host instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
