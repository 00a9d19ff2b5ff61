/*
 * Opens the detail screen for a tapped customer row, reading the row from whichever list the
 * adapter is currently showing.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.activities.CustomerInfoActivity;
import com.prirelix.hbcrm.model.CustomerOutline;

class CustomerItemClickListener implements AdapterView.OnItemClickListener {

	CustomerItemClickListener(CustomerListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CustomerOutline outline;
		// A non-empty searchResults means the search adapter is installed, so position indexes
		// that list. Otherwise position refers to the grouped outlines, which also contain index
		// rows.
		if (owner.searchResults.size() > 0) {
			outline = owner.searchResults.get(position);
		} else {
			outline = owner.outlines.get(position);
		}
		String customerId = outline.getPartyId();

		// Taps on index header rows do nothing. Clearing searchResults before leaving matches
		// onResume, which reinstalls the full outline list, so later taps resolve against the
		// right list.
		if (!outline.isIndex()) {
			owner.searchResults.clear();
			Intent intent = new Intent();
			intent.setClass(owner.getActivity(), CustomerInfoActivity.class);
			intent.putExtra("keyBundleData", customerId);
			owner.startActivity(intent);
		}
	}

	final CustomerListFragment owner;
}
