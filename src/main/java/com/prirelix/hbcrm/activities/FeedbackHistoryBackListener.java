/*
 * Back button handler for the feedback history screen; a click only finishes the activity,
 * returning to the previous screen without setting a result.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

///<summary>反馈历史返回按钮监听器</summary>
class FeedbackHistoryBackListener implements View.OnClickListener {
    
    final FeedbackHistoryActivity activity;
    
    ///<summary>构造函数</summary>
    FeedbackHistoryBackListener(FeedbackHistoryActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.finish();
    }
    
}
