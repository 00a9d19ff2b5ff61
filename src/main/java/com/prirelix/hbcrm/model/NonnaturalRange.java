/*
 * Fixed set of price-range buckets, listed from the lowest band up to the open-ended top one. Each
 * constant carries a display label that getRange returns unchanged.
 */
package com.prirelix.hbcrm.model;

public enum NonnaturalRange {
	// 0 - 60
	NONNATURAL_RANGE_A("0-60"),
	// 61 - 90
	NONNATURAL_RANGE_B("61-90"),
	// 91 - 120
	NONNATURAL_RANGE_C("91-120"),
	// 121 - 150
	NONNATURAL_RANGE_D("121-150"),
	// 151 - 200
	NONNATURAL_RANGE_E("151-200"),
	// > 200
	NONNATURAL_RANGE_F("200以上");

	private final String range;

	private NonnaturalRange(String range) {
		this.range = range;
	}

	public String getRange() {
		return range;
	}
}
