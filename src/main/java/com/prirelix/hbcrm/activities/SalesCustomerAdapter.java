/*
 * Lists sales-detail rows for the sales total screen, one per entry in the given list. Each row
 * shows a name, a quantity and a money value. Rows reuse their views through a
 * SalesCustomerViewHolder stored in the view's tag.
 */
package com.prirelix.hbcrm.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.SalesDetailCustomer;

import java.util.ArrayList;

class SalesCustomerAdapter extends BaseAdapter {
	final SalesTotalActivity activity;
	private ArrayList<SalesDetailCustomer> customers;

	public SalesCustomerAdapter(SalesTotalActivity activity,
			ArrayList<SalesDetailCustomer> customers) {
		super();
		this.activity = activity;
		this.customers = customers;
	}

	@Override
	public int getCount() {
		// The row count is the list size, so the list passed in must not be null.
		return customers.size();
	}

	@Override
	public Object getItem(int position) {
		// No row exposes an item or an id; getView reads the list directly by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SalesCustomerViewHolder holder;
		// A fresh row is inflated and its views are looked up once; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			holder = new SalesCustomerViewHolder(this);
			// The layout is inflated without a parent, so its root layout params are not taken
			// from the list.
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
			holder = (SalesCustomerViewHolder) convertView.getTag();
		}
		// The row height is set to the common view height on every bind, including recycled rows.
		holder.parentLayout.getLayoutParams().height = (int) activity
				.getResources().getDimension(R.dimen.common_view_height);
		// The name column shows each entry's product name.
		holder.nameView.setText(customers.get(position).getProductName());
		holder.quantityView.setText(customers.get(position).getQuantity());
		holder.moneyView.setText(customers.get(position).getTotal());
		return convertView;
	}
}
