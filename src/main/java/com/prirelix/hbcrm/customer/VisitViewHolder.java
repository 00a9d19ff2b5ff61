/*
 * Holds the three text views of one visit row.
 */
package com.prirelix.hbcrm.customer;

import android.widget.TextView;

class VisitViewHolder {

	TextView dateText;
	TextView nameText;
	TextView contentText;
}
