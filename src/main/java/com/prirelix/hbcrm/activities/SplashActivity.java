/*
 * Launcher activity that shows the splash layout without a title bar and, after two seconds, runs
 * NavigateToLoginRunnable through a Handler. onDestroy removes the pending runnable, so it never
 * runs once the activity is gone.
 */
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

    /**
     * Created along with the activity on the main thread, so the Handler posts to the main looper.
     */
    private final Handler handler = new Handler();
    private final Runnable navigateToLogin = new NavigateToLoginRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        // The delay is given in milliseconds.
        handler.postDelayed(navigateToLogin, 2000L);
    }

    /** Leaving the splash early (Back) cancels the pending login screen. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(navigateToLogin);
        super.onDestroy();
    }
}
