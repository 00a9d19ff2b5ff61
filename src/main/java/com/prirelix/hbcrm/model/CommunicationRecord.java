/*
 * Holds one visit record as six string fields with plain getters and setters; only the default
 * constructor exists, so every field stays null until its setter runs.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class CommunicationRecord implements Serializable {
	/**
	 * Fixed, so serialized records still load after compatible edits to the class.
	 */
	private static final long serialVersionUID = 7700019461932444575L;

	/** 流水号 */
	private String recordId;
	/** 拜访日期 */
	private String visitTime;
	/** 拜访目的 */
	private String workPlan;
	/** 部门名称 */
	private String groupName;
	/** 主题 */
	private String discussContent;
	/** 效果 */
	private String effect;

	public String getDiscussContent() {
		return discussContent;
	}

	public String getEffect() {
		return effect;
	}

	public String getGroupName() {
		return groupName;
	}

	/**
	 * Getters return stored values unchanged, null when unset.
	 */
	public String getRecordId() {
		return recordId;
	}

	public String getVisitTime() {
		return visitTime;
	}

	public String getWorkPlan() {
		return workPlan;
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

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}

	public void setWorkPlan(String workPlan) {
		this.workPlan = workPlan;
	}

}
