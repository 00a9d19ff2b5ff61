/*
 * Opens OrderDetailsActivity for a card's order, passing its id under keyBundleData with request
 * code 20.
 */
package com.prirelix.hbcrm.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.activities.OrderDetailsActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final OrderListAdapter adapter;
	private final int position;

	OrderItemClickListener(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent();
		intent.setClass(adapter.activity, OrderDetailsActivity.class);
		// This uses the card position captured at bind time, not the clicked row's position, so
		// tapping any item opens the whole order.
		String orderId = adapter.orders.get(this.position).getOrderId();
		intent.putExtra("keyBundleData", orderId);
		adapter.activity.startActivityForResult(intent, 20);
	}
}
