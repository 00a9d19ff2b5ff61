/*
 * Handles clicks on the empty-orders prompt button. It starts CustomerTabsActivity from
 * OrderListFragment's activity, with the extra keyBundleTab set to tabCustomerCategory.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.CustomerTabsActivity;

class OrderGoAroundListener implements View.OnClickListener{
	OrderListFragment fragment;
	
	 OrderGoAroundListener(OrderListFragment f){
		 this.fragment = f;
	 }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), CustomerTabsActivity.class);
        intent.putExtra("keyBundleTab", "tabCustomerCategory");    		        
        fragment.startActivity(intent);	
	}

}
