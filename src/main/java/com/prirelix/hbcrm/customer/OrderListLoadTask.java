/*
 * Fetches orders for OrderListFragment and hands them back through its orders field. The query
 * uses the fragment's customerId when it is set, and otherwise the logged-in party from
 * HBApplication. It passes an empty order-type string, where the sales and sample tasks pass
 * SALES_ORDER and SAMPLE_ORDER.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.OrderOutLine;

import java.util.ArrayList;
import java.util.HashMap;

class OrderListLoadTask extends ProgressTask {

    OrderListLoadTask(OrderListFragment orderListFragment, Activity activity, View rootView) {
        super(activity, rootView);
        this.orderFragment = orderListFragment;
    }

    protected HashMap<String, Object> queryOrders(String... params) {
        HBApplication hbApp = (HBApplication) orderFragment.getActivity().getApplication();
        String id = this.orderFragment.customerId != null ? this.orderFragment.customerId : hbApp.getPartyRole().getPartyId();
        return ServerRequest.getOrderList(id, "", this.orderFragment.getActivity());
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // The list under keyValue replaces orders outright before refreshOrderList rebuilds the
        // view.
        orderFragment.orders = (ArrayList<OrderOutLine>) result.get("keyValue");
        orderFragment.refreshOrderList();
    }

    @Override
    protected Object doInBackground(Object... args) {
        return queryOrders((String[]) args);
    }

    final OrderListFragment orderFragment;
}
