/*
 * Lists orders for one customer, or for the logged-in party when no customer id is given.
 * createView inflates the layout, caches the prompt, list and button, clears orders and reads the
 * customer id from the arguments. BaseLazyFragment then calls loadData once, which runs
 * OrderListLoadTask. When that task succeeds, it replaces orders and calls refreshOrderList. A
 * returning activity with RESULT_OK reloads the list the same way.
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
import com.prirelix.hbcrm.common.LogUtil;
import com.prirelix.hbcrm.model.OrderOutLine;
import com.prirelix.hbcrm.view.OrderListAdapter;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * a fragment representing a list view of orders
 * <p/>
 */
@SuppressLint("InflateParams")
public class OrderListFragment extends BaseLazyFragment {
    ArrayList<OrderOutLine> orders = new ArrayList<OrderOutLine>();
    String customerId;
   
    private void loadOrders() {
        // contentView is the progress task's root view. It is already set, because
        // BaseLazyFragment calls loadData after createView. The query does not read the single
        // empty string.
        new OrderListLoadTask(this, this.getActivity(), this.contentView).
                executeOnExecutor(Executors.newCachedThreadPool(), new String[]{""});
    }

    /**
     * With no orders, the empty prompt is shown only when customerId is null, meaning the
     * logged-in party's own orders. For a given customer the list is rebuilt from the loaded
     * orders, so an empty reload shows an empty list.
     */
    final void refreshOrderList() {    	
    	//判断订单是否存在，存在则加载数据   否则提示用户  新建订单
    	if(orders.size()==0 && customerId==null){
    		emptyPromptLayout.setVisibility(View.VISIBLE);
    		orderListView.setVisibility(View.GONE);
    		// The button gets its listener only while the prompt is showing.
    		goAroundButton.setOnClickListener(new OrderGoAroundListener(this));
    	 }else{
    		
    		emptyPromptLayout.setVisibility(View.GONE);
    		orderListView.setVisibility(View.VISIBLE);
    		// Each refresh builds a new adapter over the current orders list. Item clicks index
    		// into that same list.
    		OrderListAdapter adapter = new OrderListAdapter(orders, this.getActivity());
    		orderListView.setAdapter(adapter);
    		orderListView.setOnItemClickListener(new OrderItemClickListener(this));
    	 	}
    }
    
    private ViewGroup emptyPromptLayout;
	private ListView orderListView;
	private Button goAroundButton;

	@Override
	protected void loadData() {
		loadOrders();		
	}

	
	private static final String TAG = OrderListFragment.class.getSimpleName();
	    
	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        LogUtil.logDebug(TAG, requestCode + "-----" + resultCode);
	        // The list reloads only on RESULT_OK with request code 0x14 or 0x13; other results are
	        // only logged.
	        if (resultCode == Activity.RESULT_OK && (requestCode == 0x14 || requestCode == 0x13)) {
	            //需要刷新数据，
	          	loadOrders();
	        } 
	    }

	@Override
	protected View createView() {
		this.contentView = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_order_list, null);
		emptyPromptLayout = (ViewGroup) this.contentView.findViewById(R.id.rl_me_prompt);
		orderListView = (ListView) this.contentView.findViewById(R.id.lv_order_items);
		goAroundButton = (Button) this.contentView.findViewById(R.id.btn_go_around);
		this.orders.clear();	
	    // getArguments must be non-null here. A missing keyBundleData leaves customerId null,
	    // which selects the logged-in party.
	    this.customerId = this.getArguments().getString("keyBundleData");
	    return contentView;
	}

	@Override
	protected void bindViews() {
		
	}
 	
}
