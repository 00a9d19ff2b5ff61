/*
 * Fetches the category list for the filter drawer on a background thread and installs it on the
 * fragment. The filter button is disabled in onPreExecute and enabled again after the base result
 * handling.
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

class LoadCategoriesTask extends ProgressTask {
	protected HashMap<String, Object> queryCategories(String... params) {
		return ServerRequest.getShape(owner.getActivity());
	}

	@Override
	protected void handleResult(HashMap<String, Object> result) {
		super.handleResult(result);

		// Re-enables the button that onPreExecute disabled.
		owner.filterView.setEnabled(true);
	}

	@Override
	public void onSuccess(HashMap<String, Object> data) {
		// The shared list is replaced rather than filled, and a new adapter is set over it so the
		// grid redraws from the new data.
		owner.categories = (ArrayList<GoodsField>) data
				.get("keyValue");
		owner.categoryGrid.setAdapter(new CategoryAdapter(owner));
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryCategories((String[]) params);
	}

	@Override
	@SuppressLint("InflateParams")
	protected void onPreExecute() {
		super.onPreExecute();

		owner.filterView.setEnabled(false);
	}

    final CategoryFragment owner;

    LoadCategoriesTask(CategoryFragment owner, Activity activity, View view) {
        super(activity, view);
        this.owner = owner;
    }
}
