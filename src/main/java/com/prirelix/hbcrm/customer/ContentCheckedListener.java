/*
 * Switches the search bar to content mode when its radio button becomes checked: only the content
 * field is enabled and the name radio is unchecked.
 */
package com.prirelix.hbcrm.customer;

import android.widget.CompoundButton;

/** 切换到按“联系内容”搜索 */
class ContentCheckedListener implements CompoundButton.OnCheckedChangeListener{

	final RecordTabsFragment owner;
	ContentCheckedListener(RecordTabsFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
		// A false callback is ignored, so unchecking changes nothing here.
		if(isChecked){
			owner.nameEdit.setEnabled(false);
			owner.contentEdit.setEnabled(true);
			owner.nameRadio.setChecked(false);
		}
	}
	
}
