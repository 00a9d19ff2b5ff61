/*
 * Serializable summary of a requirement: id, customer id and name, flavor, shape, status and
 * creation date, all strings set one by one with no checks.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class RequirementOutline implements Serializable {
	
	/**
	 * Holds the same numeric value as in RequirementDetail. Java serialization also checks the
	 * class name, so the matching number does not make the two classes interchangeable in a
	 * stream.
	 */
	private static final long serialVersionUID = -8310107640995696590L;
	
	private String createDate;
	private String customerId;
	private String customerName;
	private String flavor;
	private String requirementId;
	private String shape;
	private String statusId;
	
	public String getCreateDate() {
		return createDate;
	}
	
	public String getCustomerId() {
		return customerId;
	}
	
	public String getCustomerName() {
		return customerName;
	}
	
	public String getFlavor() {
		return flavor;
	}
	
	public String getRequirementId() {
		return requirementId;
	}
	
	public String getShape() {
		return shape;
	}
	
	public String getStatusId() {
		return statusId;
	}
	
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	
	public void setFlavor(String flavor) {
		this.flavor = flavor;
	}
	
	public void setRequirementId(String requirementId) {
		this.requirementId = requirementId;
	}
	
	public void setShape(String shape) {
		this.shape = shape;
	}
	
	public void setStatusId(String statusId) {
		this.statusId = statusId;
	}

}
