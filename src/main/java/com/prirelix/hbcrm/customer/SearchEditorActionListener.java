/*
 * Filters the grouped list by name when the keyboard action key is pressed, and shows the matches
 * in place of the full list.
 */
package com.prirelix.hbcrm.customer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.CustomerOutline;

class SearchEditorActionListener implements
		TextView.OnEditorActionListener {

	SearchEditorActionListener(CustomerListFragment owner, EditText searchText) {
		this.owner = owner;
		this.searchText = searchText;
	}

	private final EditText searchText;

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		CustomerOutline cur;
		owner.searchResults.clear();
		// The index bar is hidden because its letter positions refer to the grouped list, not to
		// the results.
		owner.indexBar.setVisibility(View.INVISIBLE);
		String searchKey = v.getText().toString();
		for (int j = 0; j < owner.outlines.size(); j++) {
			cur = owner.outlines.get(j);
			// The match is a case-sensitive substring test that skips index rows, so results hold
			// only customers. For example, key an matches Jane but not ANNA.
			if (cur.getGroupName().contains(searchKey) && !cur.isIndex()) {
				owner.searchResults.add(cur);
			}
		}
		owner.listView.setAdapter(new CustomerListAdapter(owner, owner.searchResults));
		UiUtils.hideSoftInput(owner.getActivity(), searchText);
		// Returning false leaves the action to the default handling as well.
		return false;
	}

	final CustomerListFragment owner;
}
