/*
 * Holds one reply flag; no code here sets it, so it is false until it is filled from outside.
 */
package com.prirelix.hbcrm.model;

/**
 * Reply of the login id check: flag is true when the id is still free.
 */
public class CheckNameResult {

	private boolean flag;

	public boolean isFlag() {
		return flag;
	}

}
