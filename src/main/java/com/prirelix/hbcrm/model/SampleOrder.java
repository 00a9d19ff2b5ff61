/*
 * Describes one sample order: customer and contact details, the product, agreement and sales ids,
 * and a weight and quantity, all kept as strings. There are two constructors. The empty one leaves
 * every field null, while the full one fills thirteen fields from its arguments and sets
 * weightUomId itself, so the unit field depends on which constructor built the object. Setters can
 * overwrite any field afterwards, the unit included.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * @Title: SampleOrder.java
 * @Package com.prirelix.hbcrm.model
 */
public class SampleOrder implements Serializable {

    private static final long serialVersionUID = -5899167622666801622L;
    private String partyId;
    private String createdBy;
    private String roleTypeId;
    private String customerName;
    private String address;
    private String askForName;
    private String contactNumber;
    private String memo;
    private String productId;
    private String agreementId;
    private String salesId;
    /**
     * Weight and quantity are text, so any number check or conversion happens in the code that
     * reads them.
     */
    private String weight;
    private String quantity;
    /**
     * This is not a constructor parameter: the full constructor sets it, while the empty one
     * leaves it null until setWeightUomId runs.
     */
    private String weightUomId;

    /**
     * Leaves every field null, weightUomId included, so the object is filled only through setters.
     */
    public SampleOrder() {
        super();
    }

    /**
     * Arguments map one to one onto fields in parameter order; since all thirteen are Strings, a
     * swapped pair compiles silently.
     */
    public SampleOrder(String partyId, String createdBy, String roleTypeId,
                       String customerName, String address, String askForName,
                       String contactNumber, String memo, String productId,
                       String agreementId, String salesId, String weight,
                       String quantity) {
        super();
        this.partyId = partyId;
        this.createdBy = createdBy;
        this.roleTypeId = roleTypeId;
        this.customerName = customerName;
        this.address = address;
        this.askForName = askForName;
        this.contactNumber = contactNumber;
        this.memo = memo;
        this.productId = productId;
        this.agreementId = agreementId;
        this.salesId = salesId;
        this.weight = weight;
        this.quantity = quantity;
        // On this path it is always the constant "WT_g", whatever weight is passed; a different
        // unit needs setWeightUomId afterwards.
        weightUomId = "WT_g";
    }

    public String getAddress() {
        return address;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public String getAskForName() {
        return askForName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMemo() {
        return memo;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRoleTypeId() {
        return roleTypeId;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Returns null for an object built with the empty constructor unless setWeightUomId has run.
     */
    public String getWeightUomId() {
        return weightUomId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public void setAskForName(String askForName) {
        this.askForName = askForName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRoleTypeId(String roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightUomId(String weightUomId) {
        this.weightUomId = weightUomId;
    }

}
