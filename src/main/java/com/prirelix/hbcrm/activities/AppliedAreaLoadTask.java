/*
 * Background task that requests the applied-area list from the server and stores it on the
 * customer-info activity as goodsFields, but only when the response code is the success code.
 * doInBackground runs the request, and handleResult then receives the resulting map.
 */
package com.prirelix.hbcrm.activities;

import com.prirelix.hbcrm.common.MapResultTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fetches ServerRequest.getAppliedArea for the activity and stores the list in goodsFields; task
 * params are ignored.
 */
class AppliedAreaLoadTask extends MapResultTask {
    final CustomerInfoActivity activity;

    AppliedAreaLoadTask(CustomerInfoActivity activity) {
        this.activity = activity;
    }

    protected HashMap<String, Object> loadAppliedAreas(String... params) {
        return ServerRequest.getAppliedArea(activity);
    }

    @Override
    protected void handleResult(HashMap<String, Object> map) {
        // The base handling runs before goodsFields is touched.
        super.handleResult(map);

        // Only a "00000" response replaces goodsFields; any other response keeps the earlier
        // value, and a missing code does not throw.
        if ("00000".equals(map.get("keyResponse"))) {
            // The raw, unchecked cast relies on the map holding a list under keyValue.
            activity.goodsFields = (ArrayList) map.get("keyValue");
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadAppliedAreas((String[]) params);
    }
}
