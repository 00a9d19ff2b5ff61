/*
 * Holds one customer's full profile as 32 string fields: contact details, banking and tax data,
 * document URLs, login and password strings, and territory, role and party ids with their
 * descriptions. It only stores values. The no-arg constructor leaves every field null for
 * setter-based filling, and the long constructor fills all fields except desireFeatureStr in one
 * call. The class is Serializable, and no method validates, trims or cross-checks any value.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * 客户信息
 * 
 * @ClassName: CustomerInfo
 */
public class CustomerInfo implements Serializable {

	/**
	 * Fixed, so serialized objects still load after compatible edits; changing it makes earlier
	 * serialized forms unreadable.
	 */
	private static final long serialVersionUID = -223834880255745676L;
	/** 客户名称 */
	private String groupName;
	/** 客户地址 */
	private String contactAddr;
	/** 客户分类 */
	private String partyClassificationGroupId;
	/** 联系人 */
	private String contactPersonName;
	/** 电话 */
	private String contactPhone;
	/** 传真 */
	private String fax;
	/** 手机 */
	private String mobile;
	/** 邮箱 */
	private String email;
	/** QQ */
	private String QQ;
	/** 企业性质 */
	private String enterpriseType;
	/** 主营业务 */
	private String mainBusiness;
	/** 开户行 */
	private String bankName;
	/** 银行账号 */
	private String bankAccount;
	/** 税号 */
	private String taxCode;
	/** 选品特征 */
	private String desireFeature;
	/** 选品特征 */
	private String desireFeatureStr;
	/** 营业执照 */
	private String businessLicenseUrl;
	/** 税务登记证 */
	private String taxRegistrationUrl;
	/** 税务登记号 */
	private String taxCodeUrl;
	/** 创建人账号 */
	private String createByUserLogin;
	/** 密码 */
	private String password;
	/** 确认密码 */
	private String passwordComfirm;
	/** 所属区域Id */
	private String salesTerritoryGeoId;
	/** 部门名称 */
	private String partyClassificationGroupDescription;
	/** 客户账号 */
	private String userLoginId;
	/** 角色描述 */
	private String roleTypeDescription;
	/** 事业部 */
	private String salesTerritoryGeo;
	/** 事业部名称 */
	private String salesTerritoryGeoName;
	/** 账期 */
	private String creditTerm;
	/** 角色id */
	private String roleTypeId;
	/** 部门id */
	private String partyId;
	/** 客商型 */
	private String affiliateCompany;

	/**
	 * Every field starts null; callers fill it through setters.
	 */
	public CustomerInfo() {
		super();
	}

	/**
	 * Takes 31 strings in field declaration order with desireFeatureStr skipped, so that field
	 * stays null until setDesireFeatureDescription runs. Every parameter is a String, so two
	 * arguments passed in swapped positions still compile and are stored in each other's fields.
	 * Check the order at each call site when adding or moving a parameter.
	 */
	public CustomerInfo(String groupName, String contactAddr,
			String partyClassificationGroupId, String contactPersonName,
			String contactPhone, String fax, String mobile, String email,
			String qq, String enterpriseType, String mainBusiness,
			String bankName, String bankAccount, String taxCode,
			String desireFeature, String businessLicenseUrl,
			String taxRegistrationUrl, String taxCodeUrl,
			String createByUserLogin, String password, String passwordComfirm,
			String salesTerritoryGeoId,
			String partyClassificationGroupDescription, String userLoginId,
			String roleTypeDescription, String salesTerritoryGeo,
			String salesTerritoryGeoName, String creditTerm, String roleTypeId,
			String partyId, String affiliateCompany) {
		super();
		this.groupName = groupName;
		this.contactAddr = contactAddr;
		this.partyClassificationGroupId = partyClassificationGroupId;
		this.contactPersonName = contactPersonName;
		this.contactPhone = contactPhone;
		this.fax = fax;
		this.mobile = mobile;
		this.email = email;
		// The parameter is lower-case qq and the field is upper-case QQ, so the names differ and
		// no this prefix is needed.
		QQ = qq;
		this.enterpriseType = enterpriseType;
		this.mainBusiness = mainBusiness;
		this.bankName = bankName;
		this.bankAccount = bankAccount;
		this.taxCode = taxCode;
		this.desireFeature = desireFeature;
		this.businessLicenseUrl = businessLicenseUrl;
		this.taxRegistrationUrl = taxRegistrationUrl;
		this.taxCodeUrl = taxCodeUrl;
		this.createByUserLogin = createByUserLogin;
		this.password = password;
		this.passwordComfirm = passwordComfirm;
		this.salesTerritoryGeoId = salesTerritoryGeoId;
		this.partyClassificationGroupDescription = partyClassificationGroupDescription;
		this.userLoginId = userLoginId;
		this.roleTypeDescription = roleTypeDescription;
		this.salesTerritoryGeo = salesTerritoryGeo;
		this.salesTerritoryGeoName = salesTerritoryGeoName;
		this.creditTerm = creditTerm;
		this.roleTypeId = roleTypeId;
		this.partyId = partyId;
		this.affiliateCompany = affiliateCompany;
	}

