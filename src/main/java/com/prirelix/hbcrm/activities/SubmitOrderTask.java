/*
 * Submits an order in the background. onPreExecute stops the task if the customer's basic info has
 * not been loaded; otherwise it builds a SalesOrder from the cart items, the logged-in party, the
 * receiver fields, the invoice settings and the remark, and stores it on the activity.
 * doInBackground sends that stored order, and on success ResultSuccessActivity is opened and the
 * confirm screen closes.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.model.SalesOrder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交订单的异步任务
 * 在提交订单前，收集好要提交的商品、客户基础信息、订单附加信息
 */
class SubmitOrderTask extends ProgressTask {

    /**
     * Shared with the activity: the order built in onPreExecute is stored there and read back in
     * doInBackground.
     */
    final OrderConfirmActivity confirmActivity;

    SubmitOrderTask(OrderConfirmActivity confirmActivity, Activity context, View statusView) {
        super(context, statusView);
        this.confirmActivity = confirmActivity;
    }

    /**
     * This sends the order built in onPreExecute; the arguments are ignored.
     */
    protected HashMap<String, Object> submitOrder(String... params) {
        return ServerRequest.submitSalesOrder(confirmActivity.salesOrder, confirmActivity);
    }

    @Override
    public void onSuccess(HashMap<String, Object> resultMap) {

        Intent intent = new Intent();
        // The success screen gets its title as a string resource id under keyBundleTitle.
        intent.setClass(confirmActivity, ResultSuccessActivity.class);
        intent.putExtra("keyBundleTitle", R.string.success_make_order);
        confirmActivity.startActivity(intent);
        // Closing the confirm screen stops the same order from being submitted again from it.
        confirmActivity.finish();

    }

    @Override
    protected Object doInBackground(Object... params) {
        return submitOrder((String[]) params);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onPreExecute() {
        // The order is built here, on the UI thread before doInBackground, because it reads text
        // from views. Without the customer's basic info nothing is sent: the task is cancelled
        // before the progress overlay goes up.
        if (confirmActivity.customerInfo == null) {
            UiUtils.showToast(activity, R.string.msg_get_basic_info_failed);
            cancel(true);
            return;
        }
        super.onPreExecute();

        // Only the shopping list item sequence ids are sent, one per cart item, in cart order.
        ArrayList<String> itemSequenceList = new ArrayList<>();
        for (int i = 0; i < confirmActivity.cartItems.size(); i++) {
            itemSequenceList.add(confirmActivity.cartItems.get(i).getShoppingListItemSeqId());
        }
        // Login name, party id and role type all come from the application's current session.
        HBApplication app = ((HBApplication) confirmActivity.getApplication());
        String userLoginId = app.getLoginName();
        String customerPartyId = app.getPartyRole().getPartyId();
        String roleType = app.getPartyRole().getRoleTypeId();
        // The company name comes from the loaded customer info, while the receiver address, name
        // and phone below come from the editable views.
        String receiveCompany = confirmActivity.customerInfo.getCustomerName();
        String handlerPartyContactMech = confirmActivity.receiveAddress.getText().toString();
        String handlerPartyName = confirmActivity.receiverValue.getText().toString();
        String handlerContactNumber = confirmActivity.receiverPhone.getText().toString();

        String blFlag;
        String invoiceType;
        String billClient;
        // With invoicing on, selectedInvoiceType must be non-null; SubmitOrderClickListener does
        // not call submitOrder while it is. With invoicing off, the flag is "N" and both invoice
        // fields are sent empty.
        if (confirmActivity.invoiceSwitch.isChecked()) {
            blFlag = "Y";
            invoiceType = confirmActivity.selectedInvoiceType.getInvoiceType();
            billClient = confirmActivity.invoiceTitle.getText().toString();
        } else {
            blFlag = "N";
            invoiceType = "";
            billClient = "";
        }
        // The shopping list id is read from the first cart item, so the cart must hold at least
        // one item here.
        confirmActivity.salesOrder = new SalesOrder(itemSequenceList, userLoginId, customerPartyId, roleType,
                receiveCompany, handlerPartyContactMech, "",
                handlerPartyName, handlerContactNumber,
                blFlag, invoiceType, billClient,
                confirmActivity.cartItems.get(0).getShoppingListId(),
                confirmActivity.orderRemark.getText().toString());

    }
}
