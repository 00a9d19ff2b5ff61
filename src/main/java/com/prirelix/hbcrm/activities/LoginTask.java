/*
 * Logs in on a background task with the user name and password given at construction. Both inputs
 * are disabled in onPreExecute and enabled again once the result is handled. On success cached
 * files are cleared and the salesman or customer tabs screen is opened, chosen from the returned
 * role value.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.common.FileUtil;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

/**
 * 登录的异步任务
 */
class LoginTask extends ProgressTask {

    private final String username;
    private final String password;
    final LoginClickListener listener;

    LoginTask(LoginClickListener listener, Activity act, View v, String username, String password) {
        super(act, v);
        this.listener = listener;
        this.username = username;
        this.password = password;
    }

    protected HashMap<String, Object> requestLogin(String... key) {
        return ServerRequest.login(listener.activity, username, password);
    }

    @Override
    protected void handleResult(HashMap<String, Object> resultMap) {
        super.handleResult(resultMap);
        // Re-enabled after the superclass has handled the result, so the user can edit and try
        // again.
        listener.activity.userNameInput.setEnabled(true);
        listener.activity.passwordInput.setEnabled(true);
    }

    @Override
    public void onSuccess(HashMap<String, Object> resultMap) {

        // Each login reads the cached customer, specification and field lists afresh.
        FileUtil.clearFiles(listener.activity);
        Intent intent = new Intent();
        // Any value containing "SALES" opens the salesman tabs; anything else, including null
        // (which String.valueOf turns into "null"), opens the customer tabs.
        if (String.valueOf(resultMap.get("keyValue")).contains("SALES")) {
            intent.setClass(listener.activity, SalesmanTabsActivity.class);
        } else {
            intent.setClass(listener.activity, CustomerTabsActivity.class);
        }
        // The login activity is not finished here, so it stays under the opened screen.
        listener.activity.startActivity(intent);

    }

    @Override
    protected Object doInBackground(Object... key) {
        return requestLogin((String[]) key);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Locked while the request runs so the credentials sent cannot be edited mid-login.
        listener.activity.userNameInput.setEnabled(false);
        listener.activity.passwordInput.setEnabled(false);
    }
}
