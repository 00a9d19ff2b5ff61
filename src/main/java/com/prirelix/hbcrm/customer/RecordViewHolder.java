/*
 * Caches the three text views of one record row for RecordAdapter.
 */
package com.prirelix.hbcrm.customer;

import android.widget.TextView;

class RecordViewHolder {
	TextView dateText;
	TextView nameText;
	TextView contentText;
}
