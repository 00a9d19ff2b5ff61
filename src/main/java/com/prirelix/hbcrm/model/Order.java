/*
 * Serializable container that groups one order's parts: header, contact info, line details, a
 * single feedback, a feedback history list and a shipping list. Each setter stores the reference
 * it is given, and each getter hands that same reference back, so callers share the lists with
 * this object. No field is initialized, so every getter returns null until its setter has run.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {
	
	private static final long serialVersionUID = -7352495572630096658L;

	/**
	 * Order-type codes kept as strings; ORDER_TYPE_ALL is the empty string rather than a third
	 * named code.
	 */
	public static final String ORDER_TYPE_SAMPLE = "SAMPLE_ORDER";
	public static final String ORDER_TYPE_SALES = "SALES_ORDER";
	public static final String ORDER_TYPE_ALL = "";
	
	private OrderContactInfo orderContactInfo;
	/**
	 * Declared as ArrayList rather than List, so the matching setter accepts only that concrete
	 * type; the other list fields work the same way.
	 */
	private ArrayList<OrderDetail> orderDetail;
	private OrderFeedback orderFeedback;
	private ArrayList<OrderFeedbackListItem> orderFeedbackLists;
	private OrderHeader orderHeader;
	private ArrayList<Shipping> shippingLists;
	
	
	public OrderContactInfo getOrderContactInfo() {
		return orderContactInfo;
	}
	public ArrayList<OrderDetail> getOrderDetail() {
		return orderDetail;
	}
	public OrderFeedback getOrderFeedback() {
		return orderFeedback;
	}
	public ArrayList<OrderFeedbackListItem> getOrderFeedbackLists() {
		return orderFeedbackLists;
	}
	
	public OrderHeader getOrderHeader() {
		return orderHeader;
	}
	public ArrayList<Shipping> getShippingLists() {
		return shippingLists;
	}

	public void setOrderContactInfo(OrderContactInfo orderContactInfo) {
		this.orderContactInfo = orderContactInfo;
	}
	public void setOrderDetail(ArrayList<OrderDetail> orderDetail) {
		this.orderDetail = orderDetail;
	}
	public void setOrderFeedback(OrderFeedback orderFeedback) {
		this.orderFeedback = orderFeedback;
	}
	public void setOrderFeedbackLists(
			ArrayList<OrderFeedbackListItem> orderFeedbackLists) {
		this.orderFeedbackLists = orderFeedbackLists;
	}
	
	public void setOrderHeader(OrderHeader orderHeader) {
		this.orderHeader = orderHeader;
	}
	public void setShippingLists(ArrayList<Shipping> shippingLists) {
		this.shippingLists = shippingLists;
	}
	
}
