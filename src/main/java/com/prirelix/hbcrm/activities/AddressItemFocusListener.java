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

    final AddressInfoAdapter form;
    private final int fieldKind;

    AddressItemFocusListener(AddressInfoAdapter form, int fieldKind) {
        this.form = form;
        this.fieldKind = fieldKind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) { // 失去焦点才校验
            EditText p = (EditText) v;

            // Kind 0 accepts 1 to 20 bytes after trimming, counted by StringUtils.getByteLength
            // rather than by characters.
            if (fieldKind == 0) {
                int num = StringUtils.getByteLength(p.getText().toString().trim());
                if (num == 0) {
                    form.activity.enabledFlag = false;
                    p.setError(form.activity.getResources().getString(R.string.msg_info_empty));
                } else if (num > 20) {
                    form.activity.enabledFlag = false;
                    p.setError(form.activity.getResources().getString(R.string.msg_info_too_long));
                } else {
                    form.activity.enabledFlag = true;
                    p.setError(null);
                }
            } else if (fieldKind == 1) {
                // Kind 1 checks the untrimmed text with StringUtils.isPhoneNumber and records the
                // outcome in optionFlag.
                EditText p2 = (EditText) v;

                if (!StringUtils.isPhoneNumber(p2.getText().toString())) {
                    form.activity.optionFlag = false;
                    p2.setError(form.activity.getResources().getString(R.string.msg_info_incorrect));
                } else {
                    form.activity.optionFlag = true;
                    p2.setError(null);
                }
            } else if (fieldKind == 2) {
                // Kind 2 follows kind 0 with a 255-byte limit; any other fieldKind changes
                // nothing.
                int num = StringUtils.getByteLength(p.getText().toString().trim());
                if (num == 0) {
                    form.activity.stateFlag = false;
                    p.setError(form.activity.getResources().getString(R.string.msg_info_empty));
                } else if (num > 255) {
                    form.activity.stateFlag = false;
                    p.setError(form.activity.getResources().getString(R.string.msg_info_too_long));
                } else {
                    form.activity.stateFlag = true;
                    p.setError(null);
                }
            }
        }
    }
}
