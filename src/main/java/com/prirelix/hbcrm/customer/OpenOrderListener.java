/*
 * Opens OrderManagementActivity when clicked, passing the tab given at construction under
 * keyBundleTab, so one listener class can serve several order entry points.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.OrderManagementActivity;

class OpenOrderListener implements View.OnClickListener {
	public OpenOrderListener(CustomerMeFragment owner, String tab) {
		this.owner = owner;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), OrderManagementActivity.class);
		intent.putExtra("keyBundleTab", tab);
		owner.openPage(intent);
	}

	private String tab;

    final CustomerMeFragment owner;

}
