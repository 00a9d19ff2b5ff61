/*
 * Holds the four TextViews of one feedback history row so a recycled row is rebound without new
 * findViewById calls.
 */
package com.prirelix.hbcrm.activities;

import android.widget.TextView;

/**
* FeedbackHistoryAdapter的ViewHolder类
* @see FeedbackHistoryAdapter
*/
class FeedbackViewHolder {
    TextView customerFeedbackView;
    TextView salesFeedbackView;
    TextView satisfactionView;
    TextView timeView;
    final FeedbackHistoryActivity activity;

    /**
     * 构造函数
     */
    FeedbackViewHolder(FeedbackHistoryActivity activity) {
        this.activity = activity;
    }
}
