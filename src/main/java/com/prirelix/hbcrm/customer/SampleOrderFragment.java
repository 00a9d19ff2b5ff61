/*
 * Lists sample orders for one customer, or for the logged-in party when no customer id is given.
 * createView inflates the order list layout, clears orders and reads the customer id. loadData
 * runs SampleOrderLoadTask once; when it succeeds, it replaces orders and calls refreshOrderList.
 * A RESULT_OK return with request code 0x14 or 0x13 reloads the list the same way.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.common.LogUtil;
import com.prirelix.hbcrm.model.OrderOutLine;
import com.prirelix.hbcrm.view.OrderListAdapter;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * a fragment representing a list view of sample orders
 * <p/>
 */
@SuppressLint("InflateParams")
public class SampleOrderFragment extends BaseLazyFragment {
    ArrayList<OrderOutLine> orders = new ArrayList<OrderOutLine>();
    String customerId;
   
    private void loadOrders() {
        // contentView here is the base-class field, which receives createView's return value
        // before loadData runs.
        new SampleOrderLoadTask(this, this.getActivity(), this.contentView).
                executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});
    }

    final void refreshOrderList() {
    	
    	//判断订单是否存在，存在则加载数据 否则提示用户 新建订单
    	if(this.orders.size()==0){
    		orderListView.setVisibility(View.GONE);   	        
    		goAroundButton.setOnClickListener(new SampleOrderGoAroundListener(this));
    	 }else{
    		orderListView.setVisibility(View.VISIBLE);
    		OrderListAdapter adapter = new OrderListAdapter(orders, this.getActivity());
    		orderListView.setAdapter(adapter);
    		orderListView.setOnItemClickListener(new SampleOrderItemClickListener(this));
    	 	}
    }
    
	private ListView orderListView;
	private Button goAroundButton;

	@Override
	protected void loadData() {
		loadOrders();		
	}

	
	private static final String TAG = SampleOrderFragment.class.getSimpleName();
	    
	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        LogUtil.logDebug(TAG, requestCode + "-----" + resultCode);
	        if (resultCode == Activity.RESULT_OK && (requestCode == 0x14 || requestCode == 0x13)) {	           
	        	//需要刷新数据
	          	loadOrders();
	        } 
	    }
	    
	@Override
	protected View createView() {
		// This local variable shadows the inherited contentView; BaseLazyFragment assigns the
		// returned view to that field.
		View contentView = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_order_list,null);
		this.orders.clear();		
		orderListView = (ListView) contentView.findViewById(R.id.lv_order_items);
		goAroundButton = (Button) contentView.findViewById(R.id.btn_go_around);		
	    this.customerId = this.getArguments().getString("keyBundleData");
	    return contentView;
	}

	@Override
	protected void bindViews() {
		
	}
	
	
 	
}
