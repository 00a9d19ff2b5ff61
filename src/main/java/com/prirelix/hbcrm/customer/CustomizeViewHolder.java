package com.prirelix.hbcrm.customer;

import android.view.ViewGroup;
import android.widget.TextView;

/*
 * UI holder for customization order item
 * 
 * 
 */
class CustomizeViewHolder {
	/**
	 * Cached child views of one order row, filled in CustomizeAdapter.getView.
	 */
	TextView flavorText;
	TextView characterText;
	TextView timeText;
	TextView statusText;
	ViewGroup customerLayout;
	TextView customerText;
}
