/*
 * Opens the shared item editor so a specification can be chosen for the product, pre-filled with
 * the current description.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.prirelix.hbcrm.R;

class SpecificationClickListener implements OnClickListener {
	final ProductsDetailActivity activity;

	SpecificationClickListener(ProductsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomizeItemsEditActivity.class);
		intent.putExtra("keyBundleTitle", R.string.choose_specification);
		// Edit type 14 and request code 14 match, so the answer arrives in the detail activity's
		// onActivityResult under code 14.
		intent.putExtra("keyBundleEditType", 14);
		// The current specDescription is sent so the editor opens on the existing choice.
		intent.putExtra("keyBundleData", activity.specDescription);
		activity.startActivityForResult(intent, 14);
	}
}
