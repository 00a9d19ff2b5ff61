package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.SalesTotalActivity;

/**
 * Opens SalesTotalActivity when clicked, always passing tabCustomerMe under keyBundleTab, and
 * launches through the owner's openPage.
 */
class OpenSalesTotalListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), SalesTotalActivity.class);
		intent.putExtra("keyBundleTab",
				"tabCustomerMe");
		owner.openPage(intent);
	}

    final CustomerMeFragment owner;

    OpenSalesTotalListener(CustomerMeFragment owner) {
        super();
        this.owner = owner;
    }
}
