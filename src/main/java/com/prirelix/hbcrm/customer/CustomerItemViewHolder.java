/*
 * Caches the views of one customer list row so CustomerListAdapter can rebind a recycled row
 * without repeating findViewById lookups.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class CustomerItemViewHolder {

	CustomerItemViewHolder(CustomerListFragment owner) {
		this.owner = owner;
	}

	ImageView iconView;
	TextView nameView;
	ViewGroup itemLayout;

	TextView indexView;
	ViewGroup indexLayout;

	View dividerView;
	final CustomerListFragment owner;
}
