/*
 * Serializable full view of one customer requirement: applied area, flavor, shape, a natural flag,
 * price range, description, quantity, customer name, creation date, id and status. All fields are
 * strings set one by one through setters, with no constructor arguments and no checks.
 * RequirementOutline repeats a subset of these and adds customerId, which this class lacks.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class RequirementDetail implements Serializable {

	private static final long serialVersionUID = -8310107640995696590L;

	private String appliedArea;
	private String createDate;
	private String customerName;
	private String flavor;
	/**
	 * Natural flag kept as a string; no boolean conversion or allowed-value check is done.
	 */
	private String isNatural;
	/**
	 * Stored as free text; nothing here ties it to the NonnaturalRange labels such as 61-90, so
	 * any string is accepted.
	 */
	private String priceRange;
	private String productDescription;
	private String quantity;
	private String requirementId;
	private String shape;
	private String statusId;
	
	public String getAppliedArea() {
		return appliedArea;
	}
	
	public String getCreateDate() {
		return createDate;
	}
	
	public String getCustomerName() {
		return customerName;
	}
	
	public String getFlavor() {
		return flavor;
	}
	
	public String getIsNatural() {
		return isNatural;
	}
	
	public String getPriceRange() {
		return priceRange;
	}
	
	public String getProductDescription() {
		return productDescription;
	}
	
	public String getQuantity() {
		return quantity;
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
	
	public void setAppliedArea(String appliedArea) {
		this.appliedArea = appliedArea;
	}
	
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	
	public void setFlavor(String flavor) {
		this.flavor = flavor;
	}
	
	public void setIsNatural(String isNatural) {
		this.isNatural = isNatural;
	}
	
	public void setPriceRange(String priceRange) {
		this.priceRange = priceRange;
	}
	
	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}
	
	public void setQuantity(String quantity) {
		this.quantity = quantity;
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
