/*
 * Runs a customer search when the keyboard action fires. It rebuilds the activity's customers list
 * from outlines whose group name contains the typed text, skipping index rows. It then shows that
 * list in a new adapter and hides the index bar and the keyboard.
 */
package com.prirelix.hbcrm.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.CustomerOutline;

/**
 * customer search input editor action
 * 
 */
class CustomerSearchEditorListener implements
		android.widget.TextView.OnEditorActionListener {

	/** activity */
	final CustomerListActivity activity;

	/** input */
	private final EditText textInput;

	/**
	 * con
	 * 
	 * @param act
	 *            activity
	 * @param input
	 *            input
	 */
	CustomerSearchEditorListener(final CustomerListActivity act,
			final EditText input) {

		activity = act;

		textInput = input;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		// The list is rebuilt from scratch each time, so results never carry over from a previous
		// search.
		activity.customers.clear();
		
		activity.indexBar.setVisibility(View.INVISIBLE);

		String text = v.getText().toString();

		for (int i = 0; i < activity.outlines.size(); ++i) {
			
			CustomerOutline outline = activity.outlines.get(i);

			// The match is a case-sensitive substring test; empty text matches every non-index
			// outline.
			if (outline.getGroupName().contains(text)&& !outline.isIndex()) {
				activity.customers.add(outline);
			}
		}

		activity.customerList.setAdapter(new CustomerListAdapter(activity,
				activity.customers));

		UiUtils.hideSoftInput(activity, textInput);
		
		// Returning false lets the default handling of the editor action run as well.
		return false;
	}
	
}
