/*
 * Returns the clicked specification with RESULT_OK under "keyBundleData" and closes the screen.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.model.Specification;

///<summary>定制项项选择监听器</summary>
class CustomizeItemsSpecSelectListener implements
        AdapterView.OnItemClickListener {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsSpecSelectListener(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // The position indexes the activity's specifications, the same list SpecificationAdapter
        // draws from, so each row lines up with its item.
        Specification spec = activity.specifications.get(position);
        activity.setResult(Activity.RESULT_OK, activity.getIntent()
                .putExtra("keyBundleData", spec));
        activity.finish();
    }
}
