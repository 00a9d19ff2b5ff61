package com.prirelix.hbcrm.activities;

import android.view.View;
import android.widget.RadioGroup;

import com.prirelix.hbcrm.R;

/**
 * Shows the reason panel that matches the chosen satisfaction radio button and hides the other
 * one.
 */
class SatisfactionChangeListener implements RadioGroup.OnCheckedChangeListener {
    SatisfactionChangeListener(SampleFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // INVISIBLE keeps the hidden panel's space in the layout. Any other checked id, such as -1
        // after the group is cleared, leaves both panels as they are.
        switch (checkedId) {
            case R.id.rb_satisfied:
                activity.satisfiedLayout.setVisibility(View.VISIBLE);
                activity.notSatisfiedLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_not_satisfied:
                activity.satisfiedLayout.setVisibility(View.INVISIBLE);
                activity.notSatisfiedLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    final SampleFeedBackActivity activity;
}
