/*
 * Serializable full product record: naming, agreement and sales ids, several price fields, a
 * discount, visibility flags, an image URL, and descriptive attributes such as flavor, shape,
 * usage method and reference dosage. All values are strings with no conversions or checks, so
 * callers interpret the numeric prices and yes/no flags. ProductOutline carries a subset of these
 * same field names.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class Product implements Serializable {

	private static final long serialVersionUID = 2576056619596314581L;
	private String abbreviation;
	private String agreementId;
	private String discount;
	/**
	 * Visibility flag kept as a string; no boolean parsing or allowed-value check happens here.
	 */
	private String isPriceDiscountPublic;
	/**
	 * Reached through two getter names, getIsPricePublic and isPricePublic, and two setter names,
	 * setIsPricePublic and setPricePublic. Both pairs read and write this one field, so a bean
	 * tool may report it under either property name.
	 */
	private String isPricePublic;
	private String mediumImageUrl;
	private String productAppliedArea;
	private String productFlavor;
	private String productId;
	private String productName;
	/**
	 * productPrice, promotionPrice and salesPrice are three independent price strings; nothing
	 * here decides which one applies or keeps them consistent.
	 */
	private String productPrice;
	private String productReferenceDosage;
	private String productShape;
	private String productUsageMethod;
	private String promotionPrice;
	private String salesId;
	private String salesPrice;

	public String getAbbreviation() {
		return abbreviation;
	}

	public String getAgreementId() {
		return agreementId;
	}

	public String getDiscount() {
		return discount;
	}

	public String getIsPriceDiscountPublic() {
		return isPriceDiscountPublic;
	}

	public String getIsPricePublic() {
		return isPricePublic;
	}

	public String getMediumImageUrl() {
		return mediumImageUrl;
	}

	public String getProductAppliedArea() {
		return productAppliedArea;
	}

	public String getProductFlavor() {
		return productFlavor;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getProductReferenceDosage() {
		return productReferenceDosage;
	}

	public String getProductShape() {
		return productShape;
	}

	public String getProductUsageMethod() {
		return productUsageMethod;
	}

	public String getPromotionPrice() {
		return promotionPrice;
	}

	public String getSalesId() {
		return salesId;
	}

	public String getSalesPrice() {
		return salesPrice;
	}

	/**
	 * Returns the same value as getIsPricePublic. Because it returns String rather than boolean,
	 * JavaBeans introspection does not treat it as an is-style getter.
	 */
	public String isPricePublic() {
		return isPricePublic;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setIsPriceDiscountPublic(String isPriceDiscountPublic) {
		this.isPriceDiscountPublic = isPriceDiscountPublic;
	}

	public void setIsPricePublic(String isPricePublic) {
		this.isPricePublic = isPricePublic;
	}

	public void setMediumImageUrl(String mediumImageUrl) {
		this.mediumImageUrl = mediumImageUrl;
	}

	/**
	 * Has the same effect as setIsPricePublic; whichever of the two is called last wins.
	 */
	public void setPricePublic(String isPricePublic) {
		this.isPricePublic = isPricePublic;
	}

	public void setProductAppliedArea(String productAppliedArea) {
		this.productAppliedArea = productAppliedArea;
	}

	public void setProductFlavor(String productFlavor) {
		this.productFlavor = productFlavor;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductReferenceDosage(String productReferenceDosage) {
		this.productReferenceDosage = productReferenceDosage;
	}

	public void setProductShape(String productShape) {
		this.productShape = productShape;
	}

	public void setProductUsageMethod(String productUsageMethod) {
		this.productUsageMethod = productUsageMethod;
	}

	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public void setSalesId(String salesId) {
		this.salesId = salesId;
	}

	public void setSalesPrice(String salesPrice) {
		this.salesPrice = salesPrice;
	}
	
}
