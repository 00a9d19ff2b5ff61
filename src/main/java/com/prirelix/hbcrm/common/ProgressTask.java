/*
 * AsyncTask base that covers a container with a progress overlay while a subclass's background
 * work runs. When the work ends it removes the overlay and routes the result map by its
 * "keyResponse" code. "00000" goes to the abstract onSuccess, and any other code goes to
 * onFailure, which by default shows the error through UiUtils. The background result must be a
 * HashMap shaped like the ones ServerRequest builds.
 */
package com.prirelix.hbcrm.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.prirelix.hbcrm.R;

import java.util.HashMap;

public abstract class ProgressTask extends AsyncTask {

    public Activity activity;
    private ViewGroup container;
    private View progressView;

    public ProgressTask(Activity activity, View container) {
        this.activity = activity;
        // The container must really be a ViewGroup; passing any other View fails this cast at
        // construction time.
        this.container = (ViewGroup) container;
    }

    public abstract void onSuccess(HashMap<String, Object> map);

    public void onFailure(HashMap<String, Object> map) {
        UiUtils.showResponseError(activity, map);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((HashMap) result);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LogUtil.logDebug("tag", "onPreExecute");

        progressView = activity.getLayoutInflater().inflate(R.layout.layout_progress_custom, null);
        container.addView(progressView);
        // The view is inflated with no parent, so addView gives it default params. Widening that
        // same params object before layout runs makes the overlay fill the container.
        ViewGroup.LayoutParams params = progressView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected void handleResult(HashMap<String, Object> result) {
        super.onPostExecute(result);
        // The overlay is removed before dispatch, so it disappears whether the result is a
        // success, a failure or an error.
        container.removeView(progressView);
        // A null result, a non-string code, or any exception thrown from onSuccess or onFailure
        // lands in the catch. The user then sees a generic server-data toast instead of the
        // exception reaching the framework.
        try {
            if ("00000".equals(result.get("keyResponse"))) {
                onSuccess(result);
            } else {
                onFailure(result);
            }
        } catch (Exception e) {
            UiUtils.showToast(activity, R.string.msg_server_data_error);
        }

    }
}
