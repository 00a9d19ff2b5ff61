/*
 * Caches the child views of one customer list row so that a recycled row can be refilled without
 * repeated findViewById lookups. The adapter fills these fields right after inflating the row.
 */
package com.prirelix.hbcrm.activities;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

///<summary>客户列表项样式</summary>
class CustomerListViewHolder {
    
    final CustomerListActivity activity;
    
    ImageView icon;
    TextView name;
    TextView index;
    ViewGroup itemParent;
    ViewGroup indexParent;
    
    ///<summary>构造函数</summary>
    CustomerListViewHolder(CustomerListActivity activity) {
        this.activity = activity;
    }
}
