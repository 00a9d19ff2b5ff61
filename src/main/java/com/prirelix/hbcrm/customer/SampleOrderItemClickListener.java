package com.prirelix.hbcrm.customer;

/**
 * Opens OrderDetailsActivity for the clicked sample order.
 */
class SampleOrderItemClickListener extends OrderItemClickListener {

	SampleOrderItemClickListener(SampleOrderFragment f) {
		super(f, f.orders);
	}
}
