/*
 * Fetches the logged-in party's basic customer info in the background and shows its company name,
 * address, contact person and phone on OrderDetailsActivity.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.CustomerBasicInfo;

import java.util.HashMap;

/**
 * 加载客户的联系信息
 */
class DetailCustomerInfoTask extends ProgressTask {

    final OrderDetailsActivity detailsActivity;

    DetailCustomerInfoTask(OrderDetailsActivity activity, Activity act, View v) {
        super(act, v);
        detailsActivity = activity;

    }

    protected HashMap<String, Object> loadCustomerInfo(String... key) {
        return ServerRequest.getCustomerBasicInfo(((HBApplication) detailsActivity.getApplication()).getPartyRole().getPartyId(), detailsActivity);
    }

    @Override
    public void onSuccess(HashMap<String, Object> resultMap) {

        // Only displayed; unlike CustomerInfoLoadTask, the info is not stored on the activity.
        CustomerBasicInfo customerInfo = (CustomerBasicInfo) resultMap.get("keyValue");
        detailsActivity.receiveCompany.setText(customerInfo.getCustomerName());
        detailsActivity.companyAddress.setText(customerInfo.getAddress());
        detailsActivity.contactPerson.setText(customerInfo.getAskForName());
        detailsActivity.contactNumber.setText(customerInfo.getPhoneContactNumber());
    }

    @Override
    protected Object doInBackground(Object... key) {
        return loadCustomerInfo((String[]) key);
    }
}
