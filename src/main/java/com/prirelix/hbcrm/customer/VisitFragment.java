/*
 * Shows visit records in a list that loads more at both ends by pull-to-refresh. createView
 * inflates the layout, stores the party id and wires the adapter, VisitRefreshListener and
 * VisitItemClickListener. loadData starts a full load and pulls start bounded loads; VisitLoadTask
 * merges each result into records and calls updateDateRange. onResume reloads once when the
 * application's sync-pending flag is set. The filter setters only store values that the next load
 * sends.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.model.VisitRecord;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class VisitFragment extends BaseLazyFragment {

	static final String TAG = VisitFragment.class.getSimpleName();

	private PullToRefreshListView listView;
	private HBApplication app;
	VisitRecordAdapter adapter;

	/**
	 * VisitLoadTask appends to, prepends to or replaces this list.
	 */
	ArrayList<Object> records = new ArrayList<>();

	/**
	 * Bounds for the next pulls, null until a load returns entries.
	 */
	String firstVisitTime;
	String lastVisitTime;
	String partyId;
	/**
	 * Null until a filter setter runs; each setter blanks the other filter, so only one is applied
	 * at a time.
	 */
	String groupFilter;
	String contentFilter;

	void loadVisits(PullToRefreshBase<ListView> lv, String firstTime, String lastTime) {
		new VisitLoadTask(this, getActivity(), contentView, firstTime, lastTime, lv).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}

	@Override
	protected void loadData() {
		// Empty bounds make VisitLoadTask replace records rather than merge into them.
		loadVisits(null, "", "");
	}

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	void updateDateRange(ArrayList<Object> results) {
		// The bounds are the first and last records of the whole list shown. An empty list keeps
		// the previous bounds for the next pull.
		if (results == null || results.size() == 0) {
		} else {
			firstVisitTime = ((VisitRecord) results.get(0)).getVisitTime();
			lastVisitTime = ((VisitRecord) results.get(results.size() - 1)).getVisitTime();
		}
	}

	public void filterByGroup(String keyword) {
		groupFilter = keyword;
		contentFilter = "";
	}

	public void filterByContent(String keyword) {
		contentFilter = keyword;
		groupFilter = "";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before loading, so one pending sync triggers one reload.
		if (app.isSyncPending()) {
			app.setSyncPending(false);
			loadData();
		}
	}

	@Override
	protected void bindViews() {
	}

	@SuppressLint("InflateParams")
	@Override
	protected View createView() {
		// Reuses RecordFragment's layout and list id.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_record, null);
		app = (HBApplication) getActivity().getApplication();
		partyId = ((HBApplication) getActivity().getApplication()).getPartyRole().getPartyId();

		listView = (PullToRefreshListView) view.findViewById(R.id.ptrlv_record);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setPullToRefreshOverScrollEnabled(false);
		ListView actualListView = listView.getRefreshableView();
		adapter = new VisitRecordAdapter(this);
		actualListView.setAdapter(adapter);

		listView.setOnRefreshListener(new VisitRefreshListener(this));
		actualListView.setOnItemClickListener(new VisitItemClickListener(this));
		return view;
	}
}
