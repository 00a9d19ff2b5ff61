/*
 * Fetches the customization outline list in the background and applies it to CustomizeFragment.
 * fetchData requests the list for the logged-in party, role and login name, using the keyword
 * given at construction. onSuccess keeps the result only if that keyword is still the fragment's
 * latest. It then replaces items and sets which of the list, the prompt and the filter are
 * visible.
 */
package com.prirelix.hbcrm.customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.ProgressTask;
import com.prirelix.hbcrm.common.ServerRequest;
import com.prirelix.hbcrm.model.RequirementOutline;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * get customization outline from server
 * 
 * 
 */
class CustomizeLoadTask extends ProgressTask {

	final CustomizeFragment fragment;

	private final String keyword;

	CustomizeLoadTask(CustomizeFragment fragment, Activity activity, View rootView, String keyword) {
		super(activity, rootView);
		this.fragment = fragment;
		this.keyword = keyword;
	}

	protected HashMap<String, Object> fetchData(String... params) {
		return ServerRequest.getRequirementList(fragment.app.getPartyRole().getPartyId(), fragment.app.getPartyRole().getRoleTypeId(), fragment.app.getLoginName(), keyword, fragment.getActivity());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// Stale result: if a load for "" finishes after a load for a picked customer's id, it is
		// ignored, so the filtered list stays.
		if (!keyword.equals(fragment.lastKeyword)) {
			return;
		}
		fragment.items = (ArrayList<RequirementOutline>) result.get("keyValue");

		// With the search bar shown, the user filtered by a customer, so a toast is shown;
		// otherwise the start prompt replaces the list.
		if (fragment.items.size() == 0) {
			fragment.listView.setVisibility(ViewGroup.INVISIBLE);
			if (fragment.searchLayout.getVisibility() == ViewGroup.VISIBLE) {
				fragment.filterText.setVisibility(ViewGroup.VISIBLE);
				Toast.makeText(fragment.getActivity(), R.string.msg_no_data, Toast.LENGTH_SHORT).show();
			} else {
				fragment.filterText.setVisibility(ViewGroup.INVISIBLE);
				fragment.promptLayout.setVisibility(ViewGroup.VISIBLE);
			}
		} else {
			if (fragment.salesRole) {
				fragment.filterText.setVisibility(ViewGroup.VISIBLE);
			} else {
				// not sales, hide search filter
				fragment.filterText.setVisibility(ViewGroup.INVISIBLE);
			}
			fragment.listView.setVisibility(ViewGroup.VISIBLE);
			fragment.promptLayout.setVisibility(ViewGroup.INVISIBLE);
			fragment.listView.setAdapter(new CustomizeAdapter(fragment));
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because loadItems passes a String[], which varargs hands on as the array
		// itself.
		return fetchData((String[]) params);
	}
}
