/*
 * Lists sales orders for one customer, or for the logged-in party when no customer id is given.
 * createView inflates the order list layout into rootView and reads the customer id from the
 * arguments. loadData runs SalesOrderLoadTask once; when it succeeds, it replaces orders and calls
 * refreshOrderList. A RESULT_OK return with request code 0x14 or 0x13 reloads the list the same
 * way.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.prirelix.hbcrm.R;
import com.prirelix.hbcrm.model.OrderOutLine;
import com.prirelix.hbcrm.view.OrderListAdapter;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * a fragment representing a list view of sales orders
 * <p/>
 */
@SuppressLint("InflateParams")
public class SalesOrderFragment extends BaseLazyFragment {
    ArrayList<OrderOutLine> orders = new ArrayList<OrderOutLine>();
    String customerId;
   
    private void loadOrders() {
        // rootView is set by createView, which BaseLazyFragment calls before loadData. It is the
        // same view that the base class stores in contentView.
        new SalesOrderLoadTask(this, this.getActivity(), this.rootView).
                executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});
    }

    /**
     * With no orders, the prompt appears only when customerId is null. For a given customer the
     * list is rebuilt from the loaded orders, so an empty reload shows an empty list.
     */
    final void refreshOrderList() {
    	//判断订单是否存在，存在则加载数据  否则提示用户  新建订单
    	if(orders.size()==0 && customerId==null){
    		emptyPromptLayout.setVisibility(View.VISIBLE);
    		orderListView.setVisibility(View.GONE);
    		// The button gets a listener only in the prompt state; the listener opens the customer
    		// category tab.
    		goAroundButton.setOnClickListener(new SalesOrderGoAroundListener(this));
    	 }else{
    		emptyPromptLayout.setVisibility(View.GONE);
    		orderListView.setVisibility(View.VISIBLE);
    		// Each refresh builds a new adapter over orders, which SalesOrderItemClickListener
    		// indexes by position.
    		OrderListAdapter adapter = new OrderListAdapter(orders, this.getActivity());
    		orderListView.setAdapter(adapter);
    		orderListView.setOnItemClickListener(new SalesOrderItemClickListener(this));
    	 	}
    }

    private View rootView;
    private ViewGroup emptyPromptLayout;
	private ListView orderListView;
	private Button goAroundButton;

	@Override
	protected void loadData() {
		loadOrders();
	}
	 
	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        if (resultCode == Activity.RESULT_OK ){
	            if(requestCode == 0x14 || requestCode == 0x13){
	            	//需要刷新数据
	            	loadOrders();
	            }            
	        }
	    }


	@Override
	protected View createView() {
		this.rootView = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_order_list, null);
		emptyPromptLayout = (ViewGroup) this.rootView.findViewById(R.id.rl_me_prompt);
		orderListView = (ListView) this.rootView.findViewById(R.id.lv_order_items);
		goAroundButton = (Button) this.rootView.findViewById(R.id.btn_go_around);
		// orders is not cleared here. It starts empty, and each successful load replaces it.
		this.customerId = this.getArguments().getString("keyBundleData");
		return rootView;
	}

	@Override
	protected void bindViews() {
	}
	
}
