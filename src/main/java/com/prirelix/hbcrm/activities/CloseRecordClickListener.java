/*
 * Closes the record editor on click, without setting a result or saving anything entered.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

class CloseRecordClickListener implements View.OnClickListener {
    CloseRecordClickListener(AddRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final AddRecordActivity activity;
}
