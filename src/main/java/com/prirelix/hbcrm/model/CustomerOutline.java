/*
 * Holds a customer's group name, party id and a boolean flag. On first request it derives the
 * name's full pinyin and initial through StringUtils, then caches them.
 */
package com.prirelix.hbcrm.model;

import com.prirelix.hbcrm.common.StringUtils;

import java.io.Serializable;

/**
 * 客户综述视图中的客户名称
 * 
 * @ClassName: CustomerOutline
 */
public class CustomerOutline implements Serializable {
	public String getGroupName() {
		return groupName;
	}

	public String getPartyId() {
		return partyId;
	}

	/**
	 * Computed on the first call and cached; a later setGroupName does not reset it, so the cached
	 * value keeps the earlier name's pinyin until setPinyin(null) forces a recompute.
	 */
	public String getPinyin() {
		if (pinyin == null) {
			pinyin = StringUtils.toPinyin(groupName);
		}
		return pinyin;
	}

	/**
	 * Same caching as getPinyin, using StringUtils.getInitial.
	 */
	public String getPinyinHeadChar() {
		if (pinyinHeadChar == null) {
			pinyinHeadChar = StringUtils.getInitial(groupName);
		}
		return pinyinHeadChar;
	}

	public boolean isIndex() {
		return isIndex;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setIndex(boolean isIndex) {
		this.isIndex = isIndex;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setPinyinHeadChar(String pinyinHeadChar) {
		this.pinyinHeadChar = pinyinHeadChar;
	}

	private static final long serialVersionUID = -5807997998788384201L;

	private String groupName;
	private String partyId;
	private String pinyin;

	private String pinyinHeadChar;

	private boolean isIndex;

	/**
	 * partyId stays null with this constructor.
	 */
	public CustomerOutline(String groupName) {
		super();
		this.groupName = groupName;
	}

	public CustomerOutline(String groupName, String partyId) {
		super();
		this.groupName = groupName;
		this.partyId = partyId;
	}

}
