/*
 * Caches the title and check views of one specification row so that SpecificationAdapter can
 * refill recycled rows without new lookups.
 */
package com.prirelix.hbcrm.activities;

import android.widget.ImageView;
import android.widget.TextView;

///<summary>规格项显示样式</summary>
class SpecificationViewHolder {
    
    final SpecificationAdapter owner;
    
    TextView title;
    ImageView check;
    
    ///<summary>构造函数</summary>
    SpecificationViewHolder(SpecificationAdapter adapter) {
        this.owner = adapter;
    }
}
