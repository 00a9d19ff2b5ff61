/*
 * Serializable holder of one order line as the order list receives it. Every value, price and
 * quantity included, is a string, and it has only getters.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * One item of an order in the order list.
 */
public class OrderItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String itemName;
	private String salesId;
	private String itemPrice;
	private String specificationDescription;
	private String weight;
	private String quantity;
	private String itemUrl;

	public String getItemName() {
		return itemName;
	}

	public String getSalesId() {
		return salesId;
	}

	public String getItemPrice() {
		return itemPrice;
	}

	public String getSpecificationDescription() {
		return specificationDescription;
	}

	public String getWeight() {
		return weight;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getItemUrl() {
		return itemUrl;
	}

	/**
	 * The same item as an order detail line; fields the list does not carry stay null.
	 */
	public OrderDetail toOrderDetail() {
		// Every value passed is a String, so two swapped arguments still compile; the positions
		// must follow OrderDetail's constructor.
		return new OrderDetail(itemPrice, null, quantity, null, salesId, itemName,
				specificationDescription, null, itemUrl, weight);
	}

}
