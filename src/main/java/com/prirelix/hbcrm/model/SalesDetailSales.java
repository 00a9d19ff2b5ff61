/*
 * Serializable row of sales figures for one customer: customer name, quantity and total. All three
 * are kept as strings, so summing or sorting by amount requires callers to parse them first.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class SalesDetailSales implements Serializable {

	private static final long serialVersionUID = -6335716750382207691L;
	private String customerName;
	private String quantity;
	private String total;
	
	public String getCustomerName() {
		return customerName;
	}
	
	public String getQuantity() {
		return quantity;
	}
	
	public String getTotal() {
		return total;
	}
	
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	
	public void setTotal(String total) {
		this.total = total;
	}

}
