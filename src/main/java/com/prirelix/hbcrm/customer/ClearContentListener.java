package com.prirelix.hbcrm.customer;

import android.view.View;

/** 清除联系内容 */
class ClearContentListener implements View.OnClickListener{

	final RecordTabsFragment owner;
	ClearContentListener(RecordTabsFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Setting empty text also fires the ContentTextWatcher attached in initViews.
		owner.contentEdit.setText("");
	}
	
}
