/*
 * Submits feedback without changing the activity's feedBack value. Blank text after trimming only
 * shows a hint; otherwise loadFeedBackData is called with whatever feedBack already holds.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;

class SubmitFeedBackClickListener implements View.OnClickListener {
    SubmitFeedBackClickListener(SampleFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("".equals(activity.feedBackInput.getText().toString().trim())) {
            UiUtils.showToast(activity, R.string.msg_feedback_empty_hint);
        } else {
            activity.loadFeedBackData();
        }
    }

    final SampleFeedBackActivity activity;
}
