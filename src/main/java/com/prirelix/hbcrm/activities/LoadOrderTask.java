/*
 * Loads one order in the background, using the order id from the details activity's intent, and
 * shows it. On success it stores the order on the activity, shows the header and contact info,
 * shows feedback and shipping only when present, binds the product list and wires the feedback
 * button. FeedbackClickListener reads the stored order, so the button works only once this has
 * run.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.Order;
import com.prirelix.hbcrm.model.OrderContactInfo;
import com.prirelix.hbcrm.model.OrderDetail;
import com.prirelix.hbcrm.model.OrderFeedback;
import com.prirelix.hbcrm.model.OrderFeedbackListItem;
import com.prirelix.hbcrm.model.OrderHeader;
import com.prirelix.hbcrm.model.Shipping;
import com.prirelix.hbcrm.view.OrderDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 加载订单的异步任务
 * 包含订单基础信息、购买商品列表、联系人信息，以及补充信息（若有）：售后反馈信息、发货信息
 * OrderDetailAdapter：展现购买商品列表
 * @see OrderDetailAdapter
 * FeedbackClickListener：点击评价按钮的响应事件处理类，用于启动SampleFeedBackActivity
 */
class LoadOrderTask extends ProgressTask {

    final OrderDetailsActivity detailsActivity;

    LoadOrderTask(OrderDetailsActivity activity, Activity act, View v) {
        super(act, v);
        detailsActivity = activity;

    }

    protected HashMap<String, Object> loadOrder(String... key) {
        // The order id is the string extra keyBundleData of the activity that started the details
        // screen.
        return ServerRequest.getOrder(detailsActivity.getIntent().getStringExtra("keyBundleData"), detailsActivity);
    }

    @Override
    public void onSuccess(HashMap<String, Object> resultMap) {
        // Stored on the activity so FeedbackClickListener can pass it on later.
        detailsActivity.order = (Order) resultMap.get("keyValue");

        OrderHeader orderHeader = detailsActivity.order.getOrderHeader();
        ArrayList<OrderDetail> details = detailsActivity.order.getOrderDetail();
        detailsActivity.showOrderHeader(orderHeader);
        OrderContactInfo contactInfo = detailsActivity.order.getOrderContactInfo();
        OrderFeedback feedback = detailsActivity.order.getOrderFeedback();
        ArrayList<Shipping> shippingLists = detailsActivity.order.getShippingLists();
        ArrayList<OrderFeedbackListItem> feedbackHistory = detailsActivity.order.getOrderFeedbackLists();

        // With no feedback the feedback layout keeps whatever visibility it had, and no history is
        // shown.
        if (feedback != null) {
            detailsActivity.feedbackLayout.setVisibility(View.VISIBLE);
            detailsActivity.showFeedback(feedback, feedbackHistory);
        }
        // Shipping is shown only for a non-null list with at least one entry.
        if (shippingLists != null) {
            if (shippingLists.size() > 0) {
                detailsActivity.showShipping(shippingLists);
            }
        }
        detailsActivity.showContactInfo(contactInfo);

        // The order type from the header is passed so the adapter can show products per type.
        detailsActivity.productList.setAdapter(new OrderDetailAdapter(activity, details, orderHeader.getOrderType()));
        // Attached only after the order is set, so a click always has an order to send.
        detailsActivity.feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        // Scrolls back to the top after the content above has been filled in.
        detailsActivity.scrollView.smoothScrollTo(0, 0);

    }

    @Override
    protected Object doInBackground(Object... key) {
        return loadOrder((String[]) key);
    }
}
