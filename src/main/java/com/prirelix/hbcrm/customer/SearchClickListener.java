/*
 * Runs the search for whichever mode is checked, using the trimmed text of that mode's field.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;

/** 搜索按钮点击 */
class SearchClickListener implements View.OnClickListener{

	final RecordTabsFragment owner;
	SearchClickListener(RecordTabsFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Any state other than a checked name radio falls through to the content search, so with
		// neither radio checked the content field is used.
		if(owner.nameRadio.isChecked())
			owner.searchByName(owner.nameEdit.getText().toString().trim());
		else
			owner.searchByContents(owner.contentEdit.getText().toString().trim());
	}
	
}
