package com.prirelix.hbcrm.customer;

import android.view.View;

/** 清除联系人 */
class ClearNameListener implements View.OnClickListener{

	final RecordFragment2 owner;
	ClearNameListener(RecordFragment2 owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Setting empty text also fires the CategoryTabOneWatcher attached in initViews.
		owner.nameEdit.setText("");
	}
	
}
