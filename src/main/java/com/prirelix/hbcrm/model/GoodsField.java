/*
 * Holds a product feature as an id and a description. It is built from the description alone, so
 * the id stays null until setProductFeatureId runs.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * 选品特征
 * 
 */
public class GoodsField implements Serializable {
	private static final long serialVersionUID = -8575103509583536721L;

	/** 产品特征id */
	private String productFeatureId;
	/** 产品特征描述 */
	private String productDescription;

	public GoodsField(String productDescription) {
		super();
		this.productDescription = productDescription;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public String getProductFeatureId() {
		return productFeatureId;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public void setProductFeatureId(String productFeatureId) {
		this.productFeatureId = productFeatureId;
	}

	@Override
	public String toString() {
		// Prints both fields, with an unset id shown as null, e.g. new GoodsField("x") gives
		// GoodsField [productFeatureId=null, productDescription=x].
		return "GoodsField [productFeatureId=" + productFeatureId
				+ ", productDescription=" + productDescription + "]";
	}

}
