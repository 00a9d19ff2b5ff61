/*
 * Lists the activity's specifications and shows a check mark on the one whose description equals
 * the activity's data. The row order matches activity.specifications, which the select listener
 * also indexes by position.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.Specification;

///<summary>规格列表适配器</summary>
class SpecificationAdapter extends BaseAdapter {
    
    final CustomizeItemsEditActivity activity;

    ///<summary>构造函数</summary>
    SpecificationAdapter(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        // specifications must be assigned before this adapter is attached, which the spec load
        // task does.
        return activity.specifications.size();
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        SpecificationViewHolder holder;
        if (null == convertView) {
            // New rows inflate the shared layout and cache their views in a tagged holder;
            // recycled rows reuse that holder.
            holder = new SpecificationViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.list_item_record_type, null);
            holder.title = (TextView)convertView.findViewById(R.id.tv_item_title);
            holder.check = (ImageView)convertView.findViewById(R.id.iv_item_check);
            convertView.setTag(holder);
        } else {
            holder = (SpecificationViewHolder)convertView.getTag();
        }
        
        Specification spec = activity.specifications.get(position);
        String enumDescription = spec.getEnumDescription();
        holder.title.setText(enumDescription);
        
        // Matching is by description text, and data must be non-null here.
        if (activity.data.equals(enumDescription))
            holder.check.setVisibility(View.VISIBLE);
        else
            holder.check.setVisibility(View.INVISIBLE);
        
        return convertView;
    }
}
