/*
 * Runnable that clears LoginActivity's exitPending flag when it runs.
 */
package com.prirelix.hbcrm.activities;

/**
 * 重置LoginActivity的退出等待标志
 */
class ResetLoginFlagTask implements Runnable {
    final LoginActivity activity;

    ResetLoginFlagTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
