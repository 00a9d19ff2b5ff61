/*
 * Shows one customer's details in three tabs of a FragmentTabHost, with an edit action in the
 * action bar and order shortcuts for sales roles. onCreate only passes the layout to
 * BaseLayoutActivity.initLayout. The overridden hooks build the tabs, the action bar and the
 * header, and start the two loading tasks. getCustomerInfo exposes customerInfo, and a fragment
 * can register a CustomerInfoCallback through setInfoFragment. A successful result for request 17
 * starts the detail load again.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.customer.BasicInfoFragment;
import com.prirelix.hbcrm.customer.CustomerInfoFragment;
import com.prirelix.hbcrm.customer.CustomerOtherInfoFragment;
import com.prirelix.hbcrm.model.CustomerInfo;
import com.prirelix.hbcrm.model.GoodsField;
import com.prirelix.hbcrm.common.UiUtils;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * 客户信息
 * 
 * @file CustomerInfoActivity.java
 * @package com.prirelix.hbcrm.activities
 */
public class CustomerInfoActivity extends BaseLayoutActivity {

    private ImageView avatarImage;
    
    ImageView rankImage;
    TextView titleText;
    TextView centralTitleText;
    TextView subTitleText;

    private ViewGroup orderManageGroup;
    private ViewGroup ordersGroup;
    private ViewGroup allOrdersGroup;
    private ViewGroup salesOrdersGroup;
    private ViewGroup sampleOrdersGroup;
    
    private FragmentTabHost tabHost;
    
    CustomerInfo customerInfo;
    ArrayList<GoodsField> goodsFields;
    TextView editText;

    /**
     * Callback registered by a fragment through setInfoFragment; a later call replaces the earlier
     * one.
     */
    CustomerInfoCallback infoFragmentHolder;

    /**
     * 构建tab
     * 
     * @param tag
     */
    @SuppressLint("InflateParams")
    private View buildTabIndicator(String tag) {
        // Builds a tab's label view. tabInfoBasic and tabInfoOther get their own labels and any
        // other tag falls back to the company label, so the tags here must match those passed to
        // addTab.
        View indicator = this.getLayoutInflater().inflate(
                R.layout.order_tab_indicator_view, null);

        TextView orderTypeView = (TextView) indicator
                .findViewById(R.id.tv_order_type);

        // UiUtils.createStateDrawable combines these two drawables into one background for the
        // label.
        int[] backgrounds = new int[] { R.drawable.order_tab_view_no_stroke,
                R.drawable.order_tab_view_stroke_bottom_only };
        // The height is a pixel dimension truncated to int.
        orderTypeView.getLayoutParams().height = (int) getResources()
                .getDimension(R.dimen.common_view_height);
        if ("tabInfoBasic".equals(tag)) {
            orderTypeView.setText(R.string.info_basic);
        } else if ("tabInfoOther".equals(tag)) {
            orderTypeView.setText(R.string.info_other);
        } else {
            orderTypeView.setText(R.string.info_company);
        }

        orderTypeView.setBackgroundDrawable(UiUtils.createStateDrawable(this,
                backgrounds));
        return indicator;
    }

    /**
     * 取数据
     */
    private void loadCustomerInfo() {
        // Each load builds a new cached thread pool and passes this activity as the first two
        // arguments, plus contentView, to the task.
        new CustomerDetailLoadTask(this, this, contentView).executeOnExecutor(
                Executors.newCachedThreadPool(), new String[] { "" });
    }
    
    private void loadAppliedAreas() {
        
        // Starts its task the same way as loadCustomerInfo, on a new cached thread pool with a
        // single empty string argument.
        new AppliedAreaLoadTask(this).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
    }

    /**
     * 设置Fragment
     * 
     * @param fragment
     */
    public void setInfoFragment(CustomerInfoCallback fragment) {
        infoFragmentHolder = fragment;
    }

    @Override
    protected void initViews() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // Tab fragments go into fl_tab_content, and setup must run before any addTab call.
        tabHost.setup(this, getSupportFragmentManager(),
                R.id.fl_tab_content);

