/*
 * Caches the title and check views of one price range row for reuse through the row's tag.
 */
package com.prirelix.hbcrm.activities;

import android.widget.ImageView;
import android.widget.TextView;

///<summary>价格区间项显示样式</summary>
class RangeViewHolder {
    
    final RangeAdapter owner;
    
    TextView title;
    ImageView check;
    
    ///<summary>构造函数</summary>
    RangeViewHolder(RangeAdapter adapter) {
        this.owner = adapter;
    }
}
