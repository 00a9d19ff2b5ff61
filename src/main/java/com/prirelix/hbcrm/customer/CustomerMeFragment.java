/*
 * Builds the customer's own page. onCreateView fills the custom action bar, binds the views and
 * attaches click listeners for the order blocks, the customer info block and the sales-total
 * block. It then starts two background loads, one for customer info and one for sales totals. The
 * sales-total result comes back through showSalesTotal, which writes the four amounts with a
 * currency suffix into the views that initViews bound, so binding has to happen before the loads
 * start.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.model.CustomerInfo;
import com.prirelix.hbcrm.model.SalesReportTotal;

import java.util.concurrent.Executors;

/**
 * 客户信息，相关销售信息
 *
 */
@SuppressLint("InflateParams")
public class CustomerMeFragment extends Fragment {

	private View rootView;
	/**
	 * Package-private, like the VIP and rank fields below, so other classes in this package can
	 * write to them.
	 */
	TextView customerNameText; // 客户名称
	ImageView vipRankIcon; // VIP等级图标
	TextView vipRankText; // VIP等级
	TextView rankCentralText; // 中心归属rank
	private TextView thisMonthText; // 当月销售额
	private TextView lastMonthText; // 上月销售额
	private TextView lastSeasonText; // 上季度销售额
	private TextView totalText; // 总销售额
	private ViewGroup orderManageLayout; // 订单管理
	private ViewGroup orderAllLayout; // 子块点击，全部
	private ViewGroup orderSalesLayout; // 销售订单
	private ViewGroup orderSampleLayout; // 样品订单
	private ViewGroup customerInfoLayout; // 客户信息
	private ViewGroup salesTotalLayout; // 销售额
	protected CustomerInfo customer;

	/**
	 * Set in initViews, so it is null until onCreateView has run.
	 */
	HBApplication application;

	private void loadCustomerInfo() {
		// Runs on a new cached thread pool of its own rather than a shared executor, so it does
		// not queue behind loadSalesTotal.
		new LoadCustomerInfoTask(this, getActivity(), rootView).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}

	private void initViews(View parent) {
		application = (HBApplication) getActivity().getApplication();
		orderManageLayout = (ViewGroup) parent.findViewById(R.id.ll_order_manage);
		orderAllLayout = (ViewGroup) parent.findViewById(R.id.ll_order_all);
		orderSalesLayout = (ViewGroup) parent.findViewById(R.id.ll_order_sales);
		orderSampleLayout = (ViewGroup) parent.findViewById(R.id.ll_order_sample);
		customerInfoLayout = (ViewGroup) parent.findViewById(R.id.rl_customer_info);
		salesTotalLayout = (ViewGroup) parent.findViewById(R.id.rl_sales_total);
		customerNameText = (TextView) parent.findViewById(R.id.tv_customer_name);
		
		thisMonthText = (TextView) parent.findViewById(R.id.tv_this_month);
		lastMonthText = (TextView) parent.findViewById(R.id.tv_last_month);
		lastSeasonText = (TextView) parent.findViewById(R.id.tv_last_season);
		totalText = (TextView) parent.findViewById(R.id.tv_total);
		rankCentralText = (TextView) parent.findViewById(R.id.tv_rank_central);
		vipRankText = (TextView) parent.findViewById(R.id.tv_vip_rank);
		vipRankIcon = (ImageView) parent.findViewById(R.id.iv_vip_rank);

		customerInfoLayout.setOnClickListener(new OpenCustomerInfoListener(this));
		// Both the order-management block and its "all" sub-block open the order screen on
		// tabOrderAll; the other two blocks pick the sales or samples tab.
		orderManageLayout.setOnClickListener(new OpenOrderListener(this, "tabOrderAll"));
		orderAllLayout.setOnClickListener(new OpenOrderListener(this, "tabOrderAll"));
		orderSalesLayout.setOnClickListener(new OpenOrderListener(this, "tabOrderSales"));
		orderSampleLayout.setOnClickListener(new OpenOrderListener(this, "tabOrderSamples"));
		salesTotalLayout.setOnClickListener(new OpenSalesTotalListener(this));
	}

	void showSalesTotal(SalesReportTotal total) {
		// Without a result or an all-time total, the four fields keep whatever they showed before.
		if (total != null && total.getAllTotal() != null) {
			// Each amount gets the R.string.yuan text appended; for example, a monthly total of
			// 1200 shows as 1200 followed by that suffix.
			String yuan = getString(R.string.yuan);
			thisMonthText.setText(total.getSameMonthTotal() + yuan);
			lastMonthText.setText(total.getLastMonthTotal() + yuan);
			lastSeasonText.setText(total.getLastQuarterTotal() + yuan);
			totalText.setText(total.getAllTotal() + yuan);
		}
	}

	private void setupActionBar() {
		ActionBar actionBar = getActivity().getActionBar();
		actionBar.show();
		actionBar.setCustomView(R.layout.action_bar_standard);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		// setDisplayOptions replaces every display flag, leaving only the custom view shown.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customize_title);
		title.setText(R.string.tab_me);
		// The back button is made invisible rather than gone, so it keeps its space in the bar.
		actionBar.getCustomView().findViewById(R.id.btn_back).setVisibility(View.INVISIBLE);
	}

	private void loadSalesTotal() {
		new LoadSalesTotalTask(this, getActivity(), rootView).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, which is why the class suppresses the InflateParams lint
		// warning; the container argument is not used.
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_customer_me, null);
		setupActionBar();
		// initViews must come before both loads because the results are written into the views it
		// binds.
		initViews(rootView);
		loadCustomerInfo();
		loadSalesTotal();
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Opens the screen the intent names; the listeners of this page open theirs through it.
	 */
	void openPage(Intent intent) {
		startActivity(intent);
	}
}
