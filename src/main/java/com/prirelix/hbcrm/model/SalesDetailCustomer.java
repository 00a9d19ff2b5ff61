/*
 * Three strings with getters only; quantity and total stay text, so they compare and sort as
 * strings unless parsed.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * One product row of a customer's sales report.
 */
public class SalesDetailCustomer implements Serializable {

	private static final long serialVersionUID = 1L;
	private String productName;
	private String quantity;
	private String total;

	public String getProductName() {
		return productName;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getTotal() {
		return total;
	}

}
