/*
 * Serializable compact view of an order: id, total, item count, a list of OrderItem entries, and
 * status and type description texts. itemCount is a separate string and is not derived from
 * itemList, so the two can disagree unless whoever fills this object keeps them aligned.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderOutLine implements Serializable {
	
	private static final long serialVersionUID = 4872326783002942966L;
	private String grandTotal;
	private String itemCount;
	/**
	 * OrderItem is resolved from this same package since it is not imported. The list reference is
	 * shared with whoever set it.
	 */
	private ArrayList<OrderItem> itemList;
	private String orderId;
	private String orderStatusDescription;
	private String orderTypeDescription;
	
	public String getGrandTotal() {
		return grandTotal;
	}
	public String getItemCount() {
		return itemCount;
	}
	public ArrayList<OrderItem> getItemList() {
		return itemList;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderStatusDescription() {
		return orderStatusDescription;
	}
	public String getOrderTypeDescription() {
		return orderTypeDescription;
	}
	public void setGrandTotal(String grandTotal) {
		this.grandTotal = grandTotal;
	}
	public void setItemCount(String itemCount) {
		this.itemCount = itemCount;
	}
	public void setItemList(ArrayList<OrderItem> itemList) {
		this.itemList = itemList;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderStatusDescription(String orderStatusDescription) {
		this.orderStatusDescription = orderStatusDescription;
	}
	public void setOrderTypeDescription(String orderTypeDescription) {
		this.orderTypeDescription = orderTypeDescription;
	}
	

}
