/*
 * Background task that fetches the logged-in party's sales targets from the server and passes the
 * result to SalesMeFragment.showSalesTarget.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.model.SalesTarget;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class SalesTargetTask extends ProgressTask {

	final SalesMeFragment owner;
	SalesTargetTask(SalesMeFragment owner, Activity activity, View view) {
		super(activity,view);
		this.owner = owner;
	}
	
	protected HashMap<String, Object> fetchTarget(String... args){
		// The arguments are ignored; the party id comes from the owner's application, which
		// initViews has already set.
		return ServerRequest.getSalesTarget(owner.getActivity(),owner.application.getPartyRole().getPartyId());
	}
	
	@Override
	public void onSuccess(HashMap<String, Object> data) {
		// The target is read from the keyValue entry; a missing entry gives null, which
		// showSalesTarget ignores.
		SalesTarget result = (SalesTarget)data.get("keyValue");
		owner.showSalesTarget(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast needs params to be a String[]; SalesMeFragment passes new String[]{""}, which
		// Java uses as the varargs array itself.
		return fetchTarget((String[]) params);
	}

}
