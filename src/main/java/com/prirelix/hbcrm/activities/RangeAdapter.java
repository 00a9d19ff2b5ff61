/*
 * Lists price ranges from NaturalRange or NonnaturalRange, chosen by the activity's natural flag,
 * and checks the row whose range text equals the activity's data. Each row is a position in the
 * chosen enum's values(), the same order the range select listener uses.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.NaturalRange;
import com.prirelix.hbcrm.model.NonnaturalRange;

///<summary>价格区间列表适配器</summary>
@SuppressLint("InflateParams")
class RangeAdapter extends BaseAdapter {
    
    final CustomizeItemsEditActivity activity;
    
    ///<summary>构造函数</summary>
    RangeAdapter(CustomizeItemsEditActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        // The row count follows the flag, so changing the flag while the list is shown requires a
        // refresh.
        return activity.natural ? NaturalRange.values().length : NonnaturalRange.values().length;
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
        
        RangeViewHolder holder;
        if (null == convertView) {
            holder = new RangeViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.list_item_record_type, null);
            holder.title = (TextView)convertView.findViewById(R.id.tv_item_title);
            holder.check = (ImageView)convertView.findViewById(R.id.iv_item_check);
            convertView.setTag(holder);
        } else {
            holder = (RangeViewHolder)convertView.getTag();
        }
        // The flag is read again for each row; for example, position 0 shows the range text of the
        // first declared constant.
        String range = activity.natural ? NaturalRange.values()[position].getRange() : NonnaturalRange.values()[position].getRange();
        holder.title.setText(range);
        
        // data must be non-null here. INVISIBLE keeps the check's space so that the titles stay
        // aligned.
        if (activity.data.equals(range))
            holder.check.setVisibility(View.VISIBLE);
        else
            holder.check.setVisibility(View.INVISIBLE);
        
        return convertView;
    }
}
