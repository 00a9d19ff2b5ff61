/*
 * Loads one product by id in the background and hands it to the detail activity to display.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.model.Product;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class LoadProductTask extends ProgressTask {
	final ProductsDetailActivity activity;

	LoadProductTask(ProductsDetailActivity activity, Activity context,
			View progressView) {
		super(context, progressView);
		this.activity = activity;
	}

	protected HashMap<String, Object> queryProduct(String... params) {
		// The id comes from activity.productId, which must be set before the task runs.
		return ServerRequest.getProduct(activity.productId, activity);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// The product must be stored before showProduct runs, since showProduct reads it from the
		// activity.
		activity.product = (Product) result.get("keyValue");
		activity.showProduct();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryProduct((String[]) params);
	}
}
