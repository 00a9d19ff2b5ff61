/*
 * Turns both pull gestures on the record list into bounded loads of RecordFragment.
 */
package com.prirelix.hbcrm.customer;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * pull to refresh listener
 * 
 * 
 */
class RecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final RecordFragment fragment;

	RecordRefreshListener(RecordFragment f) {
		fragment = f;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull down asks for records after the first shown visit time, and the results are
		// prepended.
		fragment.loadRecords(refreshView, "", fragment.firstVisitTime);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull up asks for records before the last shown visit time, and the results are
		// appended.
		fragment.loadRecords(refreshView, fragment.lastVisitTime, "");
	}
}
