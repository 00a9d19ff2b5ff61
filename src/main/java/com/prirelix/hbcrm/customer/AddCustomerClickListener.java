/*
 * Opens the add-customer screen when the action bar's add button is clicked. CustomerListFragment
 * attaches it in bindViews and supplies the activity that serves as the intent's context.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.AddCustomerActivity;

class AddCustomerClickListener implements View.OnClickListener {

	final CustomerListFragment owner;

	AddCustomerClickListener(CustomerListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), AddCustomerActivity.class);
		owner.startActivity(intent);
	}
}
