/*
 * Caches the name, quantity and money views and the row's parent layout for SalesDetailAdapter.
 */
package com.prirelix.hbcrm.activities;

import android.view.ViewGroup;
import android.widget.TextView;

class SalesDetailViewHolder {
	final SalesDetailAdapter adapter;
	TextView nameView, quantityView, moneyView;
	ViewGroup parentLayout;

	SalesDetailViewHolder(SalesDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
