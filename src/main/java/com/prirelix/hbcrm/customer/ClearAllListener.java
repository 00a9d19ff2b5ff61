/*
 * Resets the record search: hides the keyboard, empties both search fields, hides the search bar
 * and reloads the visible tab's list after setting an empty group filter.
 */
package com.prirelix.hbcrm.customer;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirelix.hbcrm.common.UiUtils;

/** 清空所有搜索内容，并回到全部列表 */
class ClearAllListener implements View.OnClickListener{

	final RecordTabsFragment owner;
	ClearAllListener(RecordTabsFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// The keyboard is hidden for both fields because either one may hold focus.
		UiUtils.hideSoftInput(owner.getActivity(), owner.nameEdit);
		UiUtils.hideSoftInput(owner.getActivity(), owner.contentEdit);
		
		owner.nameEdit.setText("");
		owner.contentEdit.setText("");
		owner.searchLayout.setVisibility(View.INVISIBLE);
		String tag = owner.tabHost.getCurrentTabTag();
		// The fragment is looked up by the current tab tag, so it is the one on screen.
		Fragment fragment = owner.getChildFragmentManager().findFragmentByTag(tag);
		if(fragment instanceof VisitFragment){
			VisitFragment visitFragment = (VisitFragment)fragment;
			visitFragment.filterByGroup("");
			visitFragment.loadData();
		}else{
			// Any fragment that is not a VisitFragment is cast to RecordFragment, so each tab's
			// fragment must be one of these two types.
			RecordFragment recordFragment = (RecordFragment)fragment;
			recordFragment.filterByGroup("");
			recordFragment.loadData();
		}
	}
	
}
