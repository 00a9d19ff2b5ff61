/*
 * Caches the title and check views of one invoice type row, kept in the row's tag for reuse by
 * InvoiceTypeAdapter.
 */
package com.prirelix.hbcrm.activities;

import android.widget.ImageView;
import android.widget.TextView;

///<summary>发票类型项样式</summary>
class InvoiceTypeViewHolder {
    
    final InvoiceTypeAdapter owner;
    
    TextView title;
    ImageView check;
    
    ///<summary>构造函数</summary>
    InvoiceTypeViewHolder(InvoiceTypeAdapter adapter) {
        this.owner = adapter;
    }
}
