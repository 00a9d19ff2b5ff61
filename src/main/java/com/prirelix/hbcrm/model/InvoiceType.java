/*
 * Pairs an invoice type id with its description; the constructor sets both, and either setter can
 * replace one of them.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * 发票类型信息
 * 
 */
public class InvoiceType implements Serializable {
	/**
	 * Fixed at 1L, so the id does not depend on the class's shape.
	 */
	private static final long serialVersionUID = 1L;

	/** 发票类型id */
	private String invoiceType;

	/** 发票类型描述类型 */
	private String invoiceTypeDescription;

	public InvoiceType(String invoiceType, String invoiceTypeDescription) {
		super();
		this.invoiceType = invoiceType;
		this.invoiceTypeDescription = invoiceTypeDescription;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public String getInvoiceTypeDescription() {
		return invoiceTypeDescription;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setInvoiceTypeDescription(String invoiceTypeDescription) {
		this.invoiceTypeDescription = invoiceTypeDescription;
	}

}
