/*
 * Holds the four column TextViews of one shipping item row so a recycled row is rebound without
 * new lookups.
 */
package com.prirelix.hbcrm.activities;

import android.widget.TextView;

/**
 * ShippingItemAdapter的ViewHolder
 */
class ShippingItemViewHolder {
    TextView noView;
    TextView quantityView;
    TextView nameView;
    TextView specificationView;
    final ShippingItemAdapter adapter;

    ShippingItemViewHolder(ShippingItemAdapter adapter) {
        this.adapter = adapter;
    }

}
