/*
 * Validates an address form field when focus leaves it, showing an error on the field and
 * recording pass or fail in one of three row flags on the adapter's activity. One listener is
 * built per field with a fieldKind of 0, 1 or 2, and the kind selects both the rule and the flag.
 * A field that never loses focus never writes its flag here, so the flag keeps whatever value it
 * held before.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.widget.EditText;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.StringUtils;

/**
 * Validates one form field when it loses focus and stores the outcome in the activity flag chosen
 * by fieldKind.
 */
class AddressItemFocusListener implements View.OnFocusChangeListener {

    final AddressInfoAdapter adapter;
    /**
     * Selects both the check and the flag it writes: 0 writes firstRowValid, 1 writes
     * secondRowValid and 2 writes thirdRowValid.
     */
    private final int fieldKind;

    AddressItemFocusListener(AddressInfoAdapter adapter, int fieldKind) {
        this.adapter = adapter;
        this.fieldKind = fieldKind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) { // 失去焦点才校验
            // The cast assumes the listener is only set on an EditText; on any other view it
            // throws ClassCastException.
            EditText input = (EditText) v;

            // Kind 0 accepts 1 to 20 bytes after trimming, counted by StringUtils.getByteLength
            // rather than by characters.
            if (fieldKind == 0) {
                int num = StringUtils.getByteLength(input.getText().toString().trim());
                if (num == 0) {
                    adapter.activity.firstRowValid = false;
                    input.setError(adapter.activity.getResources().getString(R.string.msg_info_empty));
                } else if (num > 20) {
                    adapter.activity.firstRowValid = false;
                    input.setError(adapter.activity.getResources().getString(R.string.msg_info_too_long));
                } else {
                    adapter.activity.firstRowValid = true;
                    // Passing null removes an error shown earlier, once the text has become valid.
                    input.setError(null);
                }
            } else if (fieldKind == 1) {
                // Kind 1 checks the untrimmed text with StringUtils.isPhoneNumber and records the
                // outcome in secondRowValid.
                if (!StringUtils.isPhoneNumber(input.getText().toString())) {
                    adapter.activity.secondRowValid = false;
                    input.setError(adapter.activity.getResources().getString(R.string.msg_info_incorrect));
                } else {
                    adapter.activity.secondRowValid = true;
                    input.setError(null);
                }
            } else if (fieldKind == 2) {
                // Kind 2 follows kind 0 with a 255-byte limit; any other fieldKind changes
                // nothing.
                int num = StringUtils.getByteLength(input.getText().toString().trim());
                if (num == 0) {
                    adapter.activity.thirdRowValid = false;
                    input.setError(adapter.activity.getResources().getString(R.string.msg_info_empty));
                } else if (num > 255) {
                    adapter.activity.thirdRowValid = false;
                    input.setError(adapter.activity.getResources().getString(R.string.msg_info_too_long));
                } else {
                    adapter.activity.thirdRowValid = true;
                    input.setError(null);
                }
            }
        }
    }
}
