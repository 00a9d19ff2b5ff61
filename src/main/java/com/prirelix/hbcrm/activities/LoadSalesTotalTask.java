/*
 * Requests a sales report for the logged-in party over the chosen date range, optionally narrowed
 * to one customer. The action-bar right button is disabled while the request runs and re-enabled
 * once the result is handled. The returned value goes to showReport.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.text.SimpleDateFormat;
import java.util.HashMap;

class LoadSalesTotalTask extends ProgressTask {
	final SalesTotalActivity activity;

	LoadSalesTotalTask(SalesTotalActivity activity, Activity context,
			View progressView) {
		super(context, progressView);
		this.activity = activity;
	}

	protected HashMap<String, Object> querySalesTotal(String... params) {
		// Party id and role type both come from the application's current party role.
		HBApplication app = (HBApplication) activity.getApplication();
		// Begin and end dates are sent as yyyy-MM-dd text, while the screen shows them with dots.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// When no customer has been picked, null is passed as the customer id.
		return ServerRequest.getSalesReportDetail(super.activity, app
				.getPartyRole().getPartyId(), app.getPartyRole()
				.getRoleTypeId(), formatter.format(activity.beginDate),
				formatter.format(activity.endDate),
				activity.customer == null ? null : activity.customer
						.getPartyId());
	}

	@Override
	protected void handleResult(HashMap<String, Object> result) {
		// The button is re-enabled after the base class has handled the result, so a second query
		// cannot start while one is running.
		super.handleResult(result);
		activity.actionBarRightView.setEnabled(true);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// The "keyValue" entry is passed to showReport without a cast; showReport decides its
		// type.
		activity.showReport(result.get("keyValue"));
	}

	@Override
	@SuppressLint("InflateParams")
	protected void onPreExecute() {
		super.onPreExecute();
		// Disabled here and enabled again in handleResult.
		activity.actionBarRightView.setEnabled(false);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return querySalesTotal((String[]) params);
	}
}
