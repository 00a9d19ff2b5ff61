/*
 * Closes the record-type chooser when the attached view is clicked, by finishing the activity
 * given at construction.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

class ChooseRecordTypeBackListener implements View.OnClickListener {
    final ChooseRecordTypeActivity activity;

    ChooseRecordTypeBackListener(ChooseRecordTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
