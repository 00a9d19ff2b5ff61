/*
 * Serializable holder for an order's contact data: address, askForName, contact number and postal
 * code. All four are plain strings with no format checks. Each setter simply replaces the stored
 * value, and every field stays null until it is set.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class OrderContactInfo implements Serializable {

	private static final long serialVersionUID = 1962939992583846904L;
	
	private String address;
	private String askForName;
	private String contactNumber;
	private String postalCode;
	public String getAddress() {
		return address;
	}
	public String getAskForName() {
		return askForName;
	}
	public String getContactNumber() {
		return contactNumber;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAskForName(String askForName) {
		this.askForName = askForName;
	}
	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	
}
