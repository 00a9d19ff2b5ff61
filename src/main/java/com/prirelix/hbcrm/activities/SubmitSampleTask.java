/*
 * Sends the activity's sampleOrder to the server in the background through ProgressTask. On
 * success it opens ResultSuccessActivity with a title resource id under keyBundleTitle, then
 * finishes the details screen so Back does not return to the submitted form.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class SubmitSampleTask extends ProgressTask {
    SubmitSampleTask(SampleDetailsActivity activity, Activity context, View statusView) {
        super(context, statusView);
        this.activity = activity;
    }

    protected HashMap<String, Object> submitSample(String... params) {
        return ServerRequest.submitSampleOrder(activity.sampleOrder, activity);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        Intent intent = new Intent();
        intent.setClass(activity, ResultSuccessActivity.class);
        intent.putExtra("keyBundleTitle", R.string.success_ask_for_sample);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The params array is passed on, but submitSample does not read it.
        return submitSample((String[]) params);
    }

    final SampleDetailsActivity activity;
}
