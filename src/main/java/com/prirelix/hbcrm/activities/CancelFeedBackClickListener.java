/*
 * Handles the feedback screen's cancel button: reports RESULT_CANCELED to the caller and closes
 * the activity without submitting anything.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

class CancelFeedBackClickListener implements View.OnClickListener {
    CancelFeedBackClickListener(SampleFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    final SampleFeedBackActivity activity;
}
