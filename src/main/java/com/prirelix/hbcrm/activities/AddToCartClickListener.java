/*
 * Handles a tap on the add-to-cart control of the product detail screen, but only while prices are
 * public. It asks for a specification first, then adds the product to the cart and turns
 * notifications on.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.prirelix.hbcrm.R;

class AddToCartClickListener implements OnClickListener {
	final ProductsDetailActivity activity;

	AddToCartClickListener(ProductsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When prices are not public, the tap does nothing at all.
		if (activity.pricePublic) {
			if (activity.specification == null) {
				// A missing specification stops the add and only shows a short hint.
				Toast.makeText(activity, R.string.msg_choose_specification,
						Toast.LENGTH_SHORT).show();
			} else {
				activity.addToCart();
				// Notifications are switched on only after addToCart has been called.
				activity.app.setNotifyEnabled(true);
			}
		}
	}
}
