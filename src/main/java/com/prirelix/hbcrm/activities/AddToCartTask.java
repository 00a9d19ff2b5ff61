/*
 * Runs a background request that puts one unit of the shown product into the logged-in party's
 * cart. On success it moves to the customer tabs, opened on the cart tab. The request reads the
 * product and specification held by the product detail activity.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class AddToCartTask extends ProgressTask {
	final ProductsDetailActivity activity;

	AddToCartTask(ProductsDetailActivity activity, Activity context,
			View progressView) {
		super(context, progressView);
		this.activity = activity;
	}

	protected HashMap<String, Object> requestAddToCart(String... params) {
		// The customer id is the party id of the current role, so the cart belongs to the
		// logged-in user. Quantity is fixed at "1", and activity.specification must be set, which
		// AddToCartClickListener checks first.
		String customerId = activity.app.getPartyRole().getPartyId();
		return ServerRequest.addToCart(customerId,
				activity.product.getAgreementId(),
				activity.product.getProductId(), "1",
				activity.specification.getEnumId(), activity);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		Intent intent = new Intent();
		// The detail screen is finished right after the cart tab is opened, so Back does not
		// return to it.
		intent.setClass(activity, CustomerTabsActivity.class);
		intent.putExtra("keyBundleTab", "tabCustomerCart");
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The varargs array is cast to String[], so the task must be executed with String
		// arguments; the request ignores them.
		return requestAddToCart((String[]) params);
	}
}