        // The tabs appear in this order, each with null arguments: basic, other, company.
        tabHost.addTab(
                tabHost.newTabSpec("tabInfoBasic").setIndicator(
                        buildTabIndicator("tabInfoBasic")),
                BasicInfoFragment.class, null);
        tabHost.addTab(
                tabHost.newTabSpec("tabInfoOther").setIndicator(
                        buildTabIndicator("tabInfoOther")),
                CustomerOtherInfoFragment.class, null);
        tabHost.addTab(
                tabHost.newTabSpec("tabInfoCompany").setIndicator(
                        buildTabIndicator("tabInfoCompany")),
                CustomerInfoFragment.class, null);

    }

    @Override
    protected void initListeners() {
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_standard);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        ImageView backBtn = (ImageView) actionBar.getCustomView()
                .findViewById(R.id.btn_back);
        TextView titleText = (TextView) actionBar.getCustomView().findViewById(
                R.id.tv_customize_title);
        titleText.setText(R.string.info_customer);

        // The right-hand text becomes the edit action in the title color, and
        // CustomerInfoEditListener handles taps on it.
        editText = (TextView) actionBar.getCustomView().findViewById(
                R.id.tv_right);
        editText.setText(R.string.edit);
        editText.setTextColor(getResources().getColor(
                R.color.action_bar_title_color));
        editText.setVisibility(View.VISIBLE);

        backBtn.setOnClickListener(new CustomerInfoBackListener(this));
        editText.setOnClickListener(new CustomerInfoEditListener(this));
    }

    @Override
    protected void initData() {
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        rankImage = (ImageView) findViewById(R.id.iv_rank);
        titleText = (TextView) findViewById(R.id.tv_title);
        centralTitleText = (TextView) findViewById(R.id.tv_title_central);
        subTitleText = (TextView) findViewById(R.id.tv_sub_title);

        orderManageGroup = (ViewGroup) findViewById(R.id.ll_order_manage);

        ordersGroup = (ViewGroup) findViewById(R.id.ll_orders);
        allOrdersGroup = (ViewGroup) findViewById(R.id.ll_order_all);
        salesOrdersGroup = (ViewGroup) findViewById(R.id.ll_order_sales);
        sampleOrdersGroup = (ViewGroup) findViewById(R.id.ll_order_sample);
        
        HBApplication app = (HBApplication) getApplication();
        String customerRole = app.getPartyRole().getRoleTypeId();

        // This is a substring test on the role type id, so any id that contains SALES anywhere,
        // such as one ending in _SALES, shows the order sections.
        if (customerRole.contains("SALES")) {
            orderManageGroup.setVisibility(View.VISIBLE);
            ordersGroup.setVisibility(View.VISIBLE);
            
            // The header group and the all-orders row both open tabOrderAll; the sales and sample
            // rows open their own tabs.
            orderManageGroup.setOnClickListener(new CustomerOrderTabClickListener(this, "tabOrderAll"));
            allOrdersGroup.setOnClickListener(new CustomerOrderTabClickListener(this, "tabOrderAll"));
            salesOrdersGroup.setOnClickListener(new CustomerOrderTabClickListener(this, "tabOrderSales"));
            sampleOrdersGroup.setOnClickListener(new CustomerOrderTabClickListener(this, "tabOrderSamples"));
        } else {
            // Other roles have both order sections hidden and get no order listeners.
            orderManageGroup.setVisibility(View.GONE);
            ordersGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadExtras() {
        // Starts the applied-area load and then the detail load. Both run asynchronously, so this
        // call order does not fix the order in which they finish.
        loadAppliedAreas();
        loadCustomerInfo();
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any other request code is ignored.
        switch (requestCode) {
        case 17:
            loadCustomerInfo();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state and the layout id are handed to BaseLayoutActivity.initLayout.
        initLayout(savedInstanceState, R.layout.activity_customer_info);
    }
}
