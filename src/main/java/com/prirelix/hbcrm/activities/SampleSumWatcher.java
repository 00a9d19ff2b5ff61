/*
 * Same parsing as SampleAmountWatcher: typing 3 stores 3 in amount, and an empty box stores 0.
 */
package com.prirelix.hbcrm.activities;

/**
 * Keeps the activity's amount equal to the typed number of copies; an empty box counts as 0.
 */
class SampleSumWatcher extends SampleAmountWatcher {

	SampleSumWatcher(SampleDetailsActivity activity) {
		super(activity);
	}

	@Override
	void store(int value) {
		activity.amount = value;
	}
}
