/*
 * Holds one customer requirement as 16 string fields: ids for the requirement, party, role,
 * customer and creating user, the product wish (area, flavor, shape, price range, natural flag,
 * quantity), contact details and a description. Its only constructor takes 15 of them, leaving
 * createDate null until setCreateDate runs.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * 客户需求
 * 
 */
public class CustomizeInfo implements Serializable {

	private static final long serialVersionUID = 5226811426054275883L;

	/** 流水号 */
	private String requirementId;
	/** 部门ID */
	private String partyId;
	/** 角色ID */
	private String roleTypeId;
	/** 需求地区 */
	private String appliedArea;
	/** 风味 */
	private String flavor;
	/** 形状 */
	private String shape;
	/** 价格区间 */
	private String priceRange;
	/** 是否天然 */
	private String isNatural;
	/** 用量 */
	private String quantity;
	/** 发布时间 */
	private String createDate;
	/** 联系人 */
	private String askForName;
	/** 联系电话 */
	private String contactNumber;
	/** 联系地址 */
	private String address1;
	/** 客户 */
	private String customerId;
	/** 创建人 */
	private String userLoginId;
	/** 描述 */
	private String description;

	/**
	 * Parameter order differs from field order: requirementId comes third, and quantity, isNatural
	 * and priceRange appear reversed from their declarations. Every parameter is a String, so a
	 * call with arguments in the wrong order compiles and stores values in the wrong fields.
	 */
	public CustomizeInfo(String partyId, String roleTypeId,
			String requirementId, String appliedArea, String flavor,
			String shape, String quantity, String isNatural,
			String priceRange, String askForName, String contactNumber,
			String address, String description, String customerId,
			String userLoginId) {

		this.partyId = partyId;
		this.roleTypeId = roleTypeId;
		this.requirementId = requirementId;
		this.appliedArea = appliedArea;
		this.flavor = flavor;
		this.shape = shape;
		this.quantity = quantity;
		this.isNatural = isNatural;
		this.priceRange = priceRange;
		this.askForName = askForName;
		this.contactNumber = contactNumber;
		// The parameter is address, but the field and its accessors use address1.
		this.address1 = address;
		this.description = description;
		this.customerId = customerId;
		this.userLoginId = userLoginId;

	}

	public String getAddress1() {
		return address1;
	}

	public String getAppliedArea() {
		return appliedArea;
	}

	public String getAskForName() {
		return askForName;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	/**
	 * Null unless setCreateDate was called, because the constructor never sets it.
	 */
	public String getCreateDate() {
		return createDate;
	}

	/**
	 * customerId is stored apart from partyId and roleTypeId; no method links them.
	 */
	public String getCustomerId() {
		return customerId;
	}

	public String getDescription() {
		return description;
	}

	public String getFlavor() {
		return flavor;
	}

	/**
	 * isNatural is a String, not a boolean, and nothing here restricts its values.
	 */
	public String getIsNatural() {
		return isNatural;
	}

	public String getPartyId() {
		return partyId;
	}

	public String getPriceRange() {
		return priceRange;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getRequirementId() {
		return requirementId;
	}

	public String getRoleTypeId() {
		return roleTypeId;
	}

	public String getShape() {
		return shape;
	}

	public String getUserLoginId() {
		return userLoginId;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public void setAppliedArea(String appliedArea) {
		this.appliedArea = appliedArea;
	}

	public void setAskForName(String askForName) {
		this.askForName = askForName;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFlavor(String flavor) {
		this.flavor = flavor;
	}

	public void setIsNatural(String isNatural) {
		this.isNatural = isNatural;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public void setPriceRange(String priceRange) {
		this.priceRange = priceRange;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setRequirementId(String requirementId) {
		this.requirementId = requirementId;
	}

	public void setRoleTypeId(String roleTypeId) {
		this.roleTypeId = roleTypeId;
	}

	public void setShape(String shape) {
		this.shape = shape;
	}

	public void setUserLoginId(String userLoginId) {
		this.userLoginId = userLoginId;
	}

}
