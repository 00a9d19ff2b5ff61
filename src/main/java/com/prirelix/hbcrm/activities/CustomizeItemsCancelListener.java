/*
 * Cancel button for the item editing screen: it reports RESULT_CANCELED to the caller and closes,
 * so nothing chosen on the screen is returned.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

///<summary>定制选项项选择取消按钮监听器</summary>
class CustomizeItemsCancelListener implements View.OnClickListener {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsCancelListener(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
    
}
