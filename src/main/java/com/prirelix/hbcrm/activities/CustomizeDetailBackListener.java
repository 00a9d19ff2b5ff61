/*
 * Back button handler for the requirement detail screen; it only finishes the activity and sets no
 * result code.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

///<summary>定制详情返回按钮监听器</summary>
class CustomizeDetailBackListener implements View.OnClickListener {
    
    final CustomizeDetailActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeDetailBackListener(CustomizeDetailActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.finish();
    }
    
}
