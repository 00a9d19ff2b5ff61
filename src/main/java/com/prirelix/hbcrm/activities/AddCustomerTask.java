/*
 * Saves a customer on a background task. The form is first copied into the activity's
 * customerInfo, then serialized to JSON with Gson and uploaded together with the activity's image
 * files. The activity's right action text is disabled in onPreExecute and enabled again after the
 * result is handled, so it cannot be tapped again while the upload runs. On success a toast is
 * shown and the activity finishes with RESULT_OK.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

/**
 * 保存客户信息的异步任务
 * 上传的参数包括客户基础信息（json）及文件
 */
class AddCustomerTask extends ProgressTask {
    final AddCustomerActivity addCustomerActivity;

    AddCustomerTask(AddCustomerActivity activity, Activity act, View v) {
        super(act, v);
        addCustomerActivity = activity;
    }

    protected HashMap<String, Object> saveCustomer(String... key) {
        // Must run before serializing, or the JSON would carry whatever customerInfo held before
        // the latest edits.
        addCustomerActivity.collectFormData();
        // In modify mode the creator login is sent blank; a new customer records the current login
        // name.
        if (addCustomerActivity.modifyMode) {
            addCustomerActivity.customerInfo.setCreateByUserLogin("");
        } else {
            addCustomerActivity.customerInfo.setCreateByUserLogin(addCustomerActivity.app.getLoginName());
        }
        HashMap<String, String> dataMap = new HashMap<>();
        Gson gson = new Gson();
        String saveJson = gson.toJson(addCustomerActivity.customerInfo);
        dataMap.put("json", saveJson);
        return ServerRequest.uploadFile(addCustomerActivity, dataMap, addCustomerActivity.imageFiles);
    }

    @Override
    protected void handleResult(HashMap<String, Object> resultMap) {
        super.handleResult(resultMap);
        addCustomerActivity.rightActionText.setEnabled(true);
    }

    @Override
    public void onSuccess(HashMap<String, Object> resultMap) {

        Toast.makeText(addCustomerActivity, R.string.msg_create_customer_success, Toast.LENGTH_LONG).show();
        addCustomerActivity.setResult(Activity.RESULT_OK);
        addCustomerActivity.finish();
    }

    @Override
    protected Object doInBackground(Object... key) {
        return saveCustomer((String[]) key);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        addCustomerActivity.rightActionText.setEnabled(false);
    }
}
