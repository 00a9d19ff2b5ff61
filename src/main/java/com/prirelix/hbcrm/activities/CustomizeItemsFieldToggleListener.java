/*
 * Multiple-choice toggle for the goods grid: clicking a cell adds its description to
 * selectedValues, or removes it if it is already there, and then refreshes the grid so the cell's
 * style updates.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

///<summary>定制项项选择监听器</summary>
class CustomizeItemsFieldToggleListener implements
        AdapterView.OnItemClickListener {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsFieldToggleListener(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        
        String product = activity.selectedGoods.get(position)
                .getProductDescription();
        
        // Because toggling works on descriptions, a second click on the same cell undoes the
        // first. The confirm listener later maps these descriptions back to goods fields.
        if (activity.selectedValues.contains(product))
            activity.selectedValues.remove(product);
        else
            activity.selectedValues.add(product);
        
        ((BaseAdapter)activity.fieldGrid.getAdapter()).notifyDataSetChanged();
    }
}
