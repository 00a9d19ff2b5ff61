/*
 * Feeds the address edit list with one row per map in items, showing the "map_key" entry as a
 * title and the "map_value" entry in an editable box. Each getView call inflates a new row and
 * ignores the view offered for reuse. For rows 0 to 2 it hands the row's EditText to the activity,
 * where SaveAddressClickListener later reads them. Each box also gets a text watcher and a focus
 * listener tied to its row index.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.prirelix.hbcrm.R;

import java.util.ArrayList;
import java.util.HashMap;

class AddressInfoAdapter extends BaseAdapter {
    public AddressInfoAdapter(AddressInfoEditActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * 返回项目适配器对象中的数据列表
     * @return 返回项目适配器对象中的数据列表
     */
    public ArrayList<HashMap<String, String>> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // No item object or id is exposed; callers use getItems instead.
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int index, View reusableView, ViewGroup parent) {
        View view;
        // For edit type 1, the second row uses the layout with a footer.
        if (activity.editType == 1 && index == 1) {
            view = activity.getLayoutInflater().inflate(R.layout.list_item_order_info_with_footer, null);
        } else {
            view = activity.getLayoutInflater().inflate(R.layout.list_item_order_info, null);
        }
        TextView key = (TextView) view.findViewById(R.id.tv_title);
        EditText value = (EditText) view.findViewById(R.id.et_contents);
        if (index == 0) {
            activity.firstRowInput = value;
        } else if (index == 1) {
            activity.secondRowInput = value;
            // Row 1 accepts only numbers, decimals allowed.
            value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (index == 2) {
            activity.thirdRowInput = value;
        }
        key.setText(items.get(index).get("map_key"));
        value.setText(items.get(index).get("map_value"));
        value.addTextChangedListener(new AddressItemTextWatcher(this, index));
        value.setOnFocusChangeListener(new AddressItemFocusListener(this, index));
        return view;
    }
    final AddressInfoEditActivity activity;
    ArrayList<HashMap<String, String>> items = new ArrayList<>();
}
