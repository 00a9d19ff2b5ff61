/*
 * Maps the two pull gestures of the visit list to bounded loads of VisitFragment.
 */
package com.prirelix.hbcrm.customer;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * pull to refresh listener
 * 
 * 
 */
class VisitRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final VisitFragment fragment;

	VisitRefreshListener(VisitFragment f) {
		fragment = f;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull down fetches visits after the first shown visit time, and the results are
		// prepended.
		fragment.loadVisits(refreshView, "", fragment.firstVisitTime);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull up fetches visits before the last shown visit time, and the results are appended.
		fragment.loadVisits(refreshView, fragment.lastVisitTime, "");
	}
}
