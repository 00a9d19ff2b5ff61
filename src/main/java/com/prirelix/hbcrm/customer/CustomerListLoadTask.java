/*
 * Fetches the current party's customer outlines off the main thread. On success, it stores them in
 * the application, groups them into the fragment's list, and installs a new adapter.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.CustomerOutline;

import java.util.ArrayList;
import java.util.HashMap;

class CustomerListLoadTask extends ProgressTask {

	CustomerListLoadTask(CustomerListFragment owner, Activity context, View hostView) {
		super(context, hostView);
		this.owner = owner;
	}

	/**
	 * The params are not used; the party comes from the application's current role.
	 */
	protected HashMap<String, Object> queryCustomers(String... params) {
		return ServerRequest.getCustomerList(
				owner.app.getPartyRole().getPartyId(), owner.getActivity());
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// The server result carries the outline list under keyValue.
		ArrayList<CustomerOutline> outlines = (ArrayList<CustomerOutline>) result
				.get("keyValue");
		owner.app.setCustomerOutlines(outlines);
		owner.groupOutlines(outlines);
		owner.listView.setAdapter(new CustomerListAdapter(owner, owner.outlines));
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryCustomers((String[]) params);
	}

	final CustomerListFragment owner;
}
