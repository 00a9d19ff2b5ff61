/*
 * Handles the address editor's cancel button: reports RESULT_CANCELED to the caller and closes the
 * activity, so no edits are returned.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

class CancelAddressClickListener implements View.OnClickListener {
    CancelAddressClickListener(AddressInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    final AddressInfoEditActivity activity;
}
