/*
 * Opens CustomerInfoActivity for the signed-in party when clicked, passing the party id from the
 * application's current party role under keyBundleData.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.CustomerInfoActivity;
import com.prirelix.hbcrm.activities.HBApplication;

class OpenCustomerInfoListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		HBApplication application = (HBApplication) owner.getActivity()
				.getApplication();

		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), CustomerInfoActivity.class);
		intent.putExtra("keyBundleData",
				application.getPartyRole().getPartyId());
		// Launches through the owner's openPage rather than starting the activity here.
		owner.openPage(intent);
	}

    final CustomerMeFragment owner;

    OpenCustomerInfoListener(CustomerMeFragment owner) {
        super();
        this.owner = owner;
    }
}
