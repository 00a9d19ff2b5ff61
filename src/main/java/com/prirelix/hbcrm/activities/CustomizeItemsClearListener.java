/*
 * Clears the editing screen's text input by setting it to an empty string; nothing else on the
 * activity changes and the screen stays open.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

///<summary>定制选项项文本清除按钮监听器</summary>
class CustomizeItemsClearListener implements View.OnClickListener {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsClearListener(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.editText.setText("");
    }
}
