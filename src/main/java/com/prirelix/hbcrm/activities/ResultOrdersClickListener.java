package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ResultOrdersClickListener implements OnClickListener {
	final ResultSuccessActivity activity;

	ResultOrdersClickListener(ResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomerTabsActivity.class);
		intent.putExtra("keyBundleTab", "tabCustomerMe");
		// CLEAR_TOP reuses an existing tab host and drops the screens above it, and finish removes
		// this screen too.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("keyBundleData", "tabOrderSamples");
		activity.startActivity(intent);
		activity.finish();
	}
}
