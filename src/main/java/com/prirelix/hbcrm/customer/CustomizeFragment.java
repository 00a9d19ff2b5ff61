package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.model.CustomerOutline;
import com.prirelix.hbcrm.model.RequirementOutline;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Lists customization requirement outlines, optionally narrowed to one customer picked from the
 * customer list. Sales users also get a filter entry and see the customer name on each row.
 */
public class CustomizeFragment extends BaseLazyFragment {

	private Button beginButton;
	private ImageView addIcon;

	ViewGroup promptLayout;
	ViewGroup searchLayout;

	ListView listView;
	private TextView searchText;
	private ImageView searchIcon;

	HBApplication app;

	TextView filterText;
	boolean salesRole = false;
	/**
	 * Each load replaces this list. The adapter and the item click listener both index it by row
	 * position.
	 */
	ArrayList<RequirementOutline> items = new ArrayList<>();
	/** The keyword of the load started last; only a load for it shows its result. */
	String lastKeyword;

	/*
	 * load customization outline
	 * @param keyword the keyword, it should be customer partyId in this case
	 * 
	 */
	void loadItems(String keyword) {
		// Every call starts a new task on a new cached pool, so loads can overlap; a load for an
		// older keyword that finishes later is dropped. The "" argument only fills the varargs;
		// the keyword travels in the constructor.
		lastKeyword = keyword;
		new CustomizeLoadTask(this, getActivity(), contentView, keyword).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}

	@Override
	protected void loadData() {
		// Empty keyword is the same value the clear-search icon uses to go back to the unfiltered
		// list.
		loadItems("");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Request code 7 is what both the search box and the filter listener use with the
			// customer list, so all three must stay in step.
			case 7:
				// a customer was picked from the customer list
				searchLayout.setVisibility(ViewGroup.VISIBLE);
				// The result must carry a CustomerOutline under "keyBundleData". Its group name is
				// shown in the search box, while its partyId becomes the load keyword.
				CustomerOutline item = (CustomerOutline) data.getSerializableExtra("keyBundleData");
				searchText.setText(item.getGroupName());
				loadItems(item.getPartyId());
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// reload data here if needed
		if (app.isCustomizeReloadNeeded()) {
			loadItems("");
			app.setCustomizeReloadNeeded(false);
		}
	}

	@Override
	protected void bindViews() {
		ActionBar actionBar = getActivity().getActionBar();
		actionBar.show();
		actionBar.setCustomView(R.layout.action_bar_customize);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		filterText = (TextView) actionBar.getCustomView().findViewById(R.id.tv_filter);
		// The filter is wired only for sales users; CustomizeLoadTask switches its visibility
		// again after every load.
		if (salesRole) {
			filterText.setVisibility(ViewGroup.VISIBLE);
			filterText.setOnClickListener(new FilterClickListener(this));
		}
		// The add icon and the begin button open the same creation page.
		addIcon = (ImageView) actionBar.getCustomView().findViewById(R.id.iv_add);
		addIcon.setVisibility(ViewGroup.VISIBLE);
		addIcon.setOnClickListener(new CreateCustomizeClickListener(this));
	}

	@Override
	@SuppressLint("InflateParams")
	protected View createView() {
		// contentView is handed to every load task, so it has to be set before loadItems runs.
		contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_customize, null);
		app = (HBApplication) getActivity().getApplication();

		beginButton = (Button) contentView.findViewById(R.id.btn_begin_customize);
		beginButton.setOnClickListener(new CreateCustomizeClickListener(this));
		promptLayout = (ViewGroup) contentView.findViewById(R.id.rl_customize_prompt);

		// search box
		searchLayout = (ViewGroup) contentView.findViewById(R.id.rl_search);
		listView = (ListView) contentView.findViewById(R.id.lv_customize_items);
		searchText = (TextView) contentView.findViewById(R.id.tv_search);
		searchIcon = (ImageView) contentView.findViewById(R.id.ib_search);

		// Any role type id containing "SALES" counts as sales. This decides whether the filter is
		// shown and whether rows show the customer name.
		if (app.getPartyRole().getRoleTypeId().contains("SALES")) {
			salesRole = true;
		}

		// Tapping the box opens the customer picker; tapping the icon drops the filter.
		searchLayout.setOnClickListener(new CustomizeSearchClickListener(this));
		searchIcon.setOnClickListener(new ClearSearchClickListener(this));
		listView.setOnItemClickListener(new CustomizeItemClickListener(this));

		return contentView;
	}
}
