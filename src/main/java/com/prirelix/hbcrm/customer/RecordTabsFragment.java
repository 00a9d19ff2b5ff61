/*
 * Shows the visit and communication record tabs under a search panel. onCreateView finds the
 * search views, attaches listener objects that hold this fragment, sets up the custom action bar,
 * and then builds a FragmentTabHost whose two child fragments receive their record lists as
 * arguments. The listeners read and change the package fields and call searchByName or
 * searchByContents. Each search hides the keyboard and panel, finds the shown tab's fragment by
 * tag, sets one filter on it and reloads it. tabHost exists only after setupTabs, so a search
 * needs onCreateView to have finished.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CommunicationRecord;
import com.prirelix.hbcrm.model.VisitRecord;
import com.prirelix.hbcrm.common.UiUtils;

import java.util.ArrayList;

/**
 * 拜访/联系记录Fragment。
 *
 */
public class RecordTabsFragment extends Fragment {

	private View rootView;
	private Button searchButton,clearButton;
	/**
	 * Package-private so the listener classes of this package can read and change these views.
	 */
	ImageView nameClearIcon,contentClearIcon;
	ViewGroup searchLayout,nameHintLayout,contentHintLayout;
	RadioButton nameRadio,contentRadio;
	EditText nameEdit,contentEdit;
	
	FragmentTabHost tabHost;
	/**
	 * Both lists are handed to the tab fragments as bundle arguments when the tabs are built.
	 */
	private ArrayList<VisitRecord> visitRecords = new ArrayList<VisitRecord>();
	/**
	 * Private and never filled in this class, so the tab fragments receive them empty.
	 */
	private ArrayList<CommunicationRecord> communicationRecords = new ArrayList<CommunicationRecord>();

	@SuppressLint("InflateParams")
	private View createTabIndicator(String type) {
		// With a null parent, the inflated root gets no layout params from the XML; the TextView
		// inside keeps its own, which is why its height can be set below.
		View view = getActivity().getLayoutInflater().inflate(R.layout.order_tab_indicator_view, null);
		TextView indicator = (TextView) view.findViewById(R.id.tv_order_type);
		// Two backgrounds for the indicator state drawable: no stroke, and a bottom stroke only.
		int[] drawables = new int[] { R.drawable.order_tab_view_no_stroke, R.drawable.order_tab_view_stroke_bottom_only };
		// getDimension returns the common_view_height dimension in pixels as a float, and the cast
		// truncates it.
		indicator.getLayoutParams().height = (int) getResources().getDimension(R.dimen.common_view_height);
		// Any type other than "tabRecordVisit" gets the communication label.
		if ("tabRecordVisit".equals(type))
			indicator.setText(R.string.record_visit);
		else
			indicator.setText(R.string.record_communication);
		indicator.setBackgroundDrawable(UiUtils.createStateDrawable(getActivity(), drawables));
		return view;
	}
	
	private void setupTabs(View root){
		// Both tabs read their list under the same key, each from its own Bundle.
		Bundle visitArgs = new Bundle();
		visitArgs.putSerializable("keyBundleData", visitRecords);
		
		Bundle communicationArgs = new Bundle();
		communicationArgs.putSerializable("keyBundleData", communicationRecords);

		tabHost = (FragmentTabHost) root.findViewById(android.R.id.tabhost);
		// setup must run before addTab; it supplies the child FragmentManager and the id of the
		// container the tab fragments are placed in.
		tabHost.setup(getActivity(), getChildFragmentManager(), R.id.fl_tab_content);
		// FragmentTabHost uses these tab tags as fragment tags, so
		// findFragmentByTag(getCurrentTabTag()) in the search code returns the shown tab's
		// fragment. The same tags are sent to AddRecordActivity.
		tabHost.addTab(tabHost.newTabSpec("tabRecordVisit").setIndicator(
				createTabIndicator("tabRecordVisit")), VisitFragment.class, visitArgs);
		// Only the visit tab uses VisitFragment, and the instanceof checks in the search methods
		// rely on that.
		tabHost.addTab(tabHost.newTabSpec("tabRecordCommunication").setIndicator(
				createTabIndicator("tabRecordCommunication")),
				RecordFragment.class, communicationArgs);
	}
	
