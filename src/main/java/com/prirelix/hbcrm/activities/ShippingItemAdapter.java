/*
 * Adapter for the item table inside one shipment. Position 0 is a header row of column titles and
 * each later position shows one shipping item, so the row count is the item count plus one. Row
 * views are reused through a ShippingItemViewHolder kept as the tag.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.ShippingItem;

import java.util.ArrayList;

/**
 * ShippingAdapter中，每个发货单的商品列表对应的Adapter，第一行为表头
 */
class ShippingItemAdapter extends BaseAdapter {

    private ArrayList<ShippingItem> shippingItems;
    final OrderDetailsActivity activity;

    public ShippingItemAdapter(OrderDetailsActivity activity, ArrayList shippingItems) {
        super();
        this.activity = activity;
        this.shippingItems = shippingItems;

    }

    @Override
    public int getCount() {
        // One extra row for the header: 3 items give a count of 4, and an empty list still shows
        // the header.
        return shippingItems.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not looked up through getItem or getItemId; getView indexes the list itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShippingItemViewHolder viewHolder;
        // A recycled view may have been a header or an item row; both use the same layout, so
        // every field is set again below.
        if (convertView == null) {
            viewHolder = new ShippingItemViewHolder(this);

            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.list_item_shipping, null);
            viewHolder.noView = (TextView) convertView.findViewById(R.id.tv_no);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.specificationView = (TextView) convertView.findViewById(R.id.tv_speci);
            viewHolder.quantityView = (TextView) convertView.findViewById(R.id.tv_quan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShippingItemViewHolder) convertView.getTag();
        }

        // The header row takes its four column titles from string resources.
        if (position == 0) {
            viewHolder.noView.setText(R.string.shipping_item_id);
            viewHolder.nameView.setText(R.string.shipping_item_name);
            viewHolder.specificationView.setText(R.string.shipping_item_specification);
            viewHolder.quantityView.setText(R.string.shipping_item_quantity);
        } else {
            // Shifted by one for the header: position 3 shows the item at index 2.
            ShippingItem shippingItem = shippingItems.get(position - 1);
            viewHolder.noView.setText(shippingItem.getSalesId());
            viewHolder.nameView.setText(shippingItem.getProductName());
            viewHolder.specificationView.setText(shippingItem.getDescription());
            viewHolder.quantityView.setText(shippingItem.getQuantity());
        }
        return convertView;
    }
}
