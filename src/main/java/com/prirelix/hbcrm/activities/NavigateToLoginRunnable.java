/*
 * Moves from the splash screen to LoginActivity and finishes the splash activity, so Back does not
 * return to it.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;

class NavigateToLoginRunnable implements Runnable {
    NavigateToLoginRunnable(SplashActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    final SplashActivity activity;
}
