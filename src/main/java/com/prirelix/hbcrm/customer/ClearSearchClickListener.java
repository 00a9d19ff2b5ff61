/*
 * Clears the customer filter of the customization list.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;
import android.view.ViewGroup;

/*
 * clear search icon click listener
 * 
 * 
 */
class ClearSearchClickListener implements View.OnClickListener {

	final CustomizeFragment fragment;

	ClearSearchClickListener(CustomizeFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		// Hidden before loading, since CustomizeLoadTask reads this visibility to choose between
		// the no-data toast and the start prompt.
		fragment.searchLayout.setVisibility(ViewGroup.GONE);
		fragment.loadItems("");
	}
}
