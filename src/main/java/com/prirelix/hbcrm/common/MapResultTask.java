/*
 * Delivers the finished task's result to subclasses as a HashMap: onPostExecute casts the result
 * and passes it to handleResult.
 */
package com.prirelix.hbcrm.common;

import android.os.AsyncTask;

import java.util.HashMap;

public abstract class MapResultTask extends AsyncTask {
    protected void handleResult(HashMap<String, Object> map) {
        super.onPostExecute(map);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object map) {
        handleResult((HashMap) map);
    }
}
