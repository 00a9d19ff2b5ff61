/*
 * A JsonResult built from two empty strings and "90004", the code showResponseError maps to the
 * parse-error toast.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public final class JsonResultParseError extends JsonResult implements Serializable {

	private static final long serialVersionUID = -2981074134383275511L;

	public JsonResultParseError() {
		super("", "", "90004");
	}
	
}
