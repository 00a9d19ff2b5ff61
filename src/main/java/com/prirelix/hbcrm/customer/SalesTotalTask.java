/*
 * Background task that fetches sales totals for the logged-in party and role type and passes them
 * to SalesMeFragment.showSalesTotal.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.model.SalesReportTotal;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class SalesTotalTask extends ProgressTask {
	final SalesMeFragment owner;
	SalesTotalTask(SalesMeFragment owner, Activity activity, View view) {
		super(activity, view);
		this.owner = owner;
	}
	
	protected HashMap<String, Object> fetchTotal(String... args){
		// The arguments are ignored; both the party id and the role type id come from the owner's
		// party role, set up through initViews.
		return ServerRequest.getSalesReportTotal(owner.getActivity(),owner.application.getPartyRole().getPartyId(), 
				owner.application.getPartyRole().getRoleTypeId());
	}
	
	@Override
	public void onSuccess(HashMap<String, Object> data) {
		// The totals are read from the keyValue entry; a missing entry gives null, which
		// showSalesTotal ignores.
		SalesReportTotal result = (SalesReportTotal)data.get("keyValue");
		owner.showSalesTotal(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast needs params to be a String[]; SalesMeFragment passes new String[]{""}, which
		// Java uses as the varargs array itself.
		return fetchTotal((String[]) params);
	}

}
