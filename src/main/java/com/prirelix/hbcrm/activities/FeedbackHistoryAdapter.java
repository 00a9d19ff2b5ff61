/*
 * List adapter for the feedback history screen. Each row shows the feedback time, the customer's
 * and the sales side's feedback, and a satisfied or not-satisfied label. Row views are inflated
 * once and reused through a FeedbackViewHolder stored as the view's tag.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.OrderFeedbackListItem;

import java.util.ArrayList;

/**
 * FeedbackHistoryActivity中，展现售后反馈列表的Adapter
 * @see FeedbackHistoryActivity
 */
@SuppressLint("InflateParams")
class FeedbackHistoryAdapter extends BaseAdapter {

    /**
     * The list is shared with the caller, not copied; getCount follows its size as it stands.
     */
    private ArrayList<OrderFeedbackListItem> feedbackList;
    final FeedbackHistoryActivity activity;

    /**
     * 构造函数
     */
    public FeedbackHistoryAdapter(FeedbackHistoryActivity activity, ArrayList feedbackList) {
        super();
        this.activity = activity;
        this.feedbackList = feedbackList;
    }

    @Override
    public int getCount() {
        // An empty list shows no rows.
        return feedbackList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not looked up through getItem or getItemId; getView reads the list by position
        // directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackViewHolder viewHolder;
        // A null convertView means a new row: inflate it and cache its four TextViews in the
        // holder; otherwise reuse the holder from the recycled view's tag.
        if (convertView == null) {
            viewHolder = new FeedbackViewHolder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated with no parent, so layout params from the row's root are not applied.
            convertView = inflater.inflate(R.layout.list_item_feedback_history, null);
            viewHolder.customerFeedbackView = (TextView) convertView.findViewById(R.id.tv_fb_c);
            viewHolder.salesFeedbackView = (TextView) convertView.findViewById(R.id.tv_fb_s);
            viewHolder.satisfactionView = (TextView) convertView.findViewById(R.id.tv_fb_sat);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_fb_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FeedbackViewHolder) convertView.getTag();
        }

        viewHolder.timeView.setText(feedbackList.get(position).getCreatedStamp());
        viewHolder.customerFeedbackView.setText(feedbackList.get(position).getCustomerFeedback());
        viewHolder.salesFeedbackView.setText(feedbackList.get(position).getSalesFeedback());
        // Only the exact string "Y" counts as satisfied; any other value, including null, shows
        // not satisfied.
        if ("Y".equals(feedbackList.get(position).getIsCustomerSatisfied())) {
            viewHolder.satisfactionView.setText(R.string.sample_satisfied);
        } else {
            viewHolder.satisfactionView.setText(R.string.sample_not_satisfied);
        }

        return convertView;
    }

}
