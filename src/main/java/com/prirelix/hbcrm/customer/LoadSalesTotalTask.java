/*
 * Fetches the sales report total for the current party and role in the background and passes it to
 * CustomerMeFragment.showSalesTotal on success.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.SalesReportTotal;

import java.util.HashMap;

class LoadSalesTotalTask extends ProgressTask {
	protected HashMap<String, Object> querySalesTotal(String... params) {
        // The application is reached through the owner's activity, so the owner must still be
        // attached when the background query runs.
        HBApplication application = (HBApplication) owner.getActivity()
                .getApplication();
		// Both the party id and the role type id come from the same current party role.
		return ServerRequest.getSalesReportTotal(owner.getActivity(), application.getPartyRole().getPartyId(), application.getPartyRole().getRoleTypeId());
	}

	@Override
	public void onSuccess(HashMap<String, Object> data) {
		SalesReportTotal total = (SalesReportTotal) data
				.get("keyValue");
		owner.showSalesTotal(total);
	}


	@Override
	protected Object doInBackground(Object... params) {
		return querySalesTotal((String[])params);
	}

    final CustomerMeFragment owner;

    LoadSalesTotalTask(CustomerMeFragment owner, Activity activity, View view) {
        super(activity, view);
        this.owner = owner;
    }
}
