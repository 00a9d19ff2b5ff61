package com.prirelix.hbcrm.customer;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.j;

/**
 * pull to refresh listener
 * 
 * 
 */
class VisitRefreshListener implements j<ListView> {

	final VisitFragment fragment;

	VisitRefreshListener(VisitFragment f) {
		fragment = f;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		// firstVisitTime becomes the "after" bound, so the results are prepended.
		fragment.loadVisits(refreshView, "", fragment.firstVisitTime);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		// lastVisitTime becomes the "before" bound, so the results are appended.
		fragment.loadVisits(refreshView, fragment.lastVisitTime, "");
	}
}
