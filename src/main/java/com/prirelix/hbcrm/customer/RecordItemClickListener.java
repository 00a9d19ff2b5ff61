/*
 * Opens RecordDetailActivity for the tapped communication record, passing its record id under
 * keyBundleData.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.activities.RecordDetailActivity;
import com.prirelix.hbcrm.model.CommunicationRecord;

/*
 * communication records item click listener, start detail page
 * 
 * 
 */
class RecordItemClickListener implements AdapterView.OnItemClickListener {

	final RecordFragment fragment;

	RecordItemClickListener(RecordFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Subtracts one because the inner ListView of the pull-to-refresh view reports positions
		// one ahead of records; position 1 maps to records.get(0).
		intent.putExtra("keyBundleData", ((CommunicationRecord) fragment.records.get(position - 1)).getRecordId());
		intent.setClass(fragment.getActivity(), RecordDetailActivity.class);
		fragment.startActivity(intent);
	}
}
