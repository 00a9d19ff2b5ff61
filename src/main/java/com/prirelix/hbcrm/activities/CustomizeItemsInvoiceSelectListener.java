/*
 * Returns the clicked invoice type with RESULT_OK under "keyBundleData" and closes the screen.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.model.InvoiceType;

///<summary>定制项项选择监听器</summary>
class CustomizeItemsInvoiceSelectListener implements
        AdapterView.OnItemClickListener {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsInvoiceSelectListener(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // The position maps straight into the activity's invoiceTypes, so that list must be in the
        // same order as the rows the list shows.
        InvoiceType invoice = activity.invoiceTypes.get(position);
        activity.setResult(Activity.RESULT_OK, activity.getIntent()
                .putExtra("keyBundleData", invoice));
        activity.finish();
    }
}
