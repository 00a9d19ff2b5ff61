/*
 * Starts CustomerTabsActivity with the extra keyBundleTab set to tabCustomerCategory when the
 * button wired by SampleOrderFragment's empty-list state is clicked.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.CustomerTabsActivity;

class SampleOrderGoAroundListener implements View.OnClickListener{
	SampleOrderFragment fragment;
	
	 SampleOrderGoAroundListener(SampleOrderFragment f){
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
