/*
 * Renders the grouped customer list, where each CustomerOutline is either an index header showing
 * its head character or a customer row showing its name. getView inflates a row only once, stores
 * a CustomerItemViewHolder in its tag, and reuses the holder on recycled views. It then toggles
 * which of the two sub-layouts is visible. The list passed in is used as given, so the adapter
 * reflects whatever list the fragment hands it, either the grouped outlines or the search results.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CustomerOutline;

import java.util.ArrayList;

class CustomerListAdapter extends BaseAdapter {

	public CustomerListAdapter(CustomerListFragment owner, ArrayList outlines) {
		this.owner = owner;
		this.outlines = outlines;
	}

	@Override
	public int getCount() {
		return this.outlines.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null. CustomerItemClickListener resolves a tapped row by position from the
		// fragment's lists instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	@SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
		final CustomerItemViewHolder holder;
		CustomerOutline outline = outlines.get(position);
		if (convertView == null) {
			holder = new CustomerItemViewHolder(owner);
			convertView = LayoutInflater.from(owner.getActivity()).inflate(
					R.layout.list_item_customers, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_item_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_item_name);
			holder.indexView = (TextView) convertView
					.findViewById(R.id.tv_index);
			holder.itemLayout = (ViewGroup) convertView
					.findViewById(R.id.rl_item_parent);
			holder.indexLayout = (ViewGroup) convertView
					.findViewById(R.id.rl_index_parent);
			holder.dividerView = convertView
					.findViewById(R.id.view_divider);
			convertView.setTag(holder);
		} else {
			holder = (CustomerItemViewHolder) convertView.getTag();
		}

		// Both layouts are set on every call because a recycled view may last have shown the other
		// kind of row.
		if (outline.isIndex()) {
			holder.itemLayout.setVisibility(View.GONE);
			holder.indexLayout.setVisibility(View.VISIBLE);
			holder.indexView.setText(outline.getGroupName());
		} else {
			holder.itemLayout.setVisibility(View.VISIBLE);
			holder.indexLayout.setVisibility(View.GONE);
			holder.nameView.setText(outline.getGroupName());
			// Hide the divider before the next index row and after the last item
			if (position + 1 < outlines.size()) {
				// For example, with rows [A index, Alice, Amy, B index], Alice shows its divider
				// and Amy hides hers because the next row is an index.
				if (!outlines.get(position + 1).isIndex()) {
					holder.dividerView.setVisibility(View.VISIBLE);
				} else {
					holder.dividerView.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.dividerView.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

	ArrayList<CustomerOutline> outlines;
	final CustomerListFragment owner;
}
