/*
 * Serializable header fields of one order: customer, total, invoice data, memo, date, id, status
 * and type. Every value, including grandTotal and orderDate, is a String, so parsing and currency
 * or date formats are left to callers. Fields start null, and setters overwrite them without
 * validation.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class OrderHeader implements Serializable {

	private static final long serialVersionUID = 445255140316080752L;

	private String customerName;
	/**
	 * Total amount kept as text; no numeric check is made, so an empty or non-numeric string is
	 * accepted.
	 */
	private String grandTotal;
	private String invoiceTitle;
	private String invoiceType;
	private String memo;
	private String orderDate;
	private String orderId;
	private String orderStatus;
	/**
	 * Holds a type code string. Order defines ORDER_TYPE_SAMPLE and ORDER_TYPE_SALES as such
	 * codes, but nothing here restricts the value to them.
	 */
	private String orderType;


	public String getCustomerName() {
		return customerName;
	}

	public String getGrandTotal() {
		return grandTotal;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public String getMemo() {
		return memo;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setGrandTotal(String grandTotal) {
		this.grandTotal = grandTotal;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	
}
