/*
 * Opens ProductCustomizeActivity when the customize button in the category action bar is clicked;
 * no extras are passed.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.ProductCustomizeActivity;

class OpenCustomizeListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), ProductCustomizeActivity.class);
		owner.openPage(intent);
	}

    final CategoryFragment owner;

    OpenCustomizeListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
