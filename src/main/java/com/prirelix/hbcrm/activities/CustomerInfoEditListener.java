/*
 * On click, opens the add-customer screen with the modify flag set and the activity's current
 * customer info attached.
 */
package com.prirelix.hbcrm.activities;

import android.content.Intent;
import android.view.View;

class CustomerInfoEditListener implements View.OnClickListener {
    final CustomerInfoActivity activity;

    CustomerInfoEditListener(CustomerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddCustomerActivity.class);
        intent.putExtra("keyBundleModify", true);
        intent.putExtra("keyBundleData", activity.customerInfo); // 客户信息
        // Request code 17 identifies this launch when its result returns to the customer-info
        // activity.
        activity.startActivityForResult(intent, 17);
    }
}
