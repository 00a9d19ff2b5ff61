/*
 * Closes the order details screen, returning RESULT_OK if the order was changed and
 * RESULT_CANCELED otherwise.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

/**
 * 点击返回按钮的响应事件处理类
 * 根据orderChanged标志设置返回的resultCode
 */
class BackClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    BackClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.orderChanged) {
            // The flag is cleared once reported, so a given change is returned as OK only once.
            activity.orderChanged = false;
            activity.setResult(Activity.RESULT_OK);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        activity.finish();

    }
}
