/*
 * Callback contract for code that hands a loaded CustomerInfo to a listener once the customer
 * details are available.
 */
package com.prirelix.hbcrm.activities;

import com.prirelix.hbcrm.model.CustomerInfo;

public interface CustomerInfoCallback {

	///<summary>获取客户详细信息后的回调</summary>
	public abstract void onCustomerInfo(CustomerInfo customerInfo);

}
