/*
 * Handles the prompt button of SalesOrderFragment by starting CustomerTabsActivity with the extra
 * keyBundleTab set to tabCustomerCategory. The order and sample lists open the same target.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.CustomerTabsActivity;

class SalesOrderGoAroundListener implements View.OnClickListener {
	SalesOrderFragment fragment;
	
	SalesOrderGoAroundListener(SalesOrderFragment f){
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
