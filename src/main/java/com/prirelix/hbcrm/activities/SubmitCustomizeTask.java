/*
 * Sends a completed customize request to the server in the background. On success it opens the
 * success screen, telling it which tab host to return to: customer or salesman, chosen by
 * activity.isNotSalesRole. Unlike AddToCartTask, it leaves the customize screen open beneath the
 * success screen.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CustomizeInfo;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class SubmitCustomizeTask extends ProgressTask {
	/**
	 * The request data is fixed when the task is created, so later edits on the screen do not
	 * change what is sent.
	 */
	private final CustomizeInfo customizeInfo;
	final ProductCustomizeActivity activity;

	SubmitCustomizeTask(ProductCustomizeActivity activity, Activity context,
			View progressView, CustomizeInfo customizeInfo) {
		super(context, progressView);
		this.activity = activity;
		this.customizeInfo = customizeInfo;
	}

	protected HashMap<String, Object> queryCustomize(String... params) {
		return ServerRequest.submitCustomize(customizeInfo, activity);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		Intent intent = new Intent();
		intent.setClass(activity, ResultSuccessActivity.class);
		// The tab string chosen here is what ResultHomeClickListener later tests for "Sales".
		if (activity.isNotSalesRole) {
			intent.putExtra("keyBundleTab", "tabCustomerCustomize");
		} else {
			intent.putExtra("keyBundleTab", "tabSalesmanCustomize");
		}
		// The title goes in as a string resource id.
		intent.putExtra("keyBundleTitle", R.string.success_customize);
		activity.startActivity(intent);
	}

	@Override
	@SuppressLint("InflateParams")
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Casting to String[] requires the task to be executed with String arguments;
		// queryCustomize does not use them.
		return queryCustomize((String[]) params);
	}
}
