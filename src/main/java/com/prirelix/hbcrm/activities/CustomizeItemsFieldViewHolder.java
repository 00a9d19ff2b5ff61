/*
 * Holds the title view of one goods grid cell, plus the adapter that created it, for reuse through
 * the cell's tag.
 */
package com.prirelix.hbcrm.activities;

import android.widget.TextView;

///<summary>定制货品显示样式</summary>
class CustomizeItemsFieldViewHolder {
    
    final CustomizeItemsFieldAdapter owner;
    
    TextView title;
    
    ///<summary>构造函数</summary>
    CustomizeItemsFieldViewHolder(CustomizeItemsFieldAdapter adapter) {
        this.owner = adapter;
    }
}
