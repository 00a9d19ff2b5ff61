/*
 * Opens AddressInfoEditActivity for a result, passing the rows from buildDetailRows(0) under
 * keyBundleData with edit type 0 and request code 0.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;

/**
 * 地址编辑的响应事件处理类
 * @see AddressInfoEditActivity
 */
class AddressEditClickListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    AddressEditClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressInfoEditActivity.class);
        intent.putExtra("keyBundleData", activity.buildDetailRows(0));
        intent.putExtra("keyBundleEditType", 0);
        activity.startActivityForResult(intent, 0);
    }
}
