/*
 * Carries one sales order as plain text fields plus a list of item strings, built in one step by
 * the only constructor and read back through getters. Every field is a String except itemList, and
 * no value is checked, parsed or defaulted here, so nulls and empty strings pass straight through
 * to whatever reads the getters. Because the class implements Serializable, an order can be
 * written out whole, including the item list it holds.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Title: SalesOrder.java
 * @Package com.prirelix.hbcrm.model
 */
public class SalesOrder implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances written with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8438446123323101366L;
    /**
     * Holds the caller's list object itself, not a copy, so later changes to that list show up in
     * this order.
     */
    private ArrayList<String> itemList;
    private String createdBy;
    private String partyId;
    private String roleTypeId;
    private String customerName;
    private String shoppingAddress;
    private String postalCode;
    private String askForName;
    private String telecomNumber;
    /**
     * Kept as text rather than a boolean, so callers compare whatever string was passed in.
     */
    private String isInvoiceNeed;
    private String invoiceType;
    private String invoiceTitle;
    private String shoppingListId;
    private String memo;

    /**
     * This is the only constructor, so every order must be built with all fourteen values at once.
     * Arguments are stored in the same order as the parameter list, and since most are Strings,
     * swapping two of them compiles without error.
     */
    public SalesOrder(ArrayList<String> itemList, String createdBy,
                      String partyId, String roleTypeId, String customerName,
                      String shoppingAddress, String postalCode, String askForName,
                      String telecomNumber, String isInvoiceNeed,
                      String invoiceType, String invoiceTitle,
                      String shoppingListId, String memo) {
        super();
        this.itemList = itemList;
        this.createdBy = createdBy;
        this.partyId = partyId;
        this.roleTypeId = roleTypeId;
        this.customerName = customerName;
        this.shoppingAddress = shoppingAddress;
        this.postalCode = postalCode;
        this.askForName = askForName;
        this.telecomNumber = telecomNumber;
        this.isInvoiceNeed = isInvoiceNeed;
        this.invoiceType = invoiceType;
        this.invoiceTitle = invoiceTitle;
        this.shoppingListId = shoppingListId;
        this.memo = memo;
    }

    public String getAskForName() {
        return askForName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getIsInvoiceNeed() {
        return isInvoiceNeed;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this order.
     */
    public ArrayList<String> getItemList() {
        return itemList;
    }

    public String getMemo() {
        return memo;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRoleTypeId() {
        return roleTypeId;
    }

    public String getShoppingAddress() {
        return shoppingAddress;
    }

    public String getShoppingListId() {
        return shoppingListId;
    }

    public String getTelecomNumber() {
        return telecomNumber;
    }

    public void setAskForName(String askForName) {
        this.askForName = askForName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsInvoiceNeed(String isInvoiceNeed) {
        this.isInvoiceNeed = isInvoiceNeed;
    }

    /**
     * Replaces the list reference; the previous list is neither cleared nor copied.
     */
    public void setItemList(ArrayList<String> itemList) {
        this.itemList = itemList;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRoleTypeId(String roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public void setShoppingAddress(String shoppingAddress) {
        this.shoppingAddress = shoppingAddress;
    }

    public void setShoppingListId(String shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public void setTelecomNumber(String telecomNumber) {
        this.telecomNumber = telecomNumber;
    }

}
