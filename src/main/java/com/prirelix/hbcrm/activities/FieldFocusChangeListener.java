package com.prirelix.hbcrm.activities;

import android.view.View;
import android.widget.EditText;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.StringUtils;

/**
 * 字段输入框失去焦点时的响应事件处理类
 * 用于校验相关字段是否合法（出现错误时给出Error提示）
 */
class FieldFocusChangeListener implements View.OnFocusChangeListener {
    final OrderConfirmActivity activity;

    FieldFocusChangeListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * This validates only when focus is lost, and it assumes v is an EditText. A trimmed length of
     * 0 or more than 100 sets an error and clears invoiceTitleValid; 1 to 100 clears the error and sets
     * it. invoiceTitleValid is shared, so the field that lost focus last decides its value.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (!hasFocus) {

            EditText field = (EditText) v;
            int length = StringUtils.getByteLength(field.getText().toString().trim());
            if (length == 0) {
                activity.invoiceTitleValid = false;
                field.setError(activity.getResources().getString(R.string.msg_info_empty));
            } else if (length > 100) {
                activity.invoiceTitleValid = false;
                field.setError(activity.getResources().getString(R.string.msg_info_too_long));
            } else {
                activity.invoiceTitleValid = true;
                field.setError(null);
            }

        }
    }
}
