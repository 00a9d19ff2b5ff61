/*
 * Builds the result of the item editing screen when the user confirms and returns it under
 * "keyBundleData". The activity's editType decides what is returned: matched goods fields, a
 * date-time string from the date and time pickers, a Date from the date picker alone, or the
 * trimmed text input. The activity is finished in every case.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.model.GoodsField;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

///<summary>定制选项项确定按钮监听器</summary>
class CustomizeItemsConfirmListener implements View.OnClickListener {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsConfirmListener(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View view) {
        
        if (activity.editType == 0) {
            // Each selected description is taken in selection order, and every goods field with
            // that description is appended, so goodsFields follows the user's selection order. The
            // fields are added to whatever goodsFields already holds.
            for (int i = 0; i < activity.selectedValues.size(); i++)
                for (int j = 0; j < activity.selectedGoods.size(); j++) {
                    GoodsField field = activity.selectedGoods.get(j);
                    if (field.getProductDescription().equals(activity.selectedValues.get(i)))
                        activity.goodsFields.add(field);
                }
            
            activity.setResult(Activity.RESULT_OK, activity.getIntent()
                    .putExtra("keyBundleData",
                            activity.goodsFields));
        }
        else if (16 == activity.editType) {
            
            int year = activity.datePicker.getYear();
            // DatePicker months are zero-based, the same as Calendar.set expects, so no adjustment
            // is needed.
            int month = activity.datePicker.getMonth();
            int day = activity.datePicker.getDayOfMonth();
            
            int hour = activity.timePicker.getCurrentHour();
            int min = activity.timePicker.getCurrentMinute();
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            
            Calendar calendar = Calendar.getInstance();
            // Seconds are forced to zero; for example, hour 9 and minute 5 are formatted as
            // 09:05:00.
            calendar.set(year, month, day, hour, min, 0);
            String time = format.format(calendar.getTime());
            
            activity.setResult(Activity.RESULT_OK, activity.getIntent()
                    .putExtra("keyBundleData", time));
        }else if(21 == activity.editType
                || 22 == activity.editType) {
            int year = activity.datePicker.getYear();
            int month = activity.datePicker.getMonth();
            int day = activity.datePicker.getDayOfMonth();
            
            Calendar calendar = Calendar.getInstance();
            // Only the date parts are set, so the hour, minute and seconds keep the current time
            // of day from Calendar.getInstance.
            calendar.set(year, month, day);
            Date time = calendar.getTime();
            
            activity.setResult(Activity.RESULT_OK, activity.getIntent()
                    .putExtra("keyBundleData", time));
        }
        else {
            // Any other editType returns the text input with leading and trailing whitespace
            // removed.
            String content = activity.editText.getText().toString().trim();
           
            activity.setResult(Activity.RESULT_OK, activity.getIntent()
                    .putExtra("keyBundleData", content));
        }
        
        activity.finish();
    }
    
    
}
