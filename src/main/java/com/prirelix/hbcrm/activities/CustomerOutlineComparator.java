/*
 * Orders customer outlines so that entries whose pinyin head character is a single ASCII letter
 * come before all others. Within each group, entries are sorted by full pinyin, ignoring case.
 */
package com.prirelix.hbcrm.activities;

import com.prirelix.hbcrm.model.CustomerOutline;

import java.util.Comparator;

class CustomerOutlineComparator implements Comparator {

	
	public int compareOutlines(CustomerOutline lhs, CustomerOutline rhs) {
		
		// matches needs the whole string to be one letter. For example, head "A" against "#" gives
		// -1, and "#" against "A" gives 1.
		if(lhs.getPinyinHeadChar().matches("[a-zA-Z]") &&
				!rhs.getPinyinHeadChar().matches("[a-zA-Z]")){
			return -1;
		}else if(!lhs.getPinyinHeadChar().matches("[a-zA-Z]") &&
				rhs.getPinyinHeadChar().matches("[a-zA-Z]")){
			return 1;
		}else{
			return lhs.getPinyin().compareToIgnoreCase(rhs.getPinyin());
		}
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		// This is a raw Comparator, so any element that is not a CustomerOutline throws
		// ClassCastException here.
		return compareOutlines((CustomerOutline) lhs, (CustomerOutline) rhs);
	}
	
	/** activity */
	final CustomerListActivity activity;
	
	/**
	 * con
	 * 
	 * @param act
	 *            act
	 */
	CustomerOutlineComparator(CustomerListActivity act) {
		activity = act;
	}
}
