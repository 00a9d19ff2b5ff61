/*
 * Three constants, each holding a fixed range label that getRange returns; the third has no upper
 * bound.
 */
package com.prirelix.hbcrm.model;

public enum NaturalRange {

	NATURAL_RANGE_A("300-450"),
	NATURAL_RANGE_B("450-600"),
	NATURAL_RANGE_C("600以上"),
	;

	private final String range;
	
	NaturalRange(String range) {
		this.range = range;
	}
	
	public String getRange() {
		return range;
	}

}
