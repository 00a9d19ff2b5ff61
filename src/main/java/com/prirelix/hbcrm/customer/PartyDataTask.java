package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class PartyDataTask extends ProgressTask {

    /**
     * key is sent as the code and value as the name to ServerRequest.postForm.
     */
    PartyDataTask(CartFragment cartFragment, Activity activity, View rootView, String key, String value) {
        super(activity, rootView);
        this.cartFragment = cartFragment;
        this.code = key;
        this.name = value;
    }

    /**
     * The execute arguments are ignored. Only the pair given to the constructor is posted.
     */
    protected HashMap<String, Object> queryParty(String... params) {
        HashMap<String, Object> party = ServerRequest.postForm(code, name, cartFragment.getActivity());
        return party;
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {

    }

    @Override
    protected Object doInBackground(Object... args) {
        return queryParty((String[]) args);
    }

    private final String code;
    private final String name;
    final CartFragment cartFragment;
}
