/*
 * Cancels customer picking: the list activity finishes with RESULT_CANCELED and no data, so a
 * caller's RESULT_OK handling is skipped.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

/**
 * cancel 
 * 
*/
class CustomerListCancelListener implements android.view.View.OnClickListener {
	
	final CustomerListActivity activity;

	CustomerListCancelListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
	
}
