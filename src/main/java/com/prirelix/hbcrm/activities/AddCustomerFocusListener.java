/*
 * Validates the add-customer form one field at a time, as each input loses focus. One listener
 * serves every input: it finds the field by comparing the view with the activity's input
 * references, writes the result into that field's flag on the activity, and shows or clears an
 * error on the input. The flags live on AddCustomerActivity, so a field that never gains and loses
 * focus keeps whatever value the activity gave it. Only the account name is finished off the UI
 * thread: once its local length check passes, CheckUsernameTask asks the server and sets the flag
 * and error when it returns.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Views that match none of the branches below are ignored.
 */
class AddCustomerFocusListener implements View.OnFocusChangeListener {
    AddCustomerFocusListener(AddCustomerActivity activity) {
        this.activity = activity;
    }

    /**
     * 各输入项失去焦点时按各自的规则检测，其中用户名检测使用异步线程
     * @param view 焦点发生变化的控件
     * @param hasFocus 该控件的焦点状态
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only losing focus triggers a check, so gaining focus does nothing and a field is judged
        // once the user leaves it.
        if (!hasFocus) {
            if (view == activity.accountInput) {
                // Lengths here come from StringUtils.getByteLength on the trimmed text, so
                // surrounding spaces never count and blank text gives 0.
                int len = StringUtils.getByteLength(activity.accountInput.getText().toString().trim());
                if (len == 0) {
                    activity.accountValid = false;
                    activity.accountInput.setError("用户名不能为空");
                } else if (len > 20) {
                    activity.accountValid = false;
                    activity.accountInput.setError(activity.getString(R.string.msg_info_too_long));
                } else {
                    // A name of 1 to 20 by byte length must still be free on the server. This path
                    // touches neither accountValid nor the error, so the flag keeps its earlier
                    // value until the task's onPostExecute runs. Each check makes a new cached
                    // pool. The task does not read the one-element array's empty string; it takes
                    // the name straight from accountInput.
                    ExecutorService exec = Executors.newCachedThreadPool();
                    new CheckUsernameTask(this).executeOnExecutor(exec, new String[]{""});
                }

            } else if (view == activity.passwordInput) { //密码是否合理
                // Password length is the raw character count, spaces included, and must be in
                // 6..20 inclusive: 5 characters fail, 20 pass, 21 fail.
                int length = activity.passwordInput.getText().length();
                if (length > 20 || length < 6) {
                    activity.passwordValid = false;
                    activity.passwordInput.setError("密码长度在6-12之间");
                } else {
                    activity.passwordValid = true;
                    activity.passwordInput.setError(null);
                }

            } else if (view == activity.passwordAgainInput) { //密码是否相同
                // The repeat is checked for length first and only then compared with the password
                // field's current text, exactly and without trimming. Editing the password later
                // does not rerun this branch, so passwordAgainValid reflects the password as it
                // was when this field lost focus.
                int length = activity.passwordAgainInput.getText().length();
                if (length > 20 || length < 6) {
                    activity.passwordAgainInput.setError("密码长度在6-12之间");
                    activity.passwordAgainValid = false;
                } else if (!(activity.passwordAgainInput.getText().toString().equals(activity
                        .passwordInput.getText().toString()))) {
                    activity.passwordAgainInput.setError("两次输入的密码不一致");
                    activity.passwordAgainValid = false;
                } else {
                    activity.passwordAgainInput.setError(null);
                    activity.passwordAgainValid = true;
                }
            } else if (view == activity.companyNameInput) {
                // Company name is required and limited to 100 by getByteLength; trimmed text of
                // length 0 is reported as empty before the length test.
                int len = StringUtils.getByteLength(activity.companyNameInput.getText().toString().trim());
                if (len == 0) {
                    activity.companyNameValid = false;
                    activity.companyNameInput.setError("公司名称不能为空");
                } else if (len > 100) {
                    activity.companyNameInput.setError(activity.getString(R.string.msg_info_too_long));
                    activity.companyNameValid = false;
                } else {
                    activity.companyNameInput.setError(null);
                    activity.companyNameValid = true;
                }

            } else if (view == activity.addressInput) {
                // Address is required, with a limit of 255 by getByteLength.
                int len = StringUtils.getByteLength(activity.addressInput.getText().toString().trim());
                if (len == 0) {
                    activity.addressValid = false;
                    activity.addressInput.setError("公司地址不能为空");
                } else if (len > 255) {
                    activity.addressInput.setError(activity.getString(R.string.msg_info_too_long));
                    activity.addressValid = false;
                } else {
                    activity.addressInput.setError(null);
                    activity.addressValid = true;
                }

            } else if (view == activity.contactPersonInput) {
                // Contact person is required and limited to 20 by getByteLength, like the account
                // name, but it has no server check.
                int len = StringUtils.getByteLength(activity.contactPersonInput.getText().toString().trim());
                if (len == 0) {
                    activity.contactPersonValid = false;
                    activity.contactPersonInput.setError("联系人不能为空");
                } else if (len > 20) {
                    activity.contactPersonInput.setError(activity.getString(R.string.msg_info_too_long));
                    activity.contactPersonValid = false;
                } else {
                    activity.contactPersonInput.setError(null);
                    activity.contactPersonValid = true;
                }

            } else if (view == activity.contactNumberInput) {
                // Unlike fax and mail there is no blank exemption: the trimmed text, empty or not,
                // is judged by StringUtils.isPhoneNumber alone.
                if (!(StringUtils.isPhoneNumber(activity.contactNumberInput.getText().toString().trim()))) {
                    activity.contactNumberValid = false;
                    activity.contactNumberInput.setError("电话格式不正确");
                } else {
                    activity.contactNumberInput.setError(null);
                    activity.contactNumberValid = true;
                }
            } else if (view == activity.faxInput) {
                // Fax is optional. Blank input is valid and clears an earlier error, so an invalid
                // fax that is later cleared no longer blocks the submit.
                if (!("".equals(activity.faxInput.getText().toString().trim()))
                        && !(StringUtils.isTelephoneNumber(activity.faxInput.getText().toString().trim()))) {
                    activity.faxValid = false;
                    activity.faxInput.setError("传真格式不正确");
                } else {
                    activity.faxInput.setError(null);
                    activity.faxValid = true;
                }
            } else if (view == activity.mobileInput) {
                // Mobile is judged by StringUtils.isMobileNumber on the trimmed text, with no
                // blank exemption.
                if (!(StringUtils.isMobileNumber(activity.mobileInput.getText().toString().trim()))) {
                    activity.mobileValid = false;
                    activity.mobileInput.setError("手机格式不正确");
                } else {
                    activity.mobileInput.setError(null);
                    activity.mobileValid = true;
                }
            }  else if (view == activity.mailInput) {
                // Mail is optional. Blank input is valid and clears an earlier error, as with fax.
                if (!("".equals(activity.mailInput.getText().toString().trim()))
                        && !(StringUtils.isEmailAddress(activity.mailInput.getText().toString().trim()))) {
                    activity.mailValid = false;
                    activity.mailInput.setError("邮件格式不正确");
                } else {
                    activity.mailInput.setError(null);
                    activity.mailValid = true;
                }
            } else if (view == activity.qqInput) { //qq
                // Optional; blank input is valid. The length is counted on the untrimmed text and
                // must be 6 to 12 inclusive.
                int length = activity.qqInput.getText().length();
                if (!("".equals(activity.qqInput.getText().toString().trim())) && (length > 12 || length < 6)) {
                    activity.qqValid = false;
                    activity.qqInput.setError("QQ长度在6-12之间");
                } else {
                    activity.qqInput.setError(null);
                    activity.qqValid = true;
                }
            } else if (view == activity.bankInput) {
                // Optional; at most 255 by getByteLength. Blank input is valid and clears an
                // earlier error.
                if (!("".equals(activity.bankInput.getText().toString().trim()))
                        && StringUtils.getByteLength(activity.bankInput.getText().toString().trim()) > 255) {
                    activity.bankValid = false;
                    activity.bankInput.setError(activity.getString(R.string.msg_info_too_long));
                } else {
                    activity.bankInput.setError(null);
                    activity.bankValid = true;
                }
            } else if (view == activity.enterpriseTypeInput) {  //企业类型
                // Optional; at most 60 by getByteLength. Blank input is valid and clears an
                // earlier error.
                if (!("".equals(activity.enterpriseTypeInput.getText().toString().trim()))
                        && StringUtils.getByteLength(activity.enterpriseTypeInput.getText().toString().trim()) > 60) {
                    activity.enterpriseTypeValid = false;
                    activity.enterpriseTypeInput.setError(activity.getString(R.string.msg_info_too_long));
                } else {
                    activity.enterpriseTypeInput.setError(null);
                    activity.enterpriseTypeValid = true;
                }
            } else if (view == activity.bankAccountInput) {
                // Optional; blank input is valid. The untrimmed character count must be 6 to 20
                // inclusive.
                int length = activity.bankAccountInput.getText().length();
                if (!("".equals(activity.bankAccountInput.getText().toString().trim())) && (length > 20 || length < 6)) {
                    activity.bankAccountValid = false;
                    activity.bankAccountInput.setError("长度在6-20之间");
                } else {
                    activity.bankAccountInput.setError(null);
                    activity.bankAccountValid = true;
                }
            } else if (view == activity.mainFieldInput) {
                // Optional; at most 60 by getByteLength. Blank input is valid and clears an
                // earlier error.
                if (!("".equals(activity.mainFieldInput.getText().toString().trim()))
                        && StringUtils.getByteLength(activity.mainFieldInput.getText().toString().trim()) > 60) {
                    activity.mainFieldValid = false;
                    activity.mainFieldInput.setError(activity.getString(R.string.msg_info_too_long));
                } else {
                    activity.mainFieldInput.setError(null);
                    activity.mainFieldValid = true;
                }
            } else if (view == activity.taxRegistrationInput) {
                // This field uses the plain character count, not getByteLength, with a limit of 60.
                // Blank input is valid and clears an earlier error.
                if (!("".equals(activity.taxRegistrationInput.getText().toString().trim()))
                        && activity.taxRegistrationInput.getText().length() > 60) {
                    activity.taxRegistrationValid = false;
                    activity.taxRegistrationInput.setError(activity.getString(R.string.msg_info_too_long));
                } else {
                    activity.taxRegistrationInput.setError(null);
                    activity.taxRegistrationValid = true;
                }
            }
        }
    }

    /**
     * Owner of every flag and input this listener reads or writes; CheckUsernameTask reaches the
     * activity through this field.
     */
    final AddCustomerActivity activity;
}
