/*
 * Opens RecordDetailActivity for the tapped visit record, passing its record id under
 * keyBundleData, so visits share the record detail page.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.activities.RecordDetailActivity;
import com.prirelix.hbcrm.model.VisitRecord;

/*
 * visit records item click listener, start detail page
 * 
 * 
 */
class VisitItemClickListener implements AdapterView.OnItemClickListener {

	final VisitFragment fragment;

	VisitItemClickListener(VisitFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Position minus one, as in RecordItemClickListener: the inner list's positions run one
		// ahead of records.
		intent.putExtra("keyBundleData", ((VisitRecord) fragment.records.get(position - 1)).getRecordId());
		intent.setClass(fragment.getActivity(), RecordDetailActivity.class);
		fragment.startActivity(intent);
	}
}
