/*
 * Hides the search bar as INVISIBLE, so it keeps its space and the next toggle shows it again.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;

/** 点击搜索提示框外，隐藏搜索框 */
class HideSearchListener implements View.OnClickListener{

	final RecordTabsFragment owner;
	HideSearchListener(RecordTabsFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.searchLayout.setVisibility(View.INVISIBLE);
	}
	
}
