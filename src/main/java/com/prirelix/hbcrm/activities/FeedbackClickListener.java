/*
 * Opens SampleFeedBackActivity for a result, passing the order that LoadOrderTask stored on the
 * activity.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;

/**
 * 点击评价按钮的响应事件处理类，携带订单启动SampleFeedBackActivity
 */
class FeedbackClickListener implements View.OnClickListener {
    final LoadOrderTask owner;

    FeedbackClickListener(LoadOrderTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.detailsActivity, SampleFeedBackActivity.class);
        intent.putExtra("keyBundleData", owner.detailsActivity.order);
        // Request code 18 marks this result when it returns to the details activity.
        owner.detailsActivity.startActivityForResult(intent, 18);
    }
}
