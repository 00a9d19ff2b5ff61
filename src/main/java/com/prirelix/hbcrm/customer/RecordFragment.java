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
import com.prirelix.hbcrm.model.CommunicationRecord;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Communication records with pull-to-refresh at both ends. Newer entries are prepended and older
 * ones appended, using the visit times of the first and last records shown as bounds.
 */
public class RecordFragment extends BaseLazyFragment {

	private PullToRefreshListView listView;
	private HBApplication app;
	RecordAdapter adapter;

	/**
	 * Entries must be CommunicationRecord, since the adapter and click listener cast them.
	 */
	ArrayList<Object> records = new ArrayList<>();

	/**
	 * Taken from the first and last entries of the whole list after each load.
	 */
	String firstVisitTime;
	String lastVisitTime;
	String partyId;
	String groupFilter;
	String contentFilter;

	/**
	 * lv is null for the initial load. With a pull view, the task calls its onRefreshComplete() when done.
	 */
	void loadRecords(PullToRefreshBase<ListView> lv, String before, String after) {
		new RecordLoadTask(this, getActivity(), contentView, before, after, lv).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}

	@Override
	protected void loadData() {
		// Both bounds empty makes the task replace the list instead of merging.
		loadRecords(null, "", "");
	}

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	void updateDateRange(ArrayList<Object> results) {
		// The bounds are the first and last records of the whole list shown. An empty list leaves
		// the previous bounds untouched, so the next pull still has a reference time.
		if (results == null || results.size() == 0) {
		} else {
			firstVisitTime = ((CommunicationRecord) results.get(0)).getVisitTime();
			lastVisitTime = ((CommunicationRecord) results.get(results.size() - 1)).getVisitTime();
		}
	}

	/**
	 * The two filters exclude each other: setting one clears the other. They are read at fetch
	 * time, so set them before starting a load.
	 */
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
		// The pending flag is cleared before reloading, so each pending sync causes exactly one
		// reload.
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
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_record, null);
		app = (HBApplication) getActivity().getApplication();
		// partyId is fixed when the view is created.
		partyId = ((HBApplication) getActivity().getApplication()).getPartyRole().getPartyId();

		listView = (PullToRefreshListView) view.findViewById(R.id.ptrlv_record);
		// BOTH enables pulling at the top and at the bottom, which are handled by the listener's
		// two methods.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setPullToRefreshOverScrollEnabled(false);
		ListView actualListView = listView.getRefreshableView();
		adapter = new RecordAdapter(this);
		actualListView.setAdapter(adapter);

		listView.setOnRefreshListener(new RecordRefreshListener(this));
		actualListView.setOnItemClickListener(new RecordItemClickListener(this));
		return view;
	}
}
