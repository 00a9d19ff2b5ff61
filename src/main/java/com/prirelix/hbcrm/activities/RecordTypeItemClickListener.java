/*
 * Handles a tap in the record-type list. It stores the chosen mode on the activity, refreshes the
 * check marks, returns the mode as a boolean RESULT_OK extra under "keyBundleData", then closes
 * the chooser.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class RecordTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseRecordTypeActivity activity;

    RecordTypeItemClickListener(ChooseRecordTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Any other position leaves isVisitMode unchanged, but the result is still sent and the
        // screen still closes.
        if (position == 0) { // 走访
            activity.isVisitMode = true;
        } else if (position == 1) {
            activity.isVisitMode = false;

        }
        activity.typeAdapter.notifyDataSetChanged();

        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("keyBundleData", activity.isVisitMode));
        activity.finish();
    }
}
