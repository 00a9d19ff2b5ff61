/*
 * Resets the search: shows the index bar again, empties the search box, drops the results and
 * reinstalls the full grouped list.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;
import android.widget.EditText;

class SearchClearClickListener implements View.OnClickListener {

	SearchClearClickListener(CustomerListFragment owner, EditText searchText) {
		this.owner = owner;
		this.searchText = searchText;
	}

	private final EditText searchText;

	@Override
	public void onClick(View v) {
		owner.indexBar.setVisibility(View.VISIBLE);
		searchText.setText("");
		// Emptying searchResults makes item clicks index the full grouped list again.
		owner.searchResults.clear();
		owner.listView.setAdapter(new CustomerListAdapter(owner, owner.outlines));
	}

	final CustomerListFragment owner;
}
