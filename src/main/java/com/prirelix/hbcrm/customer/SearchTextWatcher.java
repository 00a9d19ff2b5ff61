/*
 * Swaps the search box's hint for the clear icon while the box holds text, and swaps back when it
 * is emptied. It does not filter the list.
 */
package com.prirelix.hbcrm.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

	SearchTextWatcher(CustomerListFragment owner, View hintView, View clearView) {
		this.owner = owner;
		this.hintView = hintView;
		this.clearView = clearView;
	}

	private final View hintView;
	private final View clearView;

	@Override
	public void afterTextChanged(Editable s) {
		// This runs after every edit, including the reset done by the clear button, so emptying
		// the box restores the hint.
		if ("".equals(s.toString())) {
			hintView.setVisibility(View.VISIBLE);
			clearView.setVisibility(View.INVISIBLE);
		} else {
			hintView.setVisibility(View.INVISIBLE);
			clearView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		//do nothing
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		//do nothing
	}

	final CustomerListFragment owner;
}
