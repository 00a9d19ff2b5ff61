package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.prirelix.hbcrm.R;

/**
 * The launcher: shows the loading animation, then opens the login screen after a short delay.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new NavigateToLoginRunnable(this), 2000L);
    }
}
