/*
 * Reuses OrderItemClickListener's tap handling for SampleOrderFragment and changes only the list
 * that a tap position indexes.
 */
package com.prirelix.hbcrm.customer;

import com.prirelix.hbcrm.model.OrderOutLine;

import java.util.ArrayList;

/**
 * Opens OrderDetailsActivity for the clicked sample order.
 */
class SampleOrderItemClickListener extends OrderItemClickListener {

	SampleOrderItemClickListener(SampleOrderFragment f) {
		super(f);
	}

	@Override
	ArrayList<OrderOutLine> orders() {
		return ((SampleOrderFragment) fragment).orders;
	}
}
