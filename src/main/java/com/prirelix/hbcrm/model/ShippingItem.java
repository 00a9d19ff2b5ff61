/*
 * Describes one shipped line: product name, a specification description, a sales id and a
 * quantity, all as strings and null until set.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * @Package com.prirelix.hbcrm.model
 */
public class ShippingItem implements Serializable {

    private static final long serialVersionUID = -8712690136399272008L;
    private String productName;
    private String specificationDescription;
    private String salesId;
    private String quantity;

    /**
     * The accessor pair is named description while the field is specificationDescription, so
     * bean-style tools that go through getters and setters see a property called description.
     */
    public String getDescription() {
        return specificationDescription;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setDescription(String specificationDescription) {
        this.specificationDescription = specificationDescription;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

}
