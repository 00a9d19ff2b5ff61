/*
 * Opens the shared item editor for the interested fields of a new customer, pre-filled with the
 * current text, and waits for the edited value.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.prirelix.hbcrm.R;

class InterestedFieldsClickListener implements OnClickListener {
	final AddCustomerActivity activity;

	InterestedFieldsClickListener(AddCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomizeItemsEditActivity.class);
		// The title is passed as a string resource id, not as text.
		intent.putExtra("keyBundleTitle", R.string.intrested_fields);
		intent.putExtra("keyBundleData", activity.desireFeatureText);
		// Edit type 0 and request code 0 belong together; the returned value arrives in
		// onActivityResult under code 0.
		intent.putExtra("keyBundleEditType", 0);
		activity.startActivityForResult(intent, 0);
	}
}
