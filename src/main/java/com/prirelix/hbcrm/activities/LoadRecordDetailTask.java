/*
 * Loads one record's detail by id, then tells the detail activity whether the record is a visit
 * before it is displayed.
 */
package com.prirelix.hbcrm.activities;

import android.app.Activity;
import android.view.View;

import com.prirelix.hbcrm.model.RecordDetail;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;

import java.util.HashMap;

class LoadRecordDetailTask extends ProgressTask {
	final RecordDetailActivity activity;

	LoadRecordDetailTask(RecordDetailActivity activity, Activity context,
			View progressView) {
		super(context, progressView);
		this.activity = activity;
	}

	protected HashMap<String, Object> queryRecordDetail(String... params) {
		// The request is given the task's inherited activity field rather than the typed
		// RecordDetailActivity field.
		return ServerRequest.getRecordDetail(activity.recordId, super.activity);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		activity.recordDetail = (RecordDetail) result.get("keyValue");
		// isVisit is true only when the flag is exactly "N"; "Y", any other value or null gives
		// false. Calling equals on the literal means a null flag does not throw.
		activity.isVisit = "N".equals(activity.recordDetail.getIsCommunicateRecord());
		// showRecord runs last, so it sees both recordDetail and isVisit.
		activity.showRecord();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryRecordDetail((String[]) params);
	}
}
