/*
 * Loads communication records for RecordFragment's party between optional bounds and merges them
 * into the fragment's list. fetchData sends the party id, both bounds, true, and the fragment's
 * group and content filters. onSuccess chooses how to merge from which bound is set, recomputes
 * the bounds and refreshes the adapter. handleResult ends the pull-to-refresh animation.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * load communication records from server
 * 
 * 
 */
class RecordLoadTask extends ProgressTask {

	final RecordFragment fragment;

	private final String beforeDate;
	private final String afterDate;
	/**
	 * Null on the initial load, when no pull gesture is in progress.
	 */
	private final PullToRefreshBase pullView;

	RecordLoadTask(RecordFragment fragment, Activity activity, View rootView, String before, String after, PullToRefreshBase pullView) {
		super(activity, rootView);
		this.fragment = fragment;
		beforeDate = before;
		afterDate = after;
		this.pullView = pullView;
	}

	protected HashMap<String, Object> fetchData(String... params) {
		return ServerRequest.getCollectionList(fragment.partyId, beforeDate, afterDate, true, fragment.groupFilter, fragment.contentFilter, fragment.getActivity());
	}

	@Override
	protected void handleResult(HashMap<String, Object> result) {
		super.handleResult(result);
		// pullView.onRefreshComplete() runs here after the base handling, and again in onSuccess when a result
		// arrives.
		if (pullView != null) {
			pullView.onRefreshComplete();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if (result != null) {
			ArrayList<Object> results = (ArrayList<Object>) result.get("keyValue");
			// A pull up sets only beforeDate and appends, and a pull down sets only afterDate and
			// prepends; with both empty, as on the first load, the list is replaced.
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
			if (pullView != null) {
				pullView.onRefreshComplete();
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchData((String[]) params);
	}
}
