/*
 * Leaves the success screen for the "me" tab of the customer tabs, asking it to show the sales
 * orders section.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ResultMeClickListener implements OnClickListener {
	final ResultSuccessActivity activity;

	ResultMeClickListener(ResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomerTabsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// keyBundleData selects the section inside the me tab, here "tabOrderSales".
		// ResultOrdersClickListener sends "tabOrderSamples" instead.
		intent.putExtra("keyBundleData", "tabOrderSales");
		intent.putExtra("keyBundleTab", "tabCustomerMe");
		activity.startActivity(intent);
		activity.finish();
	}
}
