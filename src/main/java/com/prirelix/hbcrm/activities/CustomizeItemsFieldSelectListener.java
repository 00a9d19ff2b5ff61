/*
 * Single-choice pick of a goods field: the clicked field is returned as the result and recorded as
 * the activity's data so the check mark moves to it. The list is then refreshed and the screen
 * closes.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.prirelix.hbcrm.model.GoodsField;

///<summary>定制项项选择监听器</summary>
class CustomizeItemsFieldSelectListener implements
        AdapterView.OnItemClickListener {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsFieldSelectListener(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        
        // The position indexes selectedGoods directly, which is the same order FieldCheckAdapter
        // uses to draw the rows.
        GoodsField field = activity.selectedGoods.get(position);
        activity.setResult(Activity.RESULT_OK, activity.getIntent()
                .putExtra("keyBundleData", field));
        // data holds the description that the list adapter compares against when it draws the
        // check mark.
        activity.data = field.getProductDescription();
        ((BaseAdapter)activity.itemList.getAdapter()).notifyDataSetChanged();
        activity.finish();
    }
}
