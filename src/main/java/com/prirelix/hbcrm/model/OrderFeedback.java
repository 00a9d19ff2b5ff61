/*
 * Serializable record of feedback on an order: customer text, a satisfaction flag and sales-side
 * text. The flag is stored as a String rather than a boolean, so no particular value is enforced
 * here. OrderFeedbackListItem extends this class with a timestamp.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class OrderFeedback implements Serializable {
	
	private static final long serialVersionUID = -7779402412785515457L;
	
	private String customerFeedback;
	private String isCustomerSatisfied;
	private String salesFeedback;
	public String getCustomerFeedback() {
		return customerFeedback;
	}
	public String getIsCustomerSatisfied() {
		return isCustomerSatisfied;
	}
	public String getSalesFeedback() {
		return salesFeedback;
	}
	public void setCustomerFeedback(String customerFeedback) {
		this.customerFeedback = customerFeedback;
	}
	public void setIsCustomerSatisfied(String isCustomerSatisfied) {
		this.isCustomerSatisfied = isCustomerSatisfied;
	}
	public void setSalesFeedback(String salesFeedback) {
		this.salesFeedback = salesFeedback;
	}
}
