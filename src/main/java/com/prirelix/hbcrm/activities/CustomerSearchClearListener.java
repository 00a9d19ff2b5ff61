/*
 * Resets a customer search: shows the index bar again, empties the search box, clears the filtered
 * list and puts the full outline list back in the view.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.widget.EditText;

/**
 * customer search clear button click listener
 * 
 */
class CustomerSearchClearListener implements android.view.View.OnClickListener {

	/** activity */
	final CustomerListActivity activity;

	/** input */
	private final EditText input;

	/**
	 * con
	 * 
	 * @param act
	 * @param text
	 */
	CustomerSearchClearListener(final CustomerListActivity act,
			final EditText text) {

		activity = act;

		input = text;
	}

	@Override
	public void onClick(View v) {
		
		activity.indexBar.setVisibility(View.VISIBLE);
		input.setText("");
		// Emptying customers also makes CustomerItemClickListener read clicked rows from outlines,
		// which matches the adapter set below.
		activity.customers.clear();

		activity.customerList.setAdapter(new CustomerListAdapter(activity,
				activity.outlines));
	}
	
}
