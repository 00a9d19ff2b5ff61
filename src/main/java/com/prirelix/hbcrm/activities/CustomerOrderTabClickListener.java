/*
 * On click, opens the order-management screen for the current customer. It passes the customer's
 * party id and the tab string fixed at construction, so each tab button can use this class with
 * its own tab value.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;

class CustomerOrderTabClickListener implements View.OnClickListener {
    private String tab;
    final CustomerInfoActivity activity;

    public CustomerOrderTabClickListener(CustomerInfoActivity activity, String tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderManagementActivity.class);
        // customerInfo is read at click time, so it must already be set when the button is tapped.
        intent.putExtra("keyBundleData", activity.customerInfo.getPartyId());
        intent.putExtra("keyBundleTab", tab);
        activity.startActivity(intent);
    }

}