	/**
	 * Every view must be found before its listener is attached; the listeners read these package
	 * fields later, on click or text change.
	 */
	private void initViews(View root){
		searchLayout = (ViewGroup) root.findViewById(R.id.rl_search);
		nameRadio = (RadioButton) root.findViewById(R.id.rb_name);
		contentRadio = (RadioButton) root.findViewById(R.id.rb_contents);
		nameEdit = (EditText) root.findViewById(R.id.et_search);
		contentEdit = (EditText) root.findViewById(R.id.et_search_1);
		nameClearIcon = (ImageView) root.findViewById(R.id.iv_clear);
		contentClearIcon = (ImageView) root.findViewById(R.id.iv_clear_1);
		nameHintLayout = (ViewGroup) root.findViewById(R.id.ll_hint_view_0);
		contentHintLayout = (ViewGroup) root.findViewById(R.id.ll_hint_view_1);
		searchButton = (Button) root.findViewById(R.id.btn_search);
		clearButton = (Button) root.findViewById(R.id.btn_clear);
		
		searchButton.setOnClickListener(new SearchClickListener(this));
		clearButton.setOnClickListener(new ClearAllListener(this));
		searchLayout.setOnClickListener(new HideSearchListener(this));
		
		nameRadio.setOnCheckedChangeListener(new NameCheckedListener(this));
		contentRadio.setOnCheckedChangeListener(new ContentCheckedListener(this));
		// A TextWatcher also fires on setText from code, so clearing the name box in code selects
		// the name radio as well.
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		contentEdit.addTextChangedListener(new ContentTextWatcher(this));
		
		nameClearIcon.setOnClickListener(new ClearNameListener(this));
		contentClearIcon.setOnClickListener(new ClearContentListener(this));
		
		nameEdit.setOnEditorActionListener(new NameSearchListener(this));
		contentEdit.setOnEditorActionListener(new ContentSearchListener(this));
	}
	
	/** 按“联系人”过滤搜索结果*/
	void searchByName(String condition){
		UiUtils.hideSoftInput(getActivity(), nameEdit);
		// INVISIBLE keeps the layout space and matches the VISIBLE/INVISIBLE toggle in
		// FilterToggleListener.
		searchLayout.setVisibility(View.INVISIBLE);
		
		// The tag is one of the two given in setupTabs, "tabRecordVisit" or
		// "tabRecordCommunication".
		String tag = tabHost.getCurrentTabTag();
		// The child FragmentManager is the one given to tabHost.setup, so the tab fragments are
		// found there and not in the activity's manager.
		Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
		// Only two tabs exist, so anything that is not a VisitFragment is cast to RecordFragment.
		if(fragment instanceof VisitFragment){
			VisitFragment visitFragment = (VisitFragment)fragment;
			// The filter is set before loadData so the reload applies it.
			visitFragment.filterByGroup(condition);
			visitFragment.loadData();
		}else{
			RecordFragment recordFragment = (RecordFragment)fragment;
			recordFragment.filterByGroup(condition);
			recordFragment.loadData();
		}
	}
	
	/** 按“联系内容”过滤搜索结果*/
	void searchByContents(String condition){
		UiUtils.hideSoftInput(getActivity(), contentEdit);
		searchLayout.setVisibility(View.INVISIBLE);
		
		String tag = tabHost.getCurrentTabTag();
		Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
		if(fragment instanceof VisitFragment){
			VisitFragment visitFragment = (VisitFragment)fragment;
			// Same flow as searchByName, but the content filter is set instead of the group
			// filter.
			visitFragment.filterByContent(condition);
			visitFragment.loadData();
		}else{
			RecordFragment recordFragment = (RecordFragment)fragment;
			recordFragment.filterByContent(condition);
			recordFragment.loadData();
		}
	}
	
	private void setupActionBar() {
		ActionBar actionBar = getActivity().getActionBar();
		actionBar.show();
		actionBar.setCustomView(R.layout.action_bar_customize);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		// setDisplayOptions(int) replaces every display flag, so from here on only the custom view
		// shows, whatever the two calls above set.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// These ids are looked up inside action_bar_customize, the custom view set just above.
		ImageView addButton = (ImageView) actionBar.getCustomView().findViewById(R.id.iv_add);
		TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customize_title);
		title.setText(R.string.salesman_tab_record);
		TextView filterButton = (TextView) actionBar.getCustomView().findViewById(R.id.tv_filter);
		filterButton.setVisibility(View.VISIBLE);
		filterButton.setOnClickListener(new FilterToggleListener(this));
		addButton.setOnClickListener(new AddRecordListener(this));
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are bound first, then the action bar, then the tabs; tabHost is only assigned in
		// setupTabs.
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_record, null);
		initViews(rootView);
		setupActionBar();
		setupTabs(rootView);
		return rootView;
	}

}
