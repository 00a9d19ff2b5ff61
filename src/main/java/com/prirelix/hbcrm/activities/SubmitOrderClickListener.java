package com.prirelix.hbcrm.activities;

import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.StringUtils;
import com.prirelix.hbcrm.common.UiUtils;

/**
 * 提交订单的响应事件处理类
 * 校验发票信息、备注长度及收货信息，通过后提交订单
 * @see OrderConfirmActivity#submitOrder()
 */
class SubmitOrderClickListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    SubmitOrderClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast. The order is:
     * invoice title and invoice type (only when invoicing is on), then remark length, then
     * receiver name, phone and address. submitOrder runs only if every check passes.
     */
    @Override
    public void onClick(View v) {
        if (activity.invoiceSwitch.isChecked()) {
            // Clearing focus lets any on-blur validation run first. The title check just below
            // then sets invoiceTitleValid again from the title alone.
            if (activity.getCurrentFocus() != null) {
                activity.getCurrentFocus().clearFocus();
            }
            if (("").equals(activity.invoiceTitle.getText().toString().trim())) {
                activity.invoiceTitleValid = false;
            } else {
                activity.invoiceTitleValid = true;
            }
            if (!activity.invoiceTitleValid) {
                UiUtils.showToast(activity, R.string.msg_please_input_valid_info);
            } else {
                if (activity.selectedInvoiceType == null) {
                    UiUtils.showToast(activity, R.string.msg_please_choose_invoice_type);
                } else {
                    // The limit is 255 as measured by StringUtils.getByteLength, not by
                    // String.length.
                    if (StringUtils.getByteLength(activity.orderRemark.getText().toString()) > 255) {
                        UiUtils.showToast(activity, R.string.msg_info_too_long);
                    } else {
                        // Because of trim, a value made only of spaces counts as empty.
                        if (("").equals(activity.receiverValue.getText().toString().trim())
                                || ("").equals(activity.receiverPhone.getText().toString().trim())
                                || ("").equals(activity.receiveAddress.getText().toString().trim())) {
                            UiUtils.showToast(activity, R.string.msg_please_input_valid_info);
                        } else {
                            activity.submitOrder();
                        }
                    }
                }
            }

        } else {

            // With invoicing off, the invoice title and type are not checked; the remark and
            // receiver checks match the invoicing branch.
            if (StringUtils.getByteLength(activity.orderRemark.getText().toString()) > 255) {
                UiUtils.showToast(activity, R.string.msg_info_too_long);
            } else {
                if (("").equals(activity.receiverValue.getText().toString().trim())
                        || ("").equals(activity.receiverPhone.getText().toString().trim())
                        || ("").equals(activity.receiveAddress.getText().toString().trim())) {
                    UiUtils.showToast(activity, R.string.msg_please_input_valid_info);
                } else {
                    activity.submitOrder();
                }
            }

        }
    }
}
