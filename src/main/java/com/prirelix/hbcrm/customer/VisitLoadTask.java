/*
 * Loads visit records for VisitFragment's party and merges them into its list. The request is the
 * same as in RecordLoadTask except that false is passed as the fourth argument of
 * getCollectionList. The merge rules, the bounds update and the adapter refresh also match
 * RecordLoadTask, and the pull animation is ended in handleResult.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prirelix.hbcrm.common.LogUtil;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * load visit record from server
 * 
 * 
 */
class VisitLoadTask extends ProgressTask {

	final VisitFragment fragment;

	private final String beforeDate;
	private final String afterDate;
	/**
	 * Null for the initial load, so there is no refresh view to complete.
	 */
	private final PullToRefreshBase pullView;

	VisitLoadTask(VisitFragment fragment, Activity activity, View rootView, String before, String after, PullToRefreshBase pullView) {
		super(activity, rootView);
		this.fragment = fragment;
		beforeDate = before;
		afterDate = after;
		this.pullView = pullView;
	}

	protected HashMap<String, Object> fetchData(String... params) {
		LogUtil.logInfo(VisitFragment.TAG, "doInBackground");
		return ServerRequest.getCollectionList(fragment.partyId, beforeDate, afterDate, false, fragment.groupFilter, fragment.contentFilter, fragment.getActivity());
	}

	@Override
	protected void handleResult(HashMap<String, Object> result) {
		super.handleResult(result);
		// pullView.onRefreshComplete() is called only here; onSuccess does not repeat it.
		if (pullView != null) {
			pullView.onRefreshComplete();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if (result != null) {
			ArrayList<Object> results = (ArrayList<Object>) result.get("keyValue");
			// beforeDate is tested first, so a task with both bounds set would append;
			// VisitRefreshListener never sets both.
			if (!"".equals(beforeDate)) {
				fragment.records.addAll(results);
			} else if (!"".equals(afterDate)) {
				fragment.records.addAll(0, results);
			} else {
				fragment.records = results;
			}
			// The bounds of the next pulls are the newest and oldest records the list now holds.
			fragment.updateDateRange(fragment.records);
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast works because loadVisits passes a String[] as the whole varargs array.
		return fetchData((String[]) params);
	}

}
