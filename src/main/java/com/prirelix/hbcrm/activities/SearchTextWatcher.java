/*
 * Toggles the search box's hint and clear views as the text changes. Empty text shows the hint and
 * hides the clear view; any other text does the reverse.
 */
package com.prirelix.hbcrm.activities;

import android.text.Editable;
import android.view.View;

/**
 * search text watcher
 * 
 */
class SearchTextWatcher implements android.text.TextWatcher {

	/** on change hint view */
	private final View hintView;

	/** on change clear view */
	private final View clearView;

	/** activity */
	final CustomerListActivity activity;

	/**
	 * con
	 * 
	 * @param activity
	 * @param hintView
	 * @param clearView
	 */
	SearchTextWatcher(final CustomerListActivity activity, final View hintView,
			final View clearView) {
		this.activity = activity;
		this.hintView = hintView;
		this.clearView = clearView;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// No trim is applied, so text made only of spaces still shows the clear view.
		if ("".equals(s.toString())) {
			hintView.setVisibility(View.VISIBLE);
			clearView.setVisibility(View.INVISIBLE);
		} else {
			hintView.setVisibility(View.INVISIBLE);
			clearView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The before-change and on-change callbacks are left empty, because only the final text
	 * decides which view is shown.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
