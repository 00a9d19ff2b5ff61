/*
 * Opens the customer list with request code 7, which CustomizeFragment.onActivityResult turns into
 * a customer filter; the fragment attaches this listener only for sales roles.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.CustomerListActivity;

/*
 * filter click listener, only available to sales
 * 
 */
class FilterClickListener implements View.OnClickListener {

	final CustomizeFragment fragment;

	FilterClickListener(CustomizeFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// from customization list
		intent.setClass(fragment.getActivity(), CustomerListActivity.class);
		fragment.startActivityForResult(intent, 7);
	}
}
