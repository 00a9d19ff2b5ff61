/*
 * Resets the price choice on the customize screen whenever the selected radio button in the type
 * group changes.
 */
package com.prirelix.hbcrm.activities;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class CustomizeTypeChangeListener implements OnCheckedChangeListener {
	final ProductCustomizeActivity activity;

	CustomizeTypeChangeListener(ProductCustomizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each change clears the stored factory price, blanks its text and drops the chosen range,
		// so nothing picked under the previous type stays.
		activity.factoryPriceValue = "";
		activity.factoryPriceText.setText(activity.factoryPriceValue);
		activity.rangeEnum = null;
	}
}
