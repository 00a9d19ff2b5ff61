/*
 * Fetches the logged-in party's basic customer info in the background and, on success, stores it
 * on OrderConfirmActivity and fills both the receiver fields and the company fields. The stored
 * customerInfo is what SubmitOrderTask checks before building an order.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.CustomerBasicInfo;

import java.util.HashMap;

/**
 * 加载客户基础信息的异步任务
 */
class CustomerInfoLoadTask extends ProgressTask {

    final OrderConfirmActivity confirmActivity;

    CustomerInfoLoadTask(OrderConfirmActivity activity, Activity act, View v) {
        super(act, v);
        confirmActivity = activity;
    }

    protected HashMap<String, Object> loadCustomerInfo(String... key) {
        // The party id comes from the application's current party role, not from the activity's
        // intent.
        return ServerRequest.getCustomerBasicInfo(((HBApplication) confirmActivity.getApplication()).getPartyRole().getPartyId(), confirmActivity);
    }

    @Override
    public void onSuccess(HashMap<String, Object> resultMap) {

        // Kept on the activity; until this runs, customerInfo is null and SubmitOrderTask refuses
        // to submit.
        confirmActivity.customerInfo = (CustomerBasicInfo) resultMap.get("keyValue");

        // Receiver fields are editable defaults; the order is later built from whatever these
        // views then hold.
        confirmActivity.receiverValue.setText(confirmActivity.customerInfo.getAskForName());
        confirmActivity.receiverPhone.setText(confirmActivity.customerInfo.getPhoneContactNumber());
        confirmActivity.receiveAddress.setText(confirmActivity.customerInfo.getAddress());

        // The company block reuses the same address, contact name and phone as the receiver block.
        confirmActivity.receiveCompany.setText(confirmActivity.customerInfo.getCustomerName());
        confirmActivity.companyAddress.setText(confirmActivity.customerInfo.getAddress());
        confirmActivity.contactPerson.setText(confirmActivity.customerInfo.getAskForName());
        confirmActivity.contactNumber.setText(confirmActivity.customerInfo.getPhoneContactNumber());

    }

    @Override
    protected Object doInBackground(Object... key) {
        return loadCustomerInfo((String[]) key);
    }
}
