/*
 * Supplies a callback object to the Baidu auto-update library; its one callback does nothing.
 */
package com.prirelix.hbcrm.activities;

/**
 * 百度自动更新SDK的监听类，不做处理
 */
class AutoUpdateListener implements com.baidu.autoupdatesdk.h {
    final LoginActivity activity;

    AutoUpdateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }
}
