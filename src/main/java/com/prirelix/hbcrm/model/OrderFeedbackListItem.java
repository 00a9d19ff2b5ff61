/*
 * Feedback entry that adds a creation timestamp, kept as an unparsed string, to the three
 * inherited OrderFeedback fields.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class OrderFeedbackListItem extends OrderFeedback implements
		Serializable {

	private static final long serialVersionUID = 3538852484958511168L;
	
	private String createdStamp;

	public String getCreatedStamp() {
		return createdStamp;
	}

	public void setCreatedStamp(String createdStamp) {
		this.createdStamp = createdStamp;
	}
}
