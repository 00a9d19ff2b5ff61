/*
 * Text watcher that parses the typed number and passes it to store, which in this class writes
 * minAmount. SampleSumWatcher overrides store to write amount instead, reusing the same parsing.
 */
package com.prirelix.hbcrm.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the activity's minAmount equal to the typed sample weight in grams; an empty box counts
 * as 0.
 */
class SampleAmountWatcher implements TextWatcher {

	final SampleDetailsActivity activity;

	SampleAmountWatcher(SampleDetailsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Hook that subclasses override to choose which activity field receives the value.
	 */
	void store(int value) {
		activity.minAmount = value;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: typing 250 stores 250, and deleting all the text stores 0.
		store("".equals(s.toString()) ? 0 : Integer.parseInt(s.toString()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
