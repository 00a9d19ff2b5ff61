/*
 * Opens FeedbackHistoryActivity with the order's feedback history list passed under keyBundleData.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * 点击反馈历史的响应事件处理类
 * 用于启动FeedbackHistoryActivity，并携带售后反馈信息
 * @see FeedbackHistoryActivity
 */
class FeedbackHistoryClickListener implements View.OnClickListener {

    private final ArrayList feedbackList;
    final OrderDetailsActivity activity;

    // 构造函数
    FeedbackHistoryClickListener(OrderDetailsActivity activity, ArrayList feedbackList) {
        this.activity = activity;
        this.feedbackList = feedbackList;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, FeedbackHistoryActivity.class);
        // A raw ArrayList goes through the Serializable overload of putExtra, so its items must be
        // serializable to reach the next activity.
        intent.putExtra("keyBundleData", feedbackList);
        activity.startActivity(intent);
    }
}
