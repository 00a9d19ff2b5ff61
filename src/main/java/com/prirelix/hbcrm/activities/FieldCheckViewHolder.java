/*
 * Caches the title and check mark views of one single-choice goods row so that recycled rows can
 * be refilled without new lookups.
 */
package com.prirelix.hbcrm.activities;

import android.widget.ImageView;
import android.widget.TextView;

///<summary>货品项显示样式</summary>
class FieldCheckViewHolder {
    
    final FieldCheckAdapter owner;
    
    TextView title;
    ImageView check;
    
    ///<summary>构造函数</summary>
    FieldCheckViewHolder(FieldCheckAdapter adapter) {
        this.owner = adapter;
    }
}
