/*
 * Finishes the customer-info activity supplied at construction whenever the attached view is
 * clicked, ending that screen.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

class CustomerInfoBackListener implements View.OnClickListener {
    final CustomerInfoActivity activity;

    CustomerInfoBackListener(CustomerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
