package com.prirelix.hbcrm.customer;

import android.view.View;

/** 清除联系人 */
class ClearNameListener implements View.OnClickListener{

	final RecordTabsFragment owner;
	ClearNameListener(RecordTabsFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Setting empty text also fires the NameTextWatcher attached in initViews.
		owner.nameEdit.setText("");
	}
	
}
