/*
 * Fetches the field list for the filter drawer in the background and installs it on the fragment.
 * The filter button stays disabled from onPreExecute until the base class has handled the result.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.GoodsField;

import java.util.ArrayList;
import java.util.HashMap;

class LoadFieldsTask extends ProgressTask {
	protected HashMap<String, Object> queryFields(String... params) {
		return ServerRequest.getAppliedArea(owner.getActivity());
	}

	@Override
	protected void handleResult(HashMap<String, Object> result) {
		super.handleResult(result);

		// Re-enables the button disabled in onPreExecute.
		owner.filterView.setEnabled(true);
	}

	@Override
	public void onSuccess(HashMap<String, Object> data) {
		// The shared list reference is replaced, and a fresh adapter makes the grid rebuild from
		// it.
		owner.fields = (ArrayList<GoodsField>) data
				.get("keyValue");
		owner.fieldsGrid
				.setAdapter(new FieldAdapter(owner));
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryFields((String[]) params);
	}

	@Override
	@SuppressLint("InflateParams")
	protected void onPreExecute() {
		super.onPreExecute();

		owner.filterView.setEnabled(false);
	}

    final CategoryFragment owner;

    LoadFieldsTask(CategoryFragment owner, Activity activity, View view) {
        super(activity, view);
        this.owner = owner;
    }
}
