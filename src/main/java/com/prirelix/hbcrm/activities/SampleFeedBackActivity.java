/*
 * Shows the items of an order for sample feedback and wires the done, continue and quit buttons to
 * their listeners. The order arrives under keyBundleData either as an OrderOutLine, whose items
 * are converted to OrderDetail rows, or as an Order, whose details are used directly. Both paths
 * set orderId and the order type for the adapter. The radio listener is attached only for sample
 * orders, and nothing is submitted during creation.
 */
package com.prirelix.hbcrm.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.Order;
import com.prirelix.hbcrm.model.OrderDetail;
import com.prirelix.hbcrm.model.OrderItem;
import com.prirelix.hbcrm.model.OrderOutLine;
import com.prirelix.hbcrm.view.EmbededListView;
import com.prirelix.hbcrm.view.OrderDetailAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Executors;

public class SampleFeedBackActivity extends Activity {
	
	/**content view*/
	private View contentView;
	
	/** satisfy group */
	private RadioGroup satisfyGroup;
	
	/** satisfied button */
	RadioButton satisfiedButton;
	
	/** satisfied Layout */
	ViewGroup satisfiedLayout;
	
	/** not satisfied Layout */
	ViewGroup notSatisfiedLayout;
	
	/** feedBackInput */
	EditText feedBackInput;
	
	/** order items list view*/
	private EmbededListView itemsList;
	
	/** submit button */
	private Button doneButton;
	
	/** continue button */
	private Button continueButton;
	
	/** quit button */
	private Button quitButton;
	
	/** orderId */
	String orderId;
	
	/** feedBack */
	String feedBack = "";
	
	/** 初始化ActionBar */
	private void initActionBar() {
		
		ActionBar bar = this.getActionBar();
		
		bar.setCustomView(R.layout.action_bar_standard);
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayShowHomeEnabled(false);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ImageView closeButton = (ImageView) bar.getCustomView().findViewById(R.id.btn_back);
		TextView titleView = (TextView) bar.getCustomView().findViewById(
					R.id.tv_customize_title);
		
		titleView.setText(R.string.samples_feed_back);
		closeButton.setOnClickListener(new CancelFeedBackClickListener(this));
	}
	
	/** init views */
	private void initViews() {

		
		satisfyGroup = (RadioGroup) findViewById(R.id.rg_satisfy);
		
		satisfiedButton = (RadioButton) findViewById(R.id.rb_satisfied);
		
		feedBackInput = (EditText) findViewById(R.id.et_feed_back);
		
		satisfiedLayout = (ViewGroup) findViewById(R.id.rl_satisfied);
		
		notSatisfiedLayout = (ViewGroup) findViewById(R.id.ll_not_satisfied);
		
		itemsList = (EmbededListView) findViewById(R.id.lv_items);
		
		doneButton = (Button) findViewById(R.id.btn_done);
		
		continueButton = (Button) findViewById(R.id.btn_continue);
		
		quitButton = (Button) findViewById(R.id.btn_quit);
		
		doneButton.setOnClickListener(new SubmitFeedBackClickListener(this));
		
		continueButton.setOnClickListener(new SatisfiedClickListener(this));
		
		quitButton.setOnClickListener(new UnsatisfiedClickListener(this));
		
		// orderType is assigned on both branches, so it is always set before the sample check
		// below.
		String orderType;
		Serializable obj = this.getIntent().getSerializableExtra(
				"keyBundleData");
		// Any extra that is not an OrderOutLine is cast to Order, so another type throws
		// ClassCastException. A missing extra fails with NullPointerException at getOrderHeader.
		if (obj instanceof OrderOutLine){
			OrderOutLine out = (OrderOutLine) obj;
			orderId = out.getOrderId();
			ArrayList<OrderItem> items = out.getItemList();
			ArrayList<OrderDetail> details = new ArrayList<OrderDetail>();
			
			// Each OrderItem converts to one OrderDetail, so the list shows as many rows as the
			// outline has items.
			for(int i=0 ; i< items.size(); i++){
				details.add(items.get(i).toOrderDetail());
			}
			// For outlines the type is the description string; for full orders it is the header's
			// type. Only an exact match with the order_samples string enables the radio listener.
			orderType = out.getOrderTypeDescription();
			itemsList.setAdapter(new OrderDetailAdapter(this, details,orderType));
		}else{
			Order order = (Order)obj;
			orderId = order.getOrderHeader().getOrderId();
			ArrayList<OrderDetail> details = order.getOrderDetail();
			orderType = order.getOrderHeader().getOrderType();
			itemsList.setAdapter(new OrderDetailAdapter(this, details,orderType));
		}
		//只有订单类型是样品的时候才有监听器
		if(getString(R.string.order_samples).equals(orderType)){
			//是否满意 状态隐藏
			satisfyGroup.setOnCheckedChangeListener(new SatisfactionChangeListener(this));
		}
	}
	
	//提交反馈
	final void loadFeedBackData() {
		// A new cached pool is created per call, and the task receives this activity and the
		// content view.
		new SubmitFeedBackTask(this, this,
				contentView).executeOnExecutor(Executors.newCachedThreadPool(), new String[] { "" });
	}
	
	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView = this.getLayoutInflater().inflate(
				R.layout.activity_sample_feed_back, null);
		this.setContentView(contentView);


		// Only the action bar and views are set up here; feedback is sent later through
		// loadFeedBackData.
		initActionBar();
		
		initViews();
		
	}

}
