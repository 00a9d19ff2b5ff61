/*
 * Holds the views of one row of a ShippingAdapter item, so getView can look them up once and reuse
 * them through the row's tag.
 */
package com.prirelix.hbcrm.activities;

import android.widget.ListView;
import android.widget.TextView;

class CustomizeItemViewHolder {
	final ShippingAdapter adapter;
	TextView titleView;
	TextView subtitleView;
	TextView remarkView;
	TextView valueView;
	ListView itemListView;

	CustomizeItemViewHolder(ShippingAdapter adapter) {
		this.adapter = adapter;
	}
}
