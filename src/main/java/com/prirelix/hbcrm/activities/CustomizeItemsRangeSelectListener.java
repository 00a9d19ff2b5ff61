/*
 * Returns the clicked price range as the result. The activity's natural flag picks NaturalRange or
 * NonnaturalRange, and the range text becomes the activity's data so the list's check mark follows
 * it. The list is then refreshed and the screen closes.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.prirelix.hbcrm.model.NaturalRange;
import com.prirelix.hbcrm.model.NonnaturalRange;

///<summary>定制项项选择监听器</summary>
class CustomizeItemsRangeSelectListener implements
        AdapterView.OnItemClickListener {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsRangeSelectListener(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        
        if (activity.natural) {
            // The position indexes values() in declaration order, the same order RangeAdapter uses
            // to draw the rows, so row 0 is the first constant. The natural flag must not change
            // between drawing the list and handling the click.
            NaturalRange range = NaturalRange.values()[position];
            activity.data = range.getRange();
            activity.setResult(Activity.RESULT_OK, activity.getIntent()
                    .putExtra("keyBundleData",
                            range));
        } else {
            NonnaturalRange range = NonnaturalRange.values()[position];
            activity.data = range.getRange();
            activity.setResult(Activity.RESULT_OK, activity.getIntent()
                    .putExtra("keyBundleData",
                            range));
        }
        
        ((BaseAdapter)activity.itemList.getAdapter()).notifyDataSetChanged();
        activity.finish();
    }
}