	/**
	 * Getters return the stored reference as is, null included, so callers must handle fields that
	 * were never set.
	 */
	public String getAffiliateCompany() {
		return affiliateCompany;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getBankName() {
		return bankName;
	}

	/**
	 * The three document fields hold URL strings only; nothing here parses or fetches them.
	 */
	public String getBusinessLicenseUrl() {
		return businessLicenseUrl;
	}

	public String getContactAddr() {
		return contactAddr;
	}

	public String getContactPersonName() {
		return contactPersonName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getCreateByUserLogin() {
		return createByUserLogin;
	}

	public String getCreditTerm() {
		return creditTerm;
	}

	/**
	 * desireFeature and desireFeatureStr are separate fields with the same doc label; the
	 * constructor fills only desireFeature, and setting one never changes the other.
	 */
	public String getDesireFeature() {
		return desireFeature;
	}

	/**
	 * Named after a description rather than the field it returns, so a search for desireFeatureStr
	 * finds only the field itself, not this accessor's name.
	 */
	public String getDesireFeatureDescription() {
		return desireFeatureStr;
	}

	public String getEmail() {
		return email;
	}

	public String getEnterpriseType() {
		return enterpriseType;
	}

	public String getFax() {
		return fax;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getMainBusiness() {
		return mainBusiness;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * Each id and its description, such as partyClassificationGroupId with
	 * partyClassificationGroupDescription or roleTypeId with roleTypeDescription, is stored
	 * independently; updating an id leaves its description unchanged.
	 */
	public String getPartyClassificationGroupDescription() {
		return partyClassificationGroupDescription;
	}

	public String getPartyClassificationGroupId() {
		return partyClassificationGroupId;
	}

	public String getPartyId() {
		return partyId;
	}

	/**
	 * password and passwordComfirm are kept as plain strings and never compared here, so differing
	 * values are stored as given.
	 */
	public String getPassword() {
		return password;
	}

	public String getPasswordComfirm() {
		return passwordComfirm;
	}

	public String getQQ() {
		return QQ;
	}

	public String getRoleTypeDescription() {
		return roleTypeDescription;
	}

	public String getRoleTypeId() {
		return roleTypeId;
	}

	/**
	 * salesTerritoryGeo, salesTerritoryGeoId and salesTerritoryGeoName are three separate fields,
	 * each set and read on its own.
	 */
	public String getSalesTerritoryGeo() {
		return salesTerritoryGeo;
	}

	public String getSalesTerritoryGeoId() {
		return salesTerritoryGeoId;
	}

	public String getSalesTerritoryGeoName() {
		return salesTerritoryGeoName;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public String getTaxCodeUrl() {
		return taxCodeUrl;
	}

	public String getTaxRegistrationUrl() {
		return taxRegistrationUrl;
	}

	public String getUserLoginId() {
		return userLoginId;
	}

	/**
	 * Setters overwrite without validation; null and empty strings are stored exactly as passed.
	 */
	public void setAffiliateCompany(String affiliateCompany) {
		this.affiliateCompany = affiliateCompany;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBusinessLicenseUrl(String businessLicenseUrl) {
		this.businessLicenseUrl = businessLicenseUrl;
	}

	public void setContactAddr(String contactAddr) {
		this.contactAddr = contactAddr;
	}

	public void setContactPersonName(String contactPersonName) {
		this.contactPersonName = contactPersonName;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setCreateByUserLogin(String createByUserLogin) {
		this.createByUserLogin = createByUserLogin;
	}

	public void setCreditTerm(String creditTerm) {
		this.creditTerm = creditTerm;
	}

	public void setDesireFeature(String desireFeature) {
		this.desireFeature = desireFeature;
	}

	/**
	 * Writes desireFeatureStr.
	 */
	public void setDesireFeatureDescription(String desireFeatureStr) {
		this.desireFeatureStr = desireFeatureStr;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEnterpriseType(String enterpriseType) {
		this.enterpriseType = enterpriseType;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setMainBusiness(String mainBusiness) {
		this.mainBusiness = mainBusiness;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPartyClassificationGroupDescription(
			String partyClassificationGroupDescription) {
		this.partyClassificationGroupDescription = partyClassificationGroupDescription;
	}

	public void setPartyClassificationGroupId(String partyClassificationGroupId) {
		this.partyClassificationGroupId = partyClassificationGroupId;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPasswordComfirm(String passwordComfirm) {
		this.passwordComfirm = passwordComfirm;
	}

	/**
	 * Writes the upper-case QQ field from the lower-case parameter.
	 */
	public void setQQ(String qq) {
		QQ = qq;
	}

	public void setRoleTypeDescription(String roleTypeDescription) {
		this.roleTypeDescription = roleTypeDescription;
	}

	public void setRoleTypeId(String roleTypeId) {
		this.roleTypeId = roleTypeId;
	}

	public void setSalesTerritoryGeo(String salesTerritoryGeo) {
		this.salesTerritoryGeo = salesTerritoryGeo;
	}

	public void setSalesTerritoryGeoId(String salesTerritoryGeoId) {
		this.salesTerritoryGeoId = salesTerritoryGeoId;
	}

	public void setSalesTerritoryGeoName(String salesTerritoryGeoName) {
		this.salesTerritoryGeoName = salesTerritoryGeoName;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public void setTaxCodeUrl(String taxCodeUrl) {
		this.taxCodeUrl = taxCodeUrl;
	}

	public void setTaxRegistrationUrl(String taxRegistrationUrl) {
		this.taxRegistrationUrl = taxRegistrationUrl;
	}

	/**
	 * userLoginId is separate from createByUserLogin; setting one does not change the other.
	 */
	public void setUserLoginId(String userLoginId) {
		this.userLoginId = userLoginId;
	}

}
