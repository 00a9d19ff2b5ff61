/*
 * Mirrors each edit of one address row's EditText into that row's item map in the adapter, so the
 * item list stays in step with what is typed.
 */
package com.prirelix.hbcrm.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the text of one address row back into that row's item, under "map_value".
 */
class AddressItemTextWatcher implements TextWatcher {

    final AddressInfoAdapter adapter;
    /**
     * Fixed at construction. The item is looked up again by this index on every edit, so the index
     * must stay valid for adapter.items.
     */
    private final int index;

    AddressItemTextWatcher(AddressInfoAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.items.get(index).put("map_value", s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
