/*
 * Hosts three order-list tabs (all, sales, samples) in a FragmentTabHost, and every tab's fragment
 * receives the extras of the launching Intent. onCreate sets up the action bar and then the tabs.
 * onResume selects the tab named by the "keyBundleTab" extra and then clears it, so later resumes
 * keep whichever tab the user is on. onActivityResult passes every result on to all fragments in
 * the support fragment manager.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.LogUtil;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.customer.OrderListFragment;
import com.prirelix.hbcrm.customer.SalesOrderFragment;
import com.prirelix.hbcrm.customer.SampleOrderFragment;

import java.util.List;

public class OrderManagementActivity extends FragmentActivity {

	/**
	 * Debug TAG.
	 */
	private static final String TAG = OrderManagementActivity.class.getSimpleName();
	private FragmentTabHost tabHost;

    @SuppressLint("InflateParams")
	private View createTabIndicator(String tag) {
        View view = getLayoutInflater().inflate(R.layout.order_tab_indicator_view, null);

        TextView text = (TextView) view.findViewById(R.id.tv_order_type);

        int[] stateSets = new int[] { R.drawable.order_tab_view_no_stroke, R.drawable.order_tab_view_stroke_bottom_only };
        text.getLayoutParams().height = (int) getResources().getDimension(R.dimen.common_view_height);
        if ("tabOrderAll".equals(tag)) {
            text.setText(R.string.order_all);
        } else if ("tabOrderSales".equals(tag)) {
            text.setText(R.string.order_sales);
        } else {
            text.setText(R.string.order_samples);
        }
        text.setBackgroundDrawable(UiUtils.createStateDrawable(this, stateSets));

        return view;
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_standard);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ImageView backButton = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_back);
        TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customize_title);
        title.setText(R.string.order_manage);
        backButton.setOnClickListener(new OrderManagementCloseListener(this));
    }

    private void setupTabs() {
        // The same extras bundle, possibly null when the Intent has none, is handed to all three
        // tabs.
        Bundle bundle = getIntent().getExtras();
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before any addTab; fragments are shown in the fl_tab_content container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.fl_tab_content);
        tabHost.addTab(
                tabHost.newTabSpec("tabOrderAll").setIndicator(createTabIndicator("tabOrderAll")),
                OrderListFragment.class,
                bundle
        );
        tabHost.addTab(
                tabHost.newTabSpec("tabOrderSales").setIndicator(createTabIndicator("tabOrderSales")),
                SalesOrderFragment.class,
                bundle
        );
        tabHost.addTab(
                tabHost.newTabSpec("tabOrderSamples").setIndicator(createTabIndicator("tabOrderSamples")),
                SampleOrderFragment.class,
                bundle
        );
    }

    /**
     * Selects Current tab from <code>Intent</code>.
     */
    private void selectTabFromIntent() {
        String tag = getIntent().getStringExtra("keyBundleTab");

        LogUtil.logDebug(TAG, "tag: ---------------->" + tag);
        // With no tag, the current tab is left as it is.
        if (tag != null) {
            tabHost.setCurrentTabByTag(tag);
        }
        // getIntent returns the activity's own Intent, so removing the tag here stops the next
        // onResume from switching tabs again.
        getIntent().putExtra("keyBundleTab", (String) null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Every fragment receives every result, whichever one started the request, so each
        // fragment has to filter by requestCode itself.
        for (Fragment frag : fragments) {
            frag.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_management);

        setupActionBar();
        setupTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after onCreate has built the tabs on the first start.
        selectTabFromIntent();
    }
}
