/*
 * Returns the tapped customer to the caller. It picks the row from the filtered search list when
 * that list is non-empty, otherwise from the full outline list, and finishes the activity with
 * RESULT_OK.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.model.CustomerOutline;

/**
 * customer item clicked listener
 * 
 */
class CustomerItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	/** activity */
	final CustomerListActivity activity;

	/**
	 * con
	 * 
	 * @param act
	 */
	CustomerItemClickListener(final CustomerListActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		CustomerOutline customer = null;
		// The non-empty check mirrors the list the adapter is showing: a search fills customers,
		// and clearing the search empties it.
		if(activity.customers.size()>0){
			customer = activity.customers.get(position);
		}else{
			customer = activity.outlines.get(position);
		}
		
		// Index header rows are ignored, so the activity stays open when one is tapped.
		if(!customer.isIndex()){
			// The outline goes under keyBundleData, the same key SalesTotalActivity reads a picked
			// customer from.
			Intent data = activity.getIntent().putExtra(
					"keyBundleData", customer);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
