/*
 * Serializable line item of an order that holds prices, quantity, discount, weight, product naming
 * and an image URL. Every value is a string, so any arithmetic needs parsing by the caller. The
 * ten-argument constructor is the only one, so every instance starts with caller-supplied values,
 * and setters may then replace any field.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class OrderDetail implements Serializable {
	
	private static final long serialVersionUID = 7719292067421864946L;
	private String unitListPrice;
	private String selectedAmount;
	private String quantity;
	private String unitPrice;
	private String salesId;
	private String productName;
	/**
	 * Unlike its siblings, this field name begins with a capital letter. Its accessors are still
	 * getSpecificationDescription and setSpecificationDescription, and assignments to it need no
	 * this. qualifier because the parameter name differs in case.
	 */
	private String SpecificationDescription;
	private String discount;
	private String smallImageUrl;
	private String weight;
	
	

	/**
	 * Argument order matters here, because all ten parameters are String. For example,
	 * unitListPrice, selectedAmount, quantity and unitPrice sit next to each other, so swapped
	 * arguments still compile.
	 */
	public OrderDetail(String unitListPrice, String selectedAmount,
			String quantity, String unitPrice, String salesId,
			String productName, String specificationDescription,
			String discount, String smallImageUrl, String weight) {
		super();
		this.unitListPrice = unitListPrice;
		this.selectedAmount = selectedAmount;
		this.quantity = quantity;
		this.unitPrice = unitPrice;
		this.salesId = salesId;
		this.productName = productName;
		// The parameter is spelled specificationDescription in lowercase, so this bare name
		// resolves to the field, not the parameter.
		SpecificationDescription = specificationDescription;
		this.discount = discount;
		this.smallImageUrl = smallImageUrl;
		this.weight = weight;
	}
	
	public String getDiscount() {
		return discount;
	}
	public String getProductName() {
		return productName;
	}
	public String getQuantity() {
		return quantity;
	}
	public String getSalesId() {
		return salesId;
	}
	public String getSelectedAmount() {
		return selectedAmount;
	}
	public String getSmallImageUrl() {
		return smallImageUrl;
	}
	public String getSpecificationDescription() {
		return SpecificationDescription;
	}
	public String getUnitListPrice() {
		return unitListPrice;
	}
	public String getUnitPrice() {
		return unitPrice;
	}
	public String getWeight() {
		return weight;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public void setSalesId(String salesId) {
		this.salesId = salesId;
	}
	public void setSelectedAmount(String selectedAmount) {
		this.selectedAmount = selectedAmount;
	}
	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}
	public void setSpecificationDescription(String specificationDescription) {
		SpecificationDescription = specificationDescription;
	}
	public void setUnitListPrice(String unitListPrice) {
		this.unitListPrice = unitListPrice;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	
}
