/*
 * Serializable record of one customer contact entry: customer name and id, discussion content,
 * effect, group, a communication-record flag, record and sales ids, visit time and work plan.
 * Every field is a String, so the flag and the time are neither parsed nor validated here. All
 * fields stay null until they are set.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class RecordDetail implements Serializable {
	
	private static final long serialVersionUID = -8955103013900073543L;
	private String customer;
	private String customerId;
	private String discussContent;
	private String effect;
	private String groupName;
	/**
	 * Flag kept as text, so whatever values are stored must be compared as strings, for example
	 * with equals, rather than read as a boolean.
	 */
	private String isCommunicateRecord;
	private String recordId;
	private String salesId;
	private String visitTime;
	private String workPlan;

	
	public String getCustomer() {
		return customer;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getDiscussContent() {
		return discussContent;
	}

	public String getEffect() {
		return effect;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getIsCommunicateRecord() {
		return isCommunicateRecord;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getSalesId() {
		return salesId;
	}

	public String getVisitTime() {
		return visitTime;
	}

	public String getWorkPlan() {
		return workPlan;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setDiscussContent(String discussContent) {
		this.discussContent = discussContent;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setIsCommunicateRecord(String isCommunicateRecord) {
		this.isCommunicateRecord = isCommunicateRecord;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setSalesId(String salesId) {
		this.salesId = salesId;
	}

	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}

	public void setWorkPlan(String workPlan) {
		this.workPlan = workPlan;
	}

}
