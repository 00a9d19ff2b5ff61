/*
 * Hosts the salesman's four tabs in a FragmentTabHost: management, record, customize and Me. Each
 * tab has a text label and a two-state icon. onCreate builds the tabs once. onNewIntent swaps in
 * the newest intent, and onResume reads its keyBundleTab extra to switch tabs, then clears it so
 * later resumes keep the current tab.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.LogUtil;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.customer.CustomerListFragment;
import com.prirelix.hbcrm.customer.CustomizeFragment;
import com.prirelix.hbcrm.customer.RecordTabsFragment;
import com.prirelix.hbcrm.customer.SalesMeFragment;

/**
 * Salesman tabs activity.
 * 
 */
public class SalesmanTabsActivity extends FragmentActivity {
	/** TAG, for logging */
	private static final String TAG = SalesmanTabsActivity.class
			.getSimpleName();

	/** Fragment tab host */
	private FragmentTabHost tabHost;

	/**
	 * Create view for specified tab indicator.
	 * 
	 * @param tabTag
	 *            tab tag
	 * @return corresponding tab indicator view
	 */
	@SuppressLint("InflateParams")
	private View createTabIndicator(final String tabTag) {
		View indicatorView = this.getLayoutInflater().inflate(
				R.layout.tab_indicator_view, null);
		TextView textView = (TextView) indicatorView
				.findViewById(R.id.tv_indicator);

		// Each array holds the normal drawable and then the selected one, for
		// UiUtils.createStateDrawable. Any tag not matched earlier, including tabSalesMe, gets the
		// Me icon and label.
		int[] drawableIds = null;

		if ("tabSalesManagement".equals(tabTag)) {
			drawableIds = new int[] { R.drawable.customer_manage_normal,
					R.drawable.customer_manage_selected };
			textView.setText(R.string.salesman_tab_manage);
		} else if ("tabSalesRecord".equals(tabTag)) {
			drawableIds = new int[] { R.drawable.record_normal,
					R.drawable.record_selected };
			textView.setText(R.string.salesman_tab_record);
		} else if ("tabSalesmanCustomize".endsWith(tabTag)) {
			drawableIds = new int[] { R.drawable.salesman_customize_normal,
					R.drawable.salesman_customize_selected };
			textView.setText(R.string.customer_tab_customize);
		} else {
			drawableIds = new int[] { R.drawable.salesman_me_normal,
					R.drawable.salesman_me_selected };
			textView.setText(R.string.tab_me);
		}

		// The icon is set as the top compound drawable, so it sits above the label.
		textView.setCompoundDrawables(null,
				UiUtils.createStateDrawable(this, drawableIds), null, null);

		return indicatorView;
	}

	/** Initialize tabs */
	private void initTabs() {
		// Only the customize tab receives arguments; its keyBundleTab names that tab.
		Bundle args = new Bundle();
		args.putString("keyBundleTab",
				"tabSalesmanCustomize");

		tabHost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
		// setup must run before any addTab, and the fragments are placed in fl_tab_content.
		tabHost.setup(this, getSupportFragmentManager(), R.id.fl_tab_content);
		tabHost.addTab(
				tabHost.newTabSpec("tabSalesManagement")
						.setIndicator(
								createTabIndicator("tabSalesManagement")),
				CustomerListFragment.class, null);
		tabHost.addTab(
				tabHost.newTabSpec("tabSalesRecord").setIndicator(
						createTabIndicator("tabSalesRecord")),
				RecordTabsFragment.class, null);
		tabHost.addTab(
				tabHost.newTabSpec("tabSalesmanCustomize")
						.setIndicator(
								createTabIndicator("tabSalesmanCustomize")),
				CustomizeFragment.class, args);
		tabHost.addTab(
				tabHost.newTabSpec("tabSalesMe").setIndicator(
						createTabIndicator("tabSalesMe")),
				SalesMeFragment.class, null);

		// Listeners are attached after the last addTab, because the loop only covers indicator
		// views that already exist.
		this.setTabTouchListeners();
	}

	/** Set touch listener for each of the tabs */
	@SuppressLint("ClickableViewAccessibility")
	private void setTabTouchListeners() {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			tabHost.getTabWidget().getChildAt(i)
					.setOnTouchListener(new TabTouchHighlightListener(this));
		}
	}

	/** select tab indicated by intent */
	private void selectTabFromIntent() {
		Intent intent = this.getIntent();
		String tag = intent
				.getStringExtra("keyBundleTab");
		
		LogUtil.logDebug(TAG, "tag: ---------------->" + tag);
		
		// With no tag, the tab host keeps its current tab.
		if (tag != null) {
			this.tabHost.setCurrentTabByTag(tag);
		}

		// Clearing the extra stops the next onResume from switching back to the same tab.
		intent.putExtra("keyBundleTab", (String) null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_tabs_customer);
		this.initTabs();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent in onResume would still return the first intent and ignore
		// the new tab request.
		this.setIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		selectTabFromIntent();
	}

}
