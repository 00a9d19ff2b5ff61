/*
 * Opens CustomizeDetailActivity for the tapped customization order, passing its requirement id
 * under keyBundleData.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirelix.hbcrm.activities.CustomizeDetailActivity;
import com.prirelix.hbcrm.model.RequirementOutline;

/*
 * item of customization order click listener
 * 
 * 
 */
class CustomizeItemClickListener implements AdapterView.OnItemClickListener {

	final CustomizeFragment fragment;

	CustomizeItemClickListener(CustomizeFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The position indexes fragment.items directly, since this plain ListView has no header
		// row; onSuccess sets items and the adapter together, so they match.
		intent.putExtra("keyBundleData", ((RequirementOutline) fragment.items.get(position)).getRequirementId());
		intent.setClass(fragment.getActivity(), CustomizeDetailActivity.class);
		fragment.startActivity(intent);
	}
}
