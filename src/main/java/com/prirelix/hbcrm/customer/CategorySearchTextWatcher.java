/*
 * Watches the search box in CategoryFragment's action bar and swaps two views after each edit. The
 * hint shows only while the box is empty; otherwise the clear view shows. The pair of views is
 * passed to the constructor, so the watcher works on whichever pair it is built with.
 */
package com.prirelix.hbcrm.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the search hint or the clear button in CategoryFragment's action bar, depending on the
 * text.
 */
class CategorySearchTextWatcher implements TextWatcher {
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only an exactly empty box shows the hint. Whitespace still counts as text and shows the
		// clear view.
		if ("".equals(s.toString())) {
			hintView.setVisibility(View.VISIBLE);
			clearView.setVisibility(View.INVISIBLE);
		} else {
			hintView.setVisibility(View.INVISIBLE);
			clearView.setVisibility(View.VISIBLE);
		}

	}

    /**
     * Both views switch between VISIBLE and INVISIBLE and keep their space, so the action bar does
     * not shift as they swap.
     */
    private final View hintView;
    private final View clearView;
    final CategoryFragment owner;

    CategorySearchTextWatcher(CategoryFragment owner, View hintView, View clearView) {
        super();
        this.owner = owner;
        this.hintView = hintView;
        this.clearView = clearView;
    }
}
