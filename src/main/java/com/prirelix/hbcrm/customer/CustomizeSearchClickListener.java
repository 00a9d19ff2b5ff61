package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.CustomerListActivity;

/*
 * search box click listener, call customer list to search
 * 
 */
class CustomizeSearchClickListener implements View.OnClickListener {

	final CustomizeFragment fragment;

	CustomizeSearchClickListener(CustomizeFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// from customization list
		intent.setClass(fragment.getActivity(), CustomerListActivity.class);
		// Request code 7 sends the picked customer back to CustomizeFragment.onActivityResult,
		// which applies it as the filter.
		fragment.startActivityForResult(intent, 7);
	}
}
