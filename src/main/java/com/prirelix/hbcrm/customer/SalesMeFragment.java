/*
 * Builds the salesperson's own page. onCreateView sets the custom action bar, binds the views,
 * shows the login name and then starts two background loads: SalesTotalTask for sales totals and
 * SalesTargetTask for yearly and quarterly targets. Each task hands its result to showSalesTotal
 * or showSalesTarget, which write into the views that initViews bound. A click on the sales-total
 * block opens the sales total screen through SalesMeClickListener.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.model.SalesReportTotal;
import com.prirelix.hbcrm.model.SalesTarget;

import java.util.concurrent.Executors;

/**
 * 业务员信息，相关销售信息
 *
 */
@SuppressLint("InflateParams")
public class SalesMeFragment extends Fragment {

	private View rootView;

	/**
	 * Each pair shows one period: the Total field gets the part of the target string before the
	 * "/", and the Actual field gets the part after it.
	 */
	private TextView yearTargetTotalText, yearTargetActualText;
	private TextView q1TargetTotalText, q1TargetActualText;
	private TextView q2TargetTotalText, q2TargetActualText;
	private TextView q3TargetTotalText, q3TargetActualText;
	private TextView q4TargetTotalText, q4TargetActualText;

	private TextView thisMonthText; // 当月销售额
	private TextView lastMonthText; // 上月销售额
	private TextView lastSeasonText; // 上季度销售额
	private TextView totalText; // 总销售额

	private TextView customerNameText;
	private ViewGroup salesTotalLayout;

	/**
	 * Set in initViews and read by SalesTotalTask and SalesTargetTask for the party role, so it
	 * must be set before either task runs.
	 */
	HBApplication application;

	private void loadSalesTotal() {
		// Runs on a new cached thread pool of its own; SalesTotalTask ignores the single
		// empty-string argument.
		new SalesTotalTask(this, getActivity(), rootView).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}

	private void initViews(View parent) {
		application = (HBApplication) getActivity().getApplication();
		yearTargetTotalText = (TextView) parent.findViewById(R.id.tv_year_t);
		yearTargetActualText = (TextView) parent.findViewById(R.id.tv_year_p);
		q1TargetTotalText = (TextView) parent.findViewById(R.id.tv_q1_t);
		q1TargetActualText = (TextView) parent.findViewById(R.id.tv_q1_p);
		q2TargetTotalText = (TextView) parent.findViewById(R.id.tv_q2_t);
		q2TargetActualText = (TextView) parent.findViewById(R.id.tv_q2_p);
		q3TargetTotalText = (TextView) parent.findViewById(R.id.tv_q3_t);
		q3TargetActualText = (TextView) parent.findViewById(R.id.tv_q3_p);
		q4TargetTotalText = (TextView) parent.findViewById(R.id.tv_q4_t);
		q4TargetActualText = (TextView) parent.findViewById(R.id.tv_q4_p);

		thisMonthText = (TextView) parent.findViewById(R.id.tv_this_month);
		lastMonthText = (TextView) parent.findViewById(R.id.tv_last_month);
		lastSeasonText = (TextView) parent.findViewById(R.id.tv_last_season);
		totalText = (TextView) parent.findViewById(R.id.tv_total);
		customerNameText = (TextView) parent.findViewById(R.id.tv_customer_name);
		// The name field on this page shows the logged-in user's name.
		customerNameText.setText(application.getLoginName());
		
		salesTotalLayout = (ViewGroup) parent.findViewById(R.id.rl_sales_total);
		
		salesTotalLayout.setOnClickListener(new SalesMeClickListener(this));
	}

	void showSalesTotal(SalesReportTotal total) {
		// Without a result or an all-time total, the four fields keep whatever they showed before.
		if (total != null && total.getAllTotal() != null) {
			String yuan = getString(R.string.yuan);
			thisMonthText.setText(total.getSameMonthTotal() + yuan);
			lastMonthText.setText(total.getLastMonthTotal() + yuan);
			lastSeasonText.setText(total.getLastQuarterTotal() + yuan);
			totalText.setText(total.getAllTotal() + yuan);
		}
	}
	
	/**
	 * 显示目标和实际值
	 */
	void showSalesTarget(SalesTarget target){
		// Only the year value is null-checked, so each quarter string must be non-null and contain
		// a "/", or value[1] is out of range. For example, "5000/3200" shows 5000 in the Total
		// field and 3200 in the Actual field.
		if(null != target && null != target.getActualYearTarget()){
			String[] value = target.getActualYearTarget().split("/");
			yearTargetTotalText.setText(value[0]);
			yearTargetActualText.setText(value[1]);
			
			value = target.getActualQuanterOneTarget().split("/");
			q1TargetTotalText.setText(value[0]);
			q1TargetActualText.setText(value[1]);
			
			value = target.getActualQuanterTwoTarget().split("/");
			q2TargetTotalText.setText(value[0]);
			q2TargetActualText.setText(value[1]);
			
			value = target.getActualQuanterThreeTarget().split("/");
			q3TargetTotalText.setText(value[0]);
			q3TargetActualText.setText(value[1]);
			
			value = target.getActualQuanterFourTarget().split("/");
			q4TargetTotalText.setText(value[0]);
			q4TargetActualText.setText(value[1]);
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
	
	private void loadSalesTarget(){
		// Runs on a new cached thread pool of its own; SalesTargetTask ignores the single
		// empty-string argument.
		new SalesTargetTask(this, getActivity(), rootView).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_sales_me, null);
		// use custom actionbar layout
		setupActionBar();
		// initViews comes before both loads because it sets application, which the tasks read for
		// the party id and role.
		initViews(rootView);
		loadSalesTotal();
		loadSalesTarget();
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
