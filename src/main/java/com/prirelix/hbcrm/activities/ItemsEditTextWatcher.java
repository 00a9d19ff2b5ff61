/*
 * Text watcher for CustomizeItemsEditActivity's edit box. It sets the activity's clearButton
 * visibility after every change.
 */
package com.prirelix.hbcrm.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of the edit box only while it holds text.
 */
class ItemsEditTextWatcher implements TextWatcher {

    final CustomizeItemsEditActivity activity;

    ItemsEditTextWatcher(CustomizeItemsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an exactly empty string hides the button, so whitespace-only text still shows it.
        // INVISIBLE keeps the button's space in the layout.
        activity.clearButton.setVisibility("".equals(s.toString()) ? View.INVISIBLE
                : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
