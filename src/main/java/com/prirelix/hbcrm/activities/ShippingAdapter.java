/*
 * List adapter for an order's shipments. Each row shows logistics company, contact number,
 * tracking number and creation time, plus a nested list of that shipment's items through a
 * ShippingItemAdapter. Rows are reused through a holder kept as the view's tag.
 */
package com.prirelix.hbcrm.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.Shipping;
import com.prirelix.hbcrm.model.ShippingItem;

import java.util.ArrayList;

/**
 * OrderDetailsActivity中展现发货单列表的Adapter
 */
class ShippingAdapter extends BaseAdapter {

    private ArrayList<Shipping> shippings;
    final OrderDetailsActivity activity;

    public ShippingAdapter(OrderDetailsActivity activity, ArrayList shippings) {
        super();
        this.activity = activity;
        this.shippings = shippings;

    }

    @Override
    public int getCount() {
        // The list is held as given, not copied; an empty list gives no rows.
        return shippings.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not looked up through getItem or getItemId; getView reads the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The generic CustomizeItemViewHolder is reused: title holds the company, subtitle the
        // phone, value the tracking number and remark the date.
        CustomizeItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CustomizeItemViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated without a parent, so the row root's layout params are not applied.
            convertView = inflater.inflate(R.layout.list_item_delivery, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_d_corp);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.tv_d_phone);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.tv_d_no);
            viewHolder.remarkView = (TextView) convertView.findViewById(R.id.tv_d_date);
            viewHolder.itemListView = (ListView) convertView.findViewById(R.id.lv_items);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CustomizeItemViewHolder) convertView.getTag();
        }

        Shipping shippingInfo = shippings.get(position);
        viewHolder.titleView.setText(shippingInfo.getLogisticsCompany());
        viewHolder.subtitleView.setText(shippingInfo.getContactNumber());
        viewHolder.valueView.setText(shippingInfo.getTrackingNo());
        viewHolder.remarkView.setText(shippingInfo.getCreatedStamp());

        ArrayList<ShippingItem> shippingItems = shippingInfo.getShippingItemLists();
        // A new item adapter is built on every bind, so a recycled row always shows its current
        // shipment's items.
        viewHolder.itemListView.setAdapter(new ShippingItemAdapter(activity, shippingItems));

        return convertView;
    }

}
