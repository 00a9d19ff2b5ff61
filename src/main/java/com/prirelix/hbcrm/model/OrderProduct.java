/*
 * Serializable product line that keeps name, id, sale number, picture, price, amount and unit as
 * strings. Instances come either from the seven-argument constructor or from initData, which
 * builds numbered sample entries. toString renders every field in a single line.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class OrderProduct implements Serializable {

	private static final long serialVersionUID = -4901535140428810357L;
	private String productName;
	private String productId;
	private String saleNo;
	private String picture;
	private String salePrice;
	private String amount;
	private String unit;

	public OrderProduct(String productName, String productId, String saleNo,
			String picture, String salePrice, String amount, String unit) {
		this.productName = productName;
		this.productId = productId;
		this.saleNo = saleNo;
		this.picture = picture;
		this.salePrice = salePrice;
		this.amount = amount;
		this.unit = unit;
	}

	/**
	 * Builds a sample product whose name, id and sale number share the suffix i. For example, i =
	 * 3 gives productId straw-3 and saleNo INFY-3. Picture is empty and price, amount and unit are
	 * fixed, so generated entries differ only by i.
	 */
	public static final OrderProduct initData(int i) {
		return new OrderProduct("草莓香精-" + i, "straw-" + i, "INFY-" + i,
				"", "500", "40", "元/KG");
	}

	public String getAmount() {
		return amount;
	}

	public String getPicture() {
		return picture;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getSaleNo() {
		return saleNo;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public String getUnit() {
		return unit;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSaleNo(String saleNo) {
		this.saleNo = saleNo;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Override
	public String toString() {
		// The sale number is labelled saleNO here, which differs in case from the field and its
		// getter, so anything reading this text must match that label.
		return "OrderProduct [productName=" + productName + ", productId="
				+ productId + ", saleNO=" + saleNo + ", picture=" + picture
				+ ", salePrice=" + salePrice + ", amount=" + amount + ", unit="
				+ unit + "]";
	}

}
