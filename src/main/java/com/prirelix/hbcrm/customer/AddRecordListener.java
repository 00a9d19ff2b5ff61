/*
 * Opens AddRecordActivity when clicked, passing along the tag of the record tab that was on
 * screen.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.AddRecordActivity;

/** 打开录入记录界面 */
class AddRecordListener implements View.OnClickListener{

	final RecordTabsFragment owner;
	AddRecordListener(RecordTabsFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), AddRecordActivity.class);
		// The tag is read at click time, so it follows whichever tab the user switched to last.
		intent.putExtra("keyBundleTab", owner.tabHost.getCurrentTabTag());
		owner.startActivity(intent);
	}
}
