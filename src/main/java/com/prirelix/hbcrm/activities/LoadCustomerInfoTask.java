/*
 * Fetches the logged-in party's basic customer record in the background. It stores the record on
 * the customize activity and copies the address, receiver name and phone number into the
 * sample-delivery fields. Those fields are edit boxes, so the user can still change the filled-in
 * values.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.model.CustomerBasicInfo;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class LoadCustomerInfoTask extends ProgressTask {
	final ProductCustomizeActivity activity;

	LoadCustomerInfoTask(ProductCustomizeActivity activity, Activity context,
			View progressView) {
		super(context, progressView);
		this.activity = activity;
	}

	protected HashMap<String, Object> queryCustomerInfo(String... params) {
		// The lookup uses the current role's party id, so it returns the logged-in user's own
		// record.
		String customerId = activity.app.getPartyRole().getPartyId();
		return ServerRequest.getCustomerBasicInfo(customerId, activity);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// The record comes from the "keyValue" entry of the result map, and onSuccess assumes that
		// entry is a CustomerBasicInfo.
		activity.customerInfo = (CustomerBasicInfo) result.get("keyValue");
		activity.sampleAddressEdit.setText(activity.customerInfo.getAddress());
		activity.sampleReceiverEdit
				.setText(activity.customerInfo.getAskForName());
		activity.samplePhoneEdit.setText(activity.customerInfo
				.getPhoneContactNumber());
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryCustomerInfo((String[]) params);
	}
}
