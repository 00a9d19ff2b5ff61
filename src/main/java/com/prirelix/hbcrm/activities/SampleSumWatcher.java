package com.prirelix.hbcrm.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the activity's amount equal to the typed number of copies; an empty box counts as 0.
 */
class SampleSumWatcher implements TextWatcher {

	final SampleDetailsActivity activity;

	SampleSumWatcher(SampleDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.amount = "".equals(s.toString()) ? 0 : Integer.parseInt(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
