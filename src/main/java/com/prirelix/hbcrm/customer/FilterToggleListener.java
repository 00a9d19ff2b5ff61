/*
 * Toggles the search bar between visible and invisible on each click.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;

/** 显示/隐藏搜索栏 */
class FilterToggleListener implements View.OnClickListener{
	
	final RecordTabsFragment owner;
	FilterToggleListener(RecordTabsFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		int status = owner.searchLayout.getVisibility();
		// This uses View's constants VISIBLE 0, INVISIBLE 4 and GONE 8: 0 becomes 4, 4 becomes
		// 8%8=0, and GONE becomes 12%8=4, so GONE turns into invisible.
		owner.searchLayout.setVisibility(((status+4)%8));
	}
}
