/*
 * Submits sample feedback in the background through ProgressTask. The order id, the untrimmed
 * feedback text, whether the satisfied button is checked, and the activity's feedBack value go to
 * ServerRequest.submitSampleFeedback. On success it shows a toast, returns RESULT_OK and closes
 * the activity.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class SubmitFeedBackTask extends ProgressTask {
    SubmitFeedBackTask(SampleFeedBackActivity activity, Activity context, View statusView) {
        super(context, statusView);
        this.activity = activity;
    }

    protected HashMap<String, Object> submitFeedBack(String... params) {
        // The fifth argument is always an empty string.
        return ServerRequest.submitSampleFeedback(activity.orderId,
                activity.feedBackInput.getText().toString(), activity.satisfiedButton.isChecked(),
                activity.feedBack, "", activity);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        Toast.makeText(activity, R.string.msg_feed_back_success, Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return submitFeedBack((String[]) params);
    }

    final SampleFeedBackActivity activity;
}
