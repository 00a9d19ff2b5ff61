package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.activities.OrderDetailsActivity;

/**
 * Opens OrderDetailsActivity for the clicked order, passing its order id under "keyBundleData".
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {
	
	OrderListFragment fragment;
	
	OrderItemClickListener(OrderListFragment f){
		 this.fragment = f;
	 }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
        intent.setClass(fragment.getActivity(),OrderDetailsActivity.class);
    	// The position indexes fragment.orders directly. This matches the list the current adapter
    	// was built from.
    	intent.putExtra("keyBundleData", fragment.orders.get(position).getOrderId());
        fragment.startActivity(intent);		
		
	}
}
