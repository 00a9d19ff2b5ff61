/*
 * On a click on the sample card's feedback button, opens SampleFeedBackActivity with the whole
 * order under keyBundleData, using request code 19. The activity gets the result through its
 * onActivityResult.
 */
package com.prirelix.hbcrm.view;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.SampleFeedBackActivity;
import com.prirelix.hbcrm.model.OrderOutLine;

class OrderFeedbackClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final OrderOutLine line;

	OrderFeedbackClickListener(OrderListAdapter adapter, OrderOutLine line) {
		this.adapter = adapter;
		this.line = line;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		intent.setClass(adapter.activity, SampleFeedBackActivity.class);
		intent.putExtra("keyBundleData", line);
		adapter.activity.startActivityForResult(intent, 19);
	}
}
