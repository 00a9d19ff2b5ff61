/*
 * Opens CustomizeItemsEditActivity to edit the record time, using 16 as both the edit type and the
 * request code. If no time is set yet, it first stores the current time, formatted as yyyy-MM-dd
 * HH:mm:ss, in the activity, so the editor and later saves see that value.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class RecordTimeClickListener implements View.OnClickListener {
    RecordTimeClickListener(AddRecordActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CustomizeItemsEditActivity.class);
        if ("".equals(activity.recordTime)) {    //时间为空时默认使用当前时间
            activity.recordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
        intent.putExtra("keyBundleData", activity.recordTime);
        // The title is passed as a string resource id, not as text.
        intent.putExtra("keyBundleTitle", R.string.record_time);
        intent.putExtra("keyBundleEditType", 16);
        activity.startActivityForResult(intent, 16);
    }

    final AddRecordActivity activity;
}
