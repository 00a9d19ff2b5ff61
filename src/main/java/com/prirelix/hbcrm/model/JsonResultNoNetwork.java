/*
 * A JsonResult built from two empty strings and "90003", the code showResponseError maps to the
 * no-network toast.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public final class JsonResultNoNetwork extends JsonResult implements Serializable {

	private static final long serialVersionUID = 3961575291966166748L;

	public JsonResultNoNetwork() {
		super("", "", "90003");
	}
	
}
