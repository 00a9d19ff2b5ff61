/*
 * Serializable reduced product view: name, abbreviation, agreement and sales ids, applied area,
 * shape, list and promotion prices, a price-visibility flag and a small image URL, all stored as
 * strings. Field names mirror those in Product, but nothing here copies from or refers to a
 * Product, so the code that creates it must fill each field.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class ProductOutline implements Serializable {

	private static final long serialVersionUID = 5252353290286663468L;
	private String abbreviation;
	private String agreementId;
	/**
	 * Read only through isPricePublic, which returns String. Unlike Product there is no
	 * getIsPricePublic, so only setPricePublic matches the JavaBeans naming pattern for this
	 * value.
	 */
	private String isPricePublic;
	private String productAppliedArea;
	private String productName;
	private String productPrice;
	private String productShape;
	private String promotionPrice;
	private String salesId;
	private String smallImageUrl;

	public String getAbbreviation() {
		return abbreviation;
	}

	public String getAgreementId() {
		return agreementId;
	}

	public String getProductAppliedArea() {
		return productAppliedArea;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getProductShape() {
		return productShape;
	}

	public String getPromotionPrice() {
		return promotionPrice;
	}

	public String getSalesId() {
		return salesId;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public String isPricePublic() {
		return isPricePublic;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}

	public void setPricePublic(String isPricePublic) {
		this.isPricePublic = isPricePublic;
	}

	public void setProductAppliedArea(String productAppliedArea) {
		this.productAppliedArea = productAppliedArea;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductShape(String productShape) {
		this.productShape = productShape;
	}

	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public void setSalesId(String salesId) {
		this.salesId = salesId;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}
	

}
