/*
 * Opens ChooseRecordTypeActivity for a result with request code 8, passing the activity's current
 * isVisitRecord flag under "keyBundleData".
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;

class ChooseRecordTypeClickListener implements View.OnClickListener {
    ChooseRecordTypeClickListener(AddRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ChooseRecordTypeActivity.class);
        intent.putExtra("keyBundleData", activity.isVisitRecord);
        activity.startActivityForResult(intent, 8);
    }

    final AddRecordActivity activity;
}
