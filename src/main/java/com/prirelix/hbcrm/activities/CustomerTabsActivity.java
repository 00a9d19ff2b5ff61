/*
 * Hosts four fragment tabs for the customer side (category, customize, cart and "me") in a
 * FragmentTabHost, each with a custom indicator view. The screen can be told which tab to show,
 * and can be asked to open order management, through intent extras. onNewIntent stores each new
 * intent so that onResume reads its extras. Each extra is cleared once used, so a later resume
 * does not repeat the switch or the launch.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.LogUtil;
import com.prirelix.hbcrm.common.UiUtils;
import com.prirelix.hbcrm.customer.CartFragment;
import com.prirelix.hbcrm.customer.CategoryFragment;
import com.prirelix.hbcrm.customer.CustomerMeFragment;
import com.prirelix.hbcrm.customer.CustomizeFragment;

public class CustomerTabsActivity extends FragmentActivity {
    private final static String TAG = CustomerTabsActivity.class.getSimpleName();
    private FragmentTabHost tabHost;

    @SuppressLint("InflateParams")
    private View createTabIndicator(String tag) {
        View indicator = getLayoutInflater().inflate(R.layout.tab_indicator_view, null);
        TextView name = (TextView) indicator.findViewById(R.id.tv_indicator);
        int[] icons = null;
        if ("tabCustomerCategory".equals(tag)) {
            icons = new int[] {
                    R.drawable.tab_product_category_normal, R.drawable.tab_product_category_selected
            };
            name.setText(R.string.customer_tab_category);
        } else if ("tabCustomerCustomize".equals(tag)) {
            icons = new int[] {
                    R.drawable.tab_product_customize_normal,
                    R.drawable.tab_product_customize_selected
            };
            name.setText(R.string.customer_tab_customize);
        } else if ("tabCustomerCart".endsWith(tag)) {
            icons = new int[] {
                    R.drawable.tab_product_cart_normal, R.drawable.tab_product_cart_selected
            };
            name.setText(R.string.customer_tab_shopping_cart);
        } else {
            icons = new int[] {
                    R.drawable.tab_product_me_normal, R.drawable.tab_product_me_selected
            };
            name.setText(R.string.tab_me);
        }
        // The icons go in as a pair, normal first and selected second.
        Drawable top = UiUtils.createStateDrawable(this, icons);
        name.setCompoundDrawables(null, top, null, null);
        return indicator;
    }

    private void setupTabs() {
        Bundle bundle = new Bundle();
        // Only the customize tab gets this argument bundle; the other tabs get null.
        bundle.putString("keyBundleTab", "tabCustomerCustomize");
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.fl_tab_content);
        tabHost.addTab(tabHost.newTabSpec("tabCustomerCategory").setIndicator(
                createTabIndicator("tabCustomerCategory")), CategoryFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("tabCustomerCustomize").setIndicator(
                createTabIndicator("tabCustomerCustomize")), CustomizeFragment.class, bundle);
        tabHost.addTab(tabHost.newTabSpec("tabCustomerCart").setIndicator(
                createTabIndicator("tabCustomerCart")), CartFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("tabCustomerMe").setIndicator(
                createTabIndicator("tabCustomerMe")), CustomerMeFragment.class, null);
        // Runs after all four addTab calls, because the tab widget has a child view for each tab
        // only once that tab has been added.
        setTabTouchListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTabTouchListeners() {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setOnTouchListener(new CustomerTabsTouchListener(this));
        }
    }

    private void handleTabExtra() {
        // An unknown tag or a missing extra leaves the current tab as it is.
        String tag = getIntent().getStringExtra("keyBundleTab");
        LogUtil.logDebug(TAG, "tag: ---------------->" + tag);
        if (tag != null) {
            tabHost.setCurrentTabByTag(tag);
        }
        // Clearing the extra keeps a later onResume on the same intent from switching tabs again.
        getIntent().putExtra("keyBundleTab", (String) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_customer);
        setupTabs();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would still return the first intent, and onResume would never
        // see the extras of a new one.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleTabExtra();
        String data = getIntent().getStringExtra("keyBundleData");
        if (data == null) {
            return;
        }

        // Cleared before launching, so coming back to this screen does not open order management a
        // second time.
        getIntent().putExtra("keyBundleData", (String) null);
        Intent intent = new Intent();
        intent.setClass(this, OrderManagementActivity.class);
        // The value forwarded under keyBundleData is passed on as the tab key for
        // OrderManagementActivity.
        intent.putExtra("keyBundleTab", data);
        startActivity(intent);
    }
}
