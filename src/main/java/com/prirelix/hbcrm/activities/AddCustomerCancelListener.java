/*
 * Closes the add-customer screen without saving: each click reports RESULT_CANCELED to the caller
 * and then finishes the activity.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

///<summary>新增客户取消按钮监听器</summary>
class AddCustomerCancelListener implements View.OnClickListener {
    
    final AddCustomerActivity activity;
    
    ///<summary>构造函数</summary>
    AddCustomerCancelListener(AddCustomerActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // The result code has to be set before finish so that the caller receives the cancel code.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
