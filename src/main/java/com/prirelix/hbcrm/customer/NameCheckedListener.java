/*
 * Switches the search bar to name mode when its radio button becomes checked: only the name field
 * is enabled and the content radio is unchecked.
 */
package com.prirelix.hbcrm.customer;

import android.widget.CompoundButton;

/** 切换到按“联系人”搜索 */
class NameCheckedListener implements CompoundButton.OnCheckedChangeListener{

	final RecordTabsFragment owner;
	NameCheckedListener(RecordTabsFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A false callback is ignored, so unchecking changes nothing here.
		if(isChecked){
			owner.nameEdit.setEnabled(true);
			owner.contentEdit.setEnabled(false);
			owner.contentRadio.setChecked(false);
		}
	}
	
}
