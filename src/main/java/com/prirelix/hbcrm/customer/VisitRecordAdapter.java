/*
 * Lists the visit records held by a VisitFragment, showing each record's name, visit time and
 * contents. It reads owner.records on every call rather than keeping its own list, so it reflects
 * that list whenever it is redrawn. Each row is inflated once, and its text views are cached in a
 * VisitViewHolder stored in the view tag.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.VisitRecord;

class VisitRecordAdapter extends BaseAdapter {

	final VisitFragment owner;

	VisitRecordAdapter(VisitFragment owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.records.size();
	}

	@Override
	@SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
		final VisitViewHolder holder;
		if (convertView == null) {
			holder = new VisitViewHolder();
			convertView = owner.getActivity().getLayoutInflater().inflate(R.layout.list_item_record_visit, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_record_name);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_record_date);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_record_contents);
			convertView.setTag(holder);
		} else {
			holder = (VisitViewHolder) convertView.getTag();
		}

		VisitRecord record = (VisitRecord) owner.records.get(position);
		holder.nameText.setText(record.getGroupName());
		holder.dateText.setText(record.getVisitTime());
		holder.contentText.setText(record.getContents());
		// Contents always take exactly two lines, so every row has the same height whatever the
		// record holds.
		holder.contentText.setLines(2);
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
}
