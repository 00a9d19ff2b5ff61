/*
 * Opens CustomerListActivity for a result with request code 7, so the returned result reaches the
 * record activity's onActivityResult with that code.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;

class ChooseCustomerClickListener implements View.OnClickListener {
    ChooseCustomerClickListener(AddRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, CustomerListActivity.class);
        activity.startActivityForResult(intent, 7);
    }

    final AddRecordActivity activity;
}
