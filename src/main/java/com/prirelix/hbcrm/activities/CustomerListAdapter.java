/*
 * Feeds a customer list view from a flat list of CustomerOutline rows, where each row is either an
 * index header or a customer entry. getView inflates the row layout once for each new view and
 * caches its child views in a CustomerListViewHolder stored as the view's tag. It then shows one
 * of the two sections depending on the outline's kind.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CustomerOutline;

import java.util.ArrayList;

///<summary>客户列表适配器</summary>
class CustomerListAdapter extends BaseAdapter {
    
    final CustomerListActivity activity;
    /**
     * The constructor stores the caller's raw list without copying it, so later changes to that
     * list appear after notifyDataSetChanged.
     */
    ArrayList<CustomerOutline> outlines;
    
    ///<summary>构造函数</summary>
    public CustomerListAdapter(CustomerListActivity activity,
            @SuppressWarnings("rawtypes") ArrayList outlines) {
        super();
        this.activity = activity;
        this.outlines = outlines;
    }
    
    @Override
    public int getCount() {
        return outlines.size();
    }
    
    @Override
    public Object getItem(int position) {
        // This returns null and every item id is 0, so rows are identified only by their position
        // in outlines.
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        
        CustomerOutline outline = outlines.get(position);
        CustomerListViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once; recycled rows take their holder back from the tag.
        if (null == convertView) {
            holder = new CustomerListViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.list_item_customers, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.iv_item_icon);
            holder.name = (TextView)convertView.findViewById(R.id.tv_item_name);
            holder.index = (TextView)convertView.findViewById(R.id.tv_index);
            holder.itemParent = (ViewGroup)convertView
                    .findViewById(R.id.rl_item_parent);
            holder.indexParent = (ViewGroup)convertView
                    .findViewById(R.id.rl_index_parent);
            convertView.setTag(holder);
        } else {
            holder = (CustomerListViewHolder)convertView.getTag();
        }
        
        // Both visibilities are set on every call because a recycled view may still show the other
        // section. For example, a view first used for an index header must hide indexParent again
        // when it is reused for a customer.
        if (outline.isIndex()) {
            holder.itemParent.setVisibility(View.GONE);
            holder.indexParent.setVisibility(View.VISIBLE);
            holder.index.setText(outline.getGroupName());
        } else {
            holder.itemParent.setVisibility(View.VISIBLE);
            holder.indexParent.setVisibility(View.GONE);
            holder.name.setText(outline.getGroupName());
        }
        
        return convertView;
    }
}
