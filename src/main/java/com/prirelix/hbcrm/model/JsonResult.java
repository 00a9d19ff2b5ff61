/*
 * Serialises itself with Gson under its field names. By default Gson leaves out null fields, so a
 * reply without an error has no errorMessage key.
 */
package com.prirelix.hbcrm.model;

import com.google.gson.Gson;

/**
 * A reply envelope made on the client, in the shape the server sends: "code", "data" and
 * "errorMessage".
 */
public class JsonResult {

	private String data;
	private String errorMessage;
	private String code;

	public JsonResult(String data, String errorMessage, String code) {
		this.data = data;
		this.errorMessage = errorMessage;
		this.code = code;
	}

	public String toJson() {
		return new Gson().toJson(this);
	}

}
