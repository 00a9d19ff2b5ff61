/*
 * Adapts the fragment's list of RequirementOutline items to rows of list_item_customize_order. It
 * keeps no list of its own: getCount and getView read fragment.items on each call, and
 * CustomizeLoadTask replaces that list and then sets a new adapter. Rows are recycled with a
 * CustomizeViewHolder kept in each view's tag.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.RequirementOutline;

/*
 * customization order list adapter
 * 
 * 
 */
class CustomizeAdapter extends BaseAdapter {

	final CustomizeFragment fragment;

	CustomizeAdapter(CustomizeFragment f) {
		fragment = f;
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomizeViewHolder holder;
		// A null convertView means there is no row to reuse, so one is inflated, its views are
		// looked up once, and the holder is stored in the tag for later reuse.
		if (convertView == null) {
			holder = new CustomizeViewHolder();
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.list_item_customize_order, null);

			holder.flavorText = (TextView) convertView.findViewById(R.id.tv_flavor);
			holder.characterText = (TextView) convertView.findViewById(R.id.tv_characters);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_order_status);
			holder.customerLayout = (ViewGroup) convertView.findViewById(R.id.rl_customer);
			holder.customerText = (TextView) convertView.findViewById(R.id.tv_customer);

			convertView.setTag(holder);
		} else {
			holder = (CustomizeViewHolder) convertView.getTag();
		}

		RequirementOutline roi = fragment.items.get(position);

		holder.flavorText.setText(fragment.getActivity().getResources().getString(R.string.customize_perfume) + ":" + roi.getFlavor());
		// No separator is added here, unlike the flavor line above.
		holder.characterText.setText(fragment.getActivity().getResources().getString(R.string.shape_with_colon) + roi.getShape());
		holder.timeText.setText(roi.getCreateDate());
		holder.statusText.setText(roi.getStatusId());

		// The customer name row is shown only when the fragment found a sales role type.
		if (fragment.salesRole) {
			holder.customerLayout.setVisibility(ViewGroup.VISIBLE);
			holder.customerText.setText(roi.getCustomerName());
		}
		return convertView;
	}
}
