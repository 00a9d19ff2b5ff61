/*
 * Starts OrderDetailsActivity for the order behind a tapped list row. The tap position indexes the
 * list that orders() returns, so that list must be in the same order as the adapter's rows. A
 * subclass changes only orders() to read another fragment's list.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.activities.OrderDetailsActivity;
import com.prirelix.hbcrm.model.OrderOutLine;

import java.util.ArrayList;

/**
 * Opens OrderDetailsActivity for the clicked order, passing its order id under "keyBundleData".
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final Fragment fragment;

	OrderItemClickListener(Fragment f) {
		this.fragment = f;
	}

	/** The orders the fragment lists at tap time. */
	ArrayList<OrderOutLine> orders() {
		// The cast holds only when the fragment is an OrderListFragment; subclasses made for other
		// fragments override this method.
		return ((OrderListFragment) fragment).orders;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), OrderDetailsActivity.class);
		intent.putExtra("keyBundleData", orders().get(position).getOrderId());
		fragment.startActivity(intent);
	}
}
