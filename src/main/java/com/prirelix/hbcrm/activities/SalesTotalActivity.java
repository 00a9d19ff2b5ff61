/*
 * Shows a sales summary report for a date range, which defaults to the first of the current month
 * through today. onCreate reads the tab flag from the intent before building the action bar and
 * views, because both pick titles and visible rows from it; it then starts LoadSalesTotalTask. The
 * date rows and customer row get click listeners, and onActivityResult stores returned values into
 * beginDate, endDate and customer. showReport fills the list and total from whichever of the two
 * report types it receives.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.CustomerOutline;
import com.prirelix.hbcrm.model.SalesDetailCustomer;
import com.prirelix.hbcrm.model.SalesDetailSales;
import com.prirelix.hbcrm.model.SalesReportDetailCustomer;
import com.prirelix.hbcrm.model.SalesReportDetailSales;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Executors;

/**
 * 销售汇总
 *
 */
@SuppressLint({"SimpleDateFormat", "InflateParams"})
public class SalesTotalActivity extends Activity {
	
	/** content view */
	private View contentView;
	
	/** action bar right component */
	TextView actionBarRightView;
	
	/** sales customer view */
	private View rightView;
	
	/** title view */
	private TextView titleView;
	/** 日期-开始 */
	TextView dateBeginView;
	/** 日期-结束 */
	TextView dateEndView;
	/** 客户 */
	private TextView customerView;
	
	/** 总销售额 */
	private TextView totalSumView;
	/** 总销售额数值*/
	private TextView totalValueView;
	
	/** 日期-开始 */
	private ViewGroup dateBeginLayout;
	/** 日期-结束 */
	private ViewGroup dateEndLayout;
	/** 客户 */
	private ViewGroup customerLayout;
	/** item list view */
	private ListView itemsList;
	
	/** 开始时间 */
	Date beginDate;
	/** 结束时间 */
	Date endDate;
	
	/** 客户/产品  标记*/
	private boolean fromSalesMe = false;
	/** 客户信息*/
	CustomerOutline customer;
	
