package com.prirelix.hbcrm.model;

import java.io.Serializable;

public class PerchursedItem implements Serializable {

	private static final long serialVersionUID = 7920349236810280032L;
	
	/**
	 * The shopping list item id is required at creation, since there is no no-arg constructor.
	 */
	public PerchursedItem(String shoppingListItemSeqId) {
		super();
		this.shoppingListItemSeqId = shoppingListItemSeqId;
	}
	private String shoppingListItemSeqId;
	public String getShoppingListItemSeqId() {
		return shoppingListItemSeqId;
	}
	public void setShoppingListItemSeqId(String shoppingListItemSeqId) {
		this.shoppingListItemSeqId = shoppingListItemSeqId;
	}

}
