/*
 * Handles the login button. It reads the user name and password, shows a toast if either is empty,
 * and otherwise starts a LoginTask on its own thread pool.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;

import java.util.concurrent.Executors;

/**
 * 点击登录按钮的响应事件处理类
 * 1 对用户输入的用户名和密码进行一层简单校验（不能为空）
 * 2 校验未通过则Toast提示用户输入不合法
 * 3 校验通过则启动LoginTask登录任务
 * @see LoginTask
 */
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Taking focus closes any edit in progress in the input fields before they are read.
        v.requestFocus();

        String userName = activity.userNameInput.getText().toString();
        String password = activity.passwordInput.getText().toString();

        // Not trimmed, so input made only of spaces passes this check.
        if (("").equals(userName)) {
            UiUtils.showToast(activity, R.string.msg_name_empty);
        } else if (("").equals(password)) {
            UiUtils.showToast(activity, R.string.msg_password_empty);
        } else {
            LoginTask task = new LoginTask(this, activity, activity.rootView, userName, password);
            // A new cached thread pool per click runs the task; the single empty string is only a
            // placeholder argument.
            task.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});
        }

    }
}
