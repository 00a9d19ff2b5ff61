/*
 * Opens ProductCustomizeActivity from CustomizeFragment; the same listener class serves both the
 * action bar add icon and the begin button.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.ProductCustomizeActivity;

/*
 * add button and begin button click listener
 * start product customize page
 * 
 * 
 */
class CreateCustomizeClickListener implements View.OnClickListener {

	final CustomizeFragment fragment;

	CreateCustomizeClickListener(CustomizeFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// No extras are passed and no result is awaited, so the list reloads only through the
		// fragment's own resume check.
		intent.setClass(fragment.getActivity(), ProductCustomizeActivity.class);
		fragment.startActivity(intent);
	}
}
