package com.prirelix.hbcrm.customer;

import android.os.AsyncTask;

import com.prirelix.hbcrm.common.ServerRequest;

/**
 * Plain AsyncTask with no progress UI. It passes key, value and mode to ServerRequest.logResponse,
 * and its result is always null.
 */
class CartSubmitTask extends AsyncTask<Object, Integer, Object> {

    CartSubmitTask(CartFragment cartFragment, String key, String value, int mode) {
        super();
        this.cartFragment = cartFragment;
        this.key = key;
        this.value = value;
        this.mode = mode;
    }

    protected String submit(String... params) {
        ServerRequest.logResponse(key, value, mode, cartFragment.getActivity());
        return null;
    }

    @Override
    protected Object doInBackground(Object... args) {

        return submit((String[]) args);
    }

    private final String key;
    private final String value;
    private final int mode;
    final CartFragment cartFragment;
}
