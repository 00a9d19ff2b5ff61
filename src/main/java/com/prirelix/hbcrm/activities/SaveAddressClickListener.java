/*
 * Validates the three address rows. If all pass, it returns the adapter's items as RESULT_OK data
 * and closes the editor; otherwise a toast asks for valid input.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.UiUtils;

class SaveAddressClickListener implements View.OnClickListener {

    SaveAddressClickListener(AddressInfoEditActivity activity, AddressInfoAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Clearing focus first lets the focused row's focus listener run before the flags are
        // read.
        if (activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
        // Only the first blank row in order is marked invalid, and this block never sets a flag to
        // true.
        if ("".equals(activity.firstRowInput.getText().toString().trim())) {
            activity.firstRowValid = false;
        } else if ("".equals(activity.secondRowInput.getText().toString().trim())) {
            activity.secondRowValid = false;
        } else if ("".equals(activity.thirdRowInput.getText().toString().trim())) {
            activity.thirdRowValid = false;
        }
        if (activity.thirdRowValid && activity.firstRowValid && activity.secondRowValid) {
            // The items are added to the activity's own launching intent, which is then returned
            // as the result data.
            activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("keyBundleData", adapter.getItems()));
            activity.finish();
        } else {
            UiUtils.showToast(activity, R.string.msg_please_input_valid_info);
        }
    }

    final AddressInfoEditActivity activity;
    private final AddressInfoAdapter adapter;
}
