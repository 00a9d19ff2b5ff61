/*
 * Fetches SAMPLE_ORDER orders for SampleOrderFragment. The query uses the fragment's customerId
 * when it is set, and otherwise the logged-in party's id from HBApplication. onSuccess stores the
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

class SampleOrderLoadTask extends ProgressTask {

    SampleOrderLoadTask(SampleOrderFragment sampleOrderFragment, Activity activity, View rootView) {
        super(activity, rootView);
        this.sampleOrderFragment = sampleOrderFragment;
    }

    protected HashMap<String, Object> querySampleOrders(String... params) {
        HBApplication hbApp = (HBApplication) sampleOrderFragment.getActivity().getApplication();
        // customerId comes from the fragment's arguments; null means the logged-in party's own
        // orders.
        String id = this.sampleOrderFragment.customerId != null ? this.sampleOrderFragment.customerId : hbApp.getPartyRole().getPartyId();
        return ServerRequest.getOrderList(id, "SAMPLE_ORDER", this.sampleOrderFragment.getActivity());
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        sampleOrderFragment.orders = (ArrayList<OrderOutLine>) result.get("keyValue");
        sampleOrderFragment.refreshOrderList();
    }

    @Override
    protected Object doInBackground(Object... args) {
        // querySampleOrders does not read its parameters. The single empty string passed by
        // loadOrders only fills the varargs.
        return querySampleOrders((String[]) args);
    }

    final SampleOrderFragment sampleOrderFragment;
}
