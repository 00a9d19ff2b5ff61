/*
 * Adapts RecordFragment's records, a list of CommunicationRecord objects, to rows showing group
 * name, visit time and discussed content. It reads fragment.records on every call, so the load
 * task can swap or grow that list and then call notifyDataSetChanged.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CommunicationRecord;

class RecordAdapter extends BaseAdapter {

	final RecordFragment fragment;

	RecordAdapter(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.records.size();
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
		RecordViewHolder holder;
		// Views are inflated and cached in a RecordViewHolder only when no recycled row is
		// offered.
		if (convertView == null) {
			holder = new RecordViewHolder();
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.list_item_record_visit, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.tv_record_name);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_record_date);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_record_contents);
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		// The list is typed Object, so an entry that is not a CommunicationRecord fails here with
		// a ClassCastException.
		CommunicationRecord item = (CommunicationRecord) fragment.records.get(position);
		holder.nameText.setText(item.getGroupName());
		holder.dateText.setText(item.getVisitTime());
		holder.contentText.setText(item.getDiscussContent());
		return convertView;
	}
}
