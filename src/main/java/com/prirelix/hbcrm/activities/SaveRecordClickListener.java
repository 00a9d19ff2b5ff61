/*
 * Validates the add-record form on click and starts SaveRecordTask once every check passes. The
 * checks run in order and stop at the first failure with a toast: the time must be present and
 * parseable, then come the fields required by the record kind, then the byte-length limits.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.StringUtils;
import com.prirelix.hbcrm.common.UiUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class SaveRecordClickListener implements View.OnClickListener {
    SaveRecordClickListener(AddRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("".equals(activity.recordTime)) {
            UiUtils.showToast(activity, R.string.msg_please_input_time);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Only parseability matters, and the parsed value is discarded. SimpleDateFormat
                // is lenient by default, so out-of-range month or day values still parse.
                formatter.parse(activity.recordTime);
            } catch (ParseException e) {
                UiUtils.showToast(activity, R.string.msg_please_time_format);
                return;
            }
            if (activity.isVisitRecord) {
                // Meet-people text is not trimmed, so a value of only spaces passes here, while
                // the content fields are trimmed.
                if ("".equals(activity.meetPeopleInput.getText().toString())) {
                    UiUtils.showToast(activity, R.string.msg_please_input_people);
                    return;
                }
                if ("".equals(activity.discussContentsInput.getText().toString().trim())) {
                    UiUtils.showToast(activity, R.string.msg_please_input_content);
                    return;
                }
            } else {
                if ("".equals(activity.customerText.getText().toString())) {
                    UiUtils.showToast(activity, R.string.msg_please_input_customer);
                    return;
                }
                if ("".equals(activity.comContentsInput.getText().toString().trim())) {
                    UiUtils.showToast(activity, R.string.msg_please_input_content);
                    return;
                }
            }

            // The limit of 100 on meetPeopleInput applies to both record kinds and is measured
            // untrimmed.
            int len = StringUtils.getByteLength(activity.meetPeopleInput.getText().toString());
            if (len > 100) {
                UiUtils.showToast(activity, R.string.msg_info_too_long);
            } else {
                // Work plan and effect are limited to 255 only for communication records.
                if (!activity.isVisitRecord) {
                    len = StringUtils.getByteLength(activity.workPlanInput.getText().toString().trim());
                    if (len > 255) {
                        UiUtils.showToast(activity, R.string.msg_info_too_long);
                        return;
                    }

                    len = StringUtils.getByteLength(activity.effectInput.getText().toString().trim());
                    if (len > 255) {
                        UiUtils.showToast(activity, R.string.msg_info_too_long);
                        return;
                    }
                }
                // Each save runs on a new cached pool; SaveRecordTask does not read the
                // empty-string argument.
                ExecutorService exec = Executors.newCachedThreadPool();
                new SaveRecordTask(this, activity, activity.contentView).executeOnExecutor(exec, new String[]{""});
            }
        }
    }

    final AddRecordActivity activity;
}
