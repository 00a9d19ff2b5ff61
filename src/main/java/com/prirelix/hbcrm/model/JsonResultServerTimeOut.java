/*
 * A JsonResult built from two empty strings and "90001", the code showResponseError maps to the
 * server-timeout toast.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

public final class JsonResultServerTimeOut extends JsonResult implements Serializable {

	private static final long serialVersionUID = 2588005300529418380L;

	public JsonResultServerTimeOut() {
		super("", "", "90001");
	}
	
}