	/** 初始化数据 */
	@SuppressLint("SimpleDateFormat")
	private void initViews() {
		
		rightView = findViewById(R.id.v_right);
		titleView = (TextView) findViewById(R.id.tv_title);
		dateBeginView = (TextView) findViewById(R.id.tv_date_begin);
		dateEndView = (TextView) findViewById(R.id.tv_date_end);
		customerView = (TextView) findViewById(R.id.tv_customer);
		customerLayout = (ViewGroup) findViewById(R.id.rl_c);
		
		totalSumView = (TextView) findViewById(R.id.tv_total_sum);
		totalValueView = (TextView) findViewById(R.id.tv_total_value);
		
		itemsList = (ListView) findViewById(R.id.lv_items);
		
		// Digits are not pattern letters, so the start string keeps 01 as literal text and names
		// the first day of the current month. Parsing it back gives midnight of that day in the
		// default time zone.
		endDate = new Date(System.currentTimeMillis());
	    SimpleDateFormat formatStart = new SimpleDateFormat("yyyy.MM.01");
	    String start = formatStart.format(endDate);
	    
	    // If parsing fails, beginDate stays null while the begin label still shows the start
	    // string.
	    try {
			beginDate = formatStart.parse(start);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    
	    dateBeginView.setText(start);//设置为每月的1号
	    SimpleDateFormat formatEnd = new SimpleDateFormat("yyyy.MM.dd");
		String end = formatEnd.format(endDate);
		dateEndView.setText(end);
	    
	    // In the default, non-Me mode the right view and the customer row are hidden, so no
	    // customer can be picked.
	    if(!fromSalesMe){//销售 
	    	rightView.setVisibility(View.GONE);
	    	customerLayout.setVisibility(View.GONE);
	    	totalSumView.setText(R.string.money_total_sales);
	    	titleView.setText(R.string.product);
	    }else{//销售人员
	    	totalSumView.setText(R.string.sales_total_money);
	    	titleView.setText(R.string.customer);
	    }
		
		//查询销售明细日期设置
		dateBeginLayout = (ViewGroup) findViewById(R.id.rl_date_begin);
		dateEndLayout = (ViewGroup) findViewById(R.id.rl_date_end);
		dateBeginLayout.setOnClickListener(new DateBeginClickListener(this));
		dateEndLayout.setOnClickListener(new DateEndClickListener(this));

		//客户选择
		customerLayout.setOnClickListener(new CustomerListClickListener(this));
	}
	
	/**
	 * 显示销售报表明细
	 * 
	 * @param salesReportDetail 报表数据
	 */
	final void showReport(final Object salesReportDetail) {

		// A null report leaves the list and total unchanged.
		if (null != salesReportDetail) {
			if(salesReportDetail instanceof SalesReportDetailCustomer){//客户维度
				ArrayList<SalesDetailCustomer> detail = ((SalesReportDetailCustomer)salesReportDetail).getReturnList();
				SalesCustomerAdapter adapter = new SalesCustomerAdapter(this,detail);
				itemsList.setAdapter(adapter);
				totalValueView.setText(((SalesReportDetailCustomer)salesReportDetail).getAllTotal());
			}else{
				ArrayList<SalesDetailSales> detail = ((SalesReportDetailSales)salesReportDetail).getReturnList();
				SalesDetailAdapter adapter = new SalesDetailAdapter(this,detail);
				itemsList.setAdapter(adapter);
				totalValueView.setText(((SalesReportDetailSales)salesReportDetail).getAllTotal());
			}
		}
	}		
	
	/** 初始化ActionBar */
	private void initActionBar() {
		
		ActionBar bar = this.getActionBar();
		bar.show();
		bar.setCustomView(R.layout.action_bar_standard);
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayShowHomeEnabled(false);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		TextView titleView = (TextView) bar.getCustomView().findViewById(
				R.id.tv_customize_title);
		// fromSalesMe must already be set here, which onCreate does before calling this method.
		if(fromSalesMe){
			titleView.setText(R.string.sales_total);
		}else{
			titleView.setText(R.string.sales_total_customer);
		}
		bar.getCustomView().findViewById(R.id.btn_back).setOnClickListener(
				new SalesTotalCloseListener(this));
		actionBarRightView = (TextView) bar.getCustomView().findViewById(
				R.id.tv_right);
		actionBarRightView.setVisibility(View.VISIBLE);
		actionBarRightView.setText(R.string.search_sales_detail);
		actionBarRightView.setOnClickListener(new SalesQueryClickListener(this));
	}	
	
	
	
	/** load report */
	final void loadReport() {
		// A new cached thread pool is created on every call, and the single empty-string argument
		// is all the task receives as parameters.
		new LoadSalesTotalTask(this, this, contentView).executeOnExecutor(
				Executors.newCachedThreadPool(), new String[] { "" });
	}	
	@Override
	protected void onActivityResult(final int requestCode, 
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers leave the dates and the customer as they were.
		if (resultCode == RESULT_OK) {
			// Request codes are 21 for the begin date, 22 for the end date and 7 for the customer.
			// Each result arrives as a serializable under keyBundleData.
			if (requestCode == 21) {
				//开始日期
	    		beginDate = (Date) data.getSerializableExtra("keyBundleData");
	    		// Picked dates are shown as yyyy.MM.dd, the same pattern as the initial end date
	    		// label.
	    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
	    		String strDate = sdf.format(beginDate);
	    		dateBeginView.setText(strDate);
			}else if (requestCode == 22) {
				//结束日期
	    		endDate = (Date) data.getSerializableExtra("keyBundleData");
	    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
	    		String strDate = sdf.format(endDate);
	    		dateEndView.setText(strDate);
			}else if(requestCode == 7){
				customer = (CustomerOutline) data.getSerializableExtra("keyBundleData");
				customerView.setText(customer.getGroupName());
			}
		}
	}	

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView = this.getLayoutInflater().inflate(
                R.layout.activity_sales_total, null);
		this.setContentView(contentView);
		Intent intent = this.getIntent();
		//客户/产品 标记
		if("tabSalesMe".equals(intent.getStringExtra(
				"keyBundleTab"))){
			fromSalesMe = true;
		}
		// Order matters: the flag is set first, then the action bar and views are built, then
		// loading starts. Loading comes last so the views already exist.
		initActionBar();
		initViews();
		loadReport();
	}

}
