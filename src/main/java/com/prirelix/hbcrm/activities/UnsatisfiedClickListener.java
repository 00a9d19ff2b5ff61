/*
 * Handles the not-satisfied choice. Blank feedback text after trimming only shows a hint;
 * otherwise feedBack is set to "N", the value SubmitFeedBackTask sends, before loadFeedBackData is
 * called.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;

class UnsatisfiedClickListener implements View.OnClickListener {
    UnsatisfiedClickListener(SampleFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("".equals(activity.feedBackInput.getText().toString().trim())) {
            UiUtils.showToast(activity, R.string.msg_feedback_empty_hint);
        } else {
            activity.feedBack = "N";
            activity.loadFeedBackData();
        }
    }

    final SampleFeedBackActivity activity;
}
