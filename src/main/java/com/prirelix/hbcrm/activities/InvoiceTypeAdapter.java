/*
 * Lists invoice types and shows a check mark on the one whose description equals the activity's
 * data. It draws from the list passed to its constructor rather than from the activity, and uses
 * the same row layout and holder pattern as the other single-choice adapters.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.InvoiceType;

import java.util.ArrayList;

///<summary>发票类型列表适配器</summary>
class InvoiceTypeAdapter extends BaseAdapter {
    
    final CustomizeItemsEditActivity activity;
    /**
     * The constructor stores this raw list as it is; its order must match the activity's
     * invoiceTypes so that a click returns the row the user saw.
     */
    ArrayList<InvoiceType> invoiceTypes;
    
    ///<summary>构造函数</summary>
    public InvoiceTypeAdapter(CustomizeItemsEditActivity activity,
            @SuppressWarnings("rawtypes") ArrayList invoiceTypes) {
        super();
        this.activity = activity;
        this.invoiceTypes = invoiceTypes;
    }
    
    @Override
    public int getCount() {
        return invoiceTypes.size();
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
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        
        InvoiceTypeViewHolder holder;
        if (null == convertView) {
            // New rows inflate the layout and cache their views in a holder stored in the tag;
            // recycled rows skip the lookups.
            holder = new InvoiceTypeViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.list_item_record_type, null);
            holder.title = (TextView)convertView.findViewById(R.id.tv_item_title);
            holder.check = (ImageView)convertView.findViewById(R.id.iv_item_check);
            convertView.setTag(holder);
        } else {
            holder = (InvoiceTypeViewHolder)convertView.getTag();
        }
        
        InvoiceType item = invoiceTypes.get(position);
        String description = item.getInvoiceTypeDescription();
        holder.title.setText(description);
        
        // The selected item is recognized by its description text alone. INVISIBLE keeps the
        // check's space, so the row layout does not shift.
        if (activity.data.equals(description))
            holder.check.setVisibility(View.VISIBLE);
        else
            holder.check.setVisibility(View.INVISIBLE);
        
        return convertView;
    }
}
