/*
 * Opens SalesTotalActivity on click, passing the fixed tab tag tabSalesMe under keyBundleTab.
 */
package com.prirelix.hbcrm.customer;

import android.content.Intent;
import android.view.View;

import com.prirelix.hbcrm.activities.SalesTotalActivity;

/** 跳转至目标和业绩列表 */
class SalesMeClickListener implements View.OnClickListener{

	final SalesMeFragment owner;
	SalesMeClickListener(SalesMeFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), SalesTotalActivity.class);
		// Unlike AddRecordListener, the tag here is constant and is not read from a tab host.
		intent.putExtra("keyBundleTab", "tabSalesMe");
		owner.startActivity(intent);
	}
	
}
