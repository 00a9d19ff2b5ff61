/*
 * Fetches SALES_ORDER orders for SalesOrderFragment. The query uses the fragment's customerId when
 * it is set, and otherwise the logged-in party's id from HBApplication. onSuccess stores the
 * keyValue list in the fragment's orders and calls refreshOrderList to redraw.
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

class SalesOrderLoadTask extends ProgressTask {

    SalesOrderLoadTask(SalesOrderFragment salesOrderFragment, Activity activity, View rootView) {
        super(activity, rootView);
        this.salesOrderFragment = salesOrderFragment;
    }

    protected HashMap<String, Object> querySalesOrders(String... params) {
        HBApplication hbApp = (HBApplication) salesOrderFragment.getActivity().getApplication();
        // customerId comes from the fragment's arguments; null means the logged-in party's own
        // orders.
        String id = this.salesOrderFragment.customerId != null ? this.salesOrderFragment.customerId : hbApp.getPartyRole().getPartyId();
        return ServerRequest.getOrderList(id, "SALES_ORDER", this.salesOrderFragment.getActivity());
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        salesOrderFragment.orders = (ArrayList<OrderOutLine>) result.get("keyValue");
        salesOrderFragment.refreshOrderList();
    }

    @Override
    protected Object doInBackground(Object... args) {
        // querySalesOrders does not read its parameters. The single empty string passed by
        // loadOrders only fills the varargs.
        return querySalesOrders((String[]) args);
    }

    final SalesOrderFragment salesOrderFragment;
}
