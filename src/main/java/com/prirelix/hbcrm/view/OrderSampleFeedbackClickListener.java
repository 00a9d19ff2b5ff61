/*
 * Attached to the sales card's feedback button. It opens SampleFeedBackActivity with the order
 * under keyBundleData and request code 19, the same screen and code used for sample feedback, so
 * results from both arrive together.
 */
package com.prirelix.hbcrm.view;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.SampleFeedBackActivity;
import com.prirelix.hbcrm.model.OrderOutLine;

class OrderSampleFeedbackClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final OrderOutLine line;

	OrderSampleFeedbackClickListener(OrderListAdapter adapter, OrderOutLine line) {
		this.adapter = adapter;
		this.line = line;
	}

	/**
	 * 打开反馈界面，并传递订单信息
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, SampleFeedBackActivity.class);
		intent.putExtra("keyBundleData", line);
		adapter.activity.startActivityForResult(intent, 19);
	}
}
