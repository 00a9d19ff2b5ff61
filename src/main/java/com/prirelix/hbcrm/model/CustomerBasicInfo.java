/*
 * Holds a customer's name, contact person, mobile and office numbers, address, credit rating and
 * role id as strings. There is only the default constructor, so each field is null until set, and
 * no method validates any value.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * 客户基本信息
 * 
 * @ClassName: CustomerBasicInfo
 */
public class CustomerBasicInfo implements Serializable {
	/**
	 * Fixed, so serialized instances still load after compatible class changes.
	 */
	private static final long serialVersionUID = -4317694933877742281L;

	/**
	 * customerName has no doc comment but is read and written like the other fields.
	 */
	private String customerName;
	/** 联系人 */
	private String askForName;
	/** 移动电话 */
	private String phoneContactNumber;
	/** 办公电话 */
	private String workContactNumber;
	/** 联系地址 */
	private String address;

	/** 信用等级 */
	private String customerRate;

	/** 角色id */
	private String roleTypeId;

	public String getAddress() {
		return address;
	}

	public String getAskForName() {
		return askForName;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerRate() {
		return customerRate;
	}

	public String getPhoneContactNumber() {
		return phoneContactNumber;
	}

	public String getRoleTypeId() {
		return roleTypeId;
	}

	public String getWorkContactNumber() {
		return workContactNumber;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAskForName(String askForName) {
		this.askForName = askForName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * customerRate is a String, so any rating text is accepted as passed.
	 */
	public void setCustomerRate(String customerRate) {
		this.customerRate = customerRate;
	}

	public void setPhoneContactNumber(String phoneContactNumber) {
		this.phoneContactNumber = phoneContactNumber;
	}

	public void setRoleTypeId(String roleTypeId) {
		this.roleTypeId = roleTypeId;
	}

	public void setWorkContactNumber(String workContactNumber) {
		this.workContactNumber = workContactNumber;
	}

}
