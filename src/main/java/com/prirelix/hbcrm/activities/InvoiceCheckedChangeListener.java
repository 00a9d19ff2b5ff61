/*
 * Shows the invoice title bar and invoice fields when invoicing is switched on, and removes them
 * from the layout when it is switched off.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 是否开票的响应事件处理类
 *
 */
class InvoiceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final OrderConfirmActivity activity;

    InvoiceCheckedChangeListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.titleBar.setVisibility(View.VISIBLE);
            activity.invoiceLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the hidden invoice block takes no space in the layout.
            activity.titleBar.setVisibility(View.GONE);
            activity.invoiceLayout.setVisibility(View.GONE);
        }
    }
}
