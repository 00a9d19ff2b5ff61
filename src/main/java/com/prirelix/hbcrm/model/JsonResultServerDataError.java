/*
 * A JsonResult built from two empty strings and "90002", the code showResponseError maps to the
 * server-data-error toast.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public final class JsonResultServerDataError extends JsonResult implements Serializable {


	private static final long serialVersionUID = 5886182849362196167L;

	public JsonResultServerDataError() {
		super("", "", "90002");
	}
	
}
