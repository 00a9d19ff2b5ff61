/*
 * Caches the three text views and the parent layout of one sales row for SalesCustomerAdapter, so
 * recycled rows skip view lookups.
 */
package com.prirelix.hbcrm.activities;

import android.view.ViewGroup;
import android.widget.TextView;

class SalesCustomerViewHolder {
	final SalesCustomerAdapter adapter;
	TextView nameView;
	TextView quantityView;
	TextView moneyView;
	ViewGroup parentLayout;

	SalesCustomerViewHolder(SalesCustomerAdapter adapter) {
		this.adapter = adapter;
	}
}
