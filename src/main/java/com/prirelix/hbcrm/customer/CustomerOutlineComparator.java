/*
 * Orders customer outlines for grouping. Head chars that are a single Latin letter come first, and
 * ties within each class are broken by case-insensitive pinyin.
 */
package com.prirelix.hbcrm.customer;

import com.prirelix.hbcrm.model.CustomerOutline;

import java.util.Comparator;

class CustomerOutlineComparator implements Comparator {

	final CustomerListFragment owner;

	CustomerOutlineComparator(CustomerListFragment owner) {
		this.owner = owner;
	}

	// Latin head chars sort before all others, then by pinyin
	public int compareOutlines(CustomerOutline a, CustomerOutline b) {
		// For example, a customer with head char z sorts before one with head #, whatever their
		// pinyin.
		if (a.getPinyinHeadChar().matches("[a-zA-Z]")
				&& !b.getPinyinHeadChar().matches("[a-zA-Z]")) {
			return -1;
		}
		if (!a.getPinyinHeadChar().matches("[a-zA-Z]")
				&& b.getPinyinHeadChar().matches("[a-zA-Z]")) {
			return 1;
		}
		return a.getPinyin().compareToIgnoreCase(b.getPinyin());
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareOutlines((CustomerOutline) lhs, (CustomerOutline) rhs);
	}
}
