/*
 * Checks on a background thread whether the account name is already taken. doInBackground ignores
 * its arguments and sends accountInput's current text to ServerRequest.checkName. onPostExecute,
 * on the UI thread, sets accountValid and either shows the taken-name error (false) or clears the
 * error (true). The text sent is untrimmed, although the listener's length check used trimmed
 * text.
 */
package com.prirelix.hbcrm.activities;

import android.os.AsyncTask;

import com.prirelix.hbcrm.common.ServerRequest;

class CheckUsernameTask extends AsyncTask{
    CheckUsernameTask(AddCustomerFocusListener listener) {
        super();
        this.formListener = listener;
    }

    protected Boolean checkUsername(String... params) {
        return ServerRequest.checkName(formListener.activity.accountInput.getText().toString(), formListener.activity);
    }

    protected void onUsernameChecked(Boolean result) {
        super.onPostExecute(result);
        if (!result) {
            formListener.activity.accountValid = false;
            formListener.activity.accountInput.setError("用户名已存在");

        } else {
            formListener.activity.accountValid = true;
            formListener.activity.accountInput.setError(null);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return checkUsername((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onUsernameChecked((Boolean) o);
    }

    final AddCustomerFocusListener formListener;
}
