/*
 * Login screen: shows the app version, wires the login button to LoginClickListener, and makes the
 * user press back twice in a row to leave. The Handler and ResetLoginFlagTask work together to
 * clear the second-press state after a delay.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;

public class LoginActivity extends Activity {
    View rootView;
    EditText userNameInput;
    EditText passwordInput;
    /**
     * True between the first back press and the run of the delayed reset task.
     */
    boolean exitPending = false;

    private TextView versionText;
    private Button loginButton;
    private Handler handler;
    private Runnable exitResetTask;

    private void bindViews() {
        userNameInput = (EditText) findViewById(R.id.et_user_name);
        passwordInput = (EditText) findViewById(R.id.et_user_psw);
        loginButton = (Button) findViewById(R.id.btn_login);
        versionText = (TextView) findViewById(R.id.tv_version);

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, the version label keeps its layout text.
            versionText.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }

        handler = new Handler();
        exitResetTask = new ResetLoginFlagTask(this);
        com.baidu.autoupdatesdk.c.a(this, new AutoUpdateListener(this));
    }

    @Override
    public void onBackPressed() {
        // Drops any pending reset before deciding, so a press within the window cannot be undone
        // by a reset that arrives mid-check.
        handler.removeCallbacksAndMessages(null);
        // a second back press within two seconds leaves the screen
        if (!exitPending) {
            exitPending = true;
            UiUtils.showToast(this, R.string.msg_quit_confirmation);
            // ResetLoginFlagTask runs after 2000 ms unless a later back press removes it first.
            handler.postDelayed(exitResetTask, 2000L);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = getLayoutInflater().inflate(R.layout.activity_login, null);
        setContentView(rootView);
        bindViews();
        // Attached after bindViews, which fills the input fields the listener's activity holds.
        loginButton.setOnClickListener(new LoginClickListener(this));
    }
}
