/*
 * Shows the loaded goods fields as grid cells and highlights those whose description is in the
 * activity's selectedValues. The toggle listener edits selectedValues and calls
 * notifyDataSetChanged, which makes getView repaint each cell in the selected or normal style.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirelix.hbcrm.R;

///<summary>货品领域网格适配器</summary>
@SuppressLint("InflateParams")
class CustomizeItemsFieldAdapter extends BaseAdapter {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    CustomizeItemsFieldAdapter(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        // This reads the activity's current selectedGoods on every call, so that list must be set
        // before the adapter is attached.
        return activity.selectedGoods.size();
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        CustomizeItemsFieldViewHolder holder;
        if (null == convertView) {
            // New cells inflate the layout and look up the title once; recycled cells reuse the
            // holder stored in their tag.
            holder = new CustomizeItemsFieldViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.grid_item_fields, null);
            holder.title = (TextView)convertView.findViewById(R.id.tv_item_title);
            convertView.setTag(holder);
        } else {
            holder = (CustomizeItemsFieldViewHolder)convertView.getTag();
        }
        
        String product = activity.selectedGoods.get(position)
                .getProductDescription();
        holder.title.setText(product);
        
        // Selection is matched by description text, so two fields with the same description are
        // highlighted together. Both branches set the background and the text color because a
        // recycled cell may still carry the other style.
        if (activity.selectedValues.contains(product)) {
            convertView.setBackgroundResource(R.drawable.edit_text_stroke_selected);
            holder.title.setTextColor(Color.WHITE);
        } else {
            convertView.setBackgroundResource(R.drawable.edit_text_stroke_normal);
            holder.title.setTextColor(Color.BLACK);
        }
        return convertView;
    }
}
