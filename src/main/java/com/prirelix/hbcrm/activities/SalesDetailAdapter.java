/*
 * Lists per-customer sales rows for the sales total screen. It uses the same row layout as
 * SalesCustomerAdapter, but the name column shows the customer name. Views are cached in a
 * SalesDetailViewHolder kept in each row's tag.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.SalesDetailSales;

import java.util.ArrayList;

class SalesDetailAdapter extends BaseAdapter {
	final SalesTotalActivity activity;
	private ArrayList<SalesDetailSales> sales;

	public SalesDetailAdapter(SalesTotalActivity activity,
			ArrayList<SalesDetailSales> sales) {
		super();
		this.activity = activity;
		this.sales = sales;
	}

	@Override
	public int getCount() {
		// The count comes straight from the list, which must therefore be non-null.
		return sales.size();
	}

	@Override
	public Object getItem(int position) {
		// Item and id lookups return placeholders; binding reads the sales list by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SalesDetailViewHolder holder;
		// The first use of a row inflates it and fills the holder; later uses only rebind data.
		if (convertView == null) {
			holder = new SalesDetailViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.list_item_sales_detail, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.quantityView = (TextView) convertView
					.findViewById(R.id.tv_quantity);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.tv_money);
			holder.parentLayout = (ViewGroup) convertView
					.findViewById(R.id.rl_parent);
			convertView.setTag(holder);
		} else {
			holder = (SalesDetailViewHolder) convertView.getTag();
		}
		// The height is forced on each bind, so every row is as tall as the common view height
		// dimension.
		holder.parentLayout.getLayoutParams().height = (int) activity
				.getResources().getDimension(R.dimen.common_view_height);
		// The name column here is the customer name; quantity and total come from the same entry.
		holder.nameView.setText(sales.get(position).getCustomerName());
		holder.quantityView.setText(sales.get(position).getQuantity());
		holder.moneyView.setText(sales.get(position).getTotal());
		return convertView;
	}
}
