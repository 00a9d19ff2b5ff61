/*
 * Supplies the two rows of the record-type chooser: row 0 is the visit entry and row 1 the
 * communication entry. Each row shows a check mark only when it matches the activity's isVisitMode
 * flag. The flag is read while drawing, so calling notifyDataSetChanged after changing it moves
 * the mark.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;

class RecordTypeAdapter extends BaseAdapter {
    final ChooseRecordTypeActivity activity;

    RecordTypeAdapter(ChooseRecordTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count is fixed at two rows, and these positions match the cases in getView and in
        // the item-click handler.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int index, View contentView, ViewGroup parent) {
        // A fresh row is inflated on every call, and the passed-in contentView is replaced.
        contentView = activity.getLayoutInflater().inflate(
                R.layout.list_item_record_type, null);
        TextView tv = (TextView) contentView.findViewById(R.id.tv_item_title);
        ImageView iv = (ImageView) contentView.findViewById(R.id.iv_item_check);

        switch (index) {
            case 0:
                tv.setText(R.string.record_visit);
                if (activity.isVisitMode) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.INVISIBLE);
                }

                break;
            case 1:
                tv.setText(R.string.record_communication);

                // Only one row shows its check: this one when isVisitMode is false, the visit row
                // when it is true.
                if (!activity.isVisitMode) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.INVISIBLE);
                }

                break;
            default:
                break;
        }

        return contentView;
    }
}
