/*
 * Background task for SampleDetailsActivity that requests the basic customer info of the party
 * held by the activity's application object. doInBackground calls
 * ServerRequest.getCustomerBasicInfo with that party id. onSuccess stores the returned info on the
 * activity and then fills four text views from it. The ProgressTask base receives a separate
 * context and status view.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.CustomerBasicInfo;

import java.util.HashMap;

/**
 * Loads the signed-in party's basic customer info in the background and fills the four customer
 * fields on the sample details screen.
 */
class SampleCustomerInfoTask extends ProgressTask {
    SampleCustomerInfoTask(SampleDetailsActivity activity, Activity context, View statusView) {
        super(context, statusView);
        this.activity = activity;
    }

    protected HashMap<String, Object> fetchCustomerInfo(String... params) {
        // The party id is read from activity.app when the task runs, so the party role must
        // already be set by then.
        return ServerRequest.getCustomerBasicInfo(activity.app.getPartyRole().getPartyId(), activity);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // The result map carries the CustomerBasicInfo under "keyValue". It is stored on the
        // activity before the views read from it.
        activity.customerInfo = (CustomerBasicInfo) result.get("keyValue");

        activity.companyNameView.setText(activity.customerInfo.getCustomerName());
        activity.companyAddressView.setText(activity.customerInfo.getAddress());
        activity.contactPersonView.setText(activity.customerInfo.getAskForName());
        activity.contactNumberView.setText(activity.customerInfo.getPhoneContactNumber());
    }

    @Override
    protected Object doInBackground(Object... params) {
        // This cast succeeds only when the task is started with a String array. The request itself
        // ignores the parameters.
        return fetchCustomerInfo((String[]) params);
    }

    /**
     * Assigned in the constructor after the base call. Both the background request and onSuccess
     * read it.
     */
    final SampleDetailsActivity activity;
}
