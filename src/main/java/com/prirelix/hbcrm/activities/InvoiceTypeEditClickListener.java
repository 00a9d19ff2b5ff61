/*
 * Opens CustomizeItemsEditActivity for a result to pick the invoice type.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.R;

/**
 * 修改发票类型的响应事件处理类
 * 所携带的参数是一个String型数据
 * @see CustomizeItemsEditActivity
 */
class InvoiceTypeEditClickListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    InvoiceTypeEditClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CustomizeItemsEditActivity.class);
        // The title is passed as a string resource id, not as text.
        intent.putExtra("keyBundleTitle", R.string.invoice_type_without_colon);
        // No current value is passed in, only an empty string.
        intent.putExtra("keyBundleData", "");
        intent.putExtra("keyBundleEditType", 4);
        // Edit type and request code are both 4, so the result can be matched to this request.
        activity.startActivityForResult(intent, 4);
    }
}
