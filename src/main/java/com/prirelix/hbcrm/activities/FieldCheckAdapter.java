/*
 * Lists the loaded goods fields as single-choice rows and shows a check mark on the row whose
 * description equals the activity's data. When a row is selected, data is updated and
 * notifyDataSetChanged is called, so getView redraws the mark.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.GoodsField;

///<summary>货品单选列表适配器</summary>
@SuppressLint("InflateParams")
class FieldCheckAdapter extends BaseAdapter {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    FieldCheckAdapter(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        // The row count reads selectedGoods on each call, so that list must be set before this
        // adapter is attached.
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
        
        FieldCheckViewHolder holder;
        // New rows inflate the shared record-type layout and cache the title and check views in a
        // holder kept in the view's tag.
        if (null == convertView) {
            holder = new FieldCheckViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.list_item_record_type, null);
            holder.title = (TextView)convertView.findViewById(R.id.tv_item_title);
            holder.check = (ImageView)convertView.findViewById(R.id.iv_item_check);
            convertView.setTag(holder);
        } else {
            holder = (FieldCheckViewHolder)convertView.getTag();
        }
        GoodsField item = activity.selectedGoods.get(position);
        String productDescription = item.getProductDescription();
        holder.title.setText(productDescription);
        
        // data must be non-null when rows are drawn. INVISIBLE, rather than GONE, keeps the
        // check's space, so titles stay aligned whether or not a row is checked.
        if (activity.data.equals(productDescription))
            holder.check.setVisibility(View.VISIBLE);
        else
            holder.check.setVisibility(View.INVISIBLE);
        
        return convertView;
    }
}
