/*
 * Closes the order confirmation screen at once, returning no result.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

/**
 * 点击关闭按钮的响应事件处理类，直接关闭
 */
class CloseClickListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    CloseClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
