/*
 * Models one cart line: product name and image, prices held as text, list and sequence ids, a
 * checked flag and an int quantity. It also remembers in quantityOriginal the first nonzero
 * quantity that getQuantity reports, so both that starting value and the current quantity can be
 * read later.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * @Package com.prirelix.hbcrm.model
 */
public class ShoppingCartItem implements Serializable {
    private static final long serialVersionUID = 8383402025746863091L;
    private String largeImageUrl; // 产品图片url
    private String productName;// 产品名称
    private String promotionPrice;
    private String shoppingListId;
    private String shoppingListItemSeqId;
    private String salesId;
    /**
     * Exposed through isChecked and setChecked, so bean-style tools see a boolean property named
     * checked.
     */
    private boolean isChecked;
    private String specificationId;
    private String enumerationDescription;
    private int quantity;
    private String itemProductPrice;

    /**
     * Has no setter; it starts at 0 and is filled only as a side effect of getQuantity.
     */
    private int quantityOriginal;

    public String getEnumerationDescription() {
        return enumerationDescription;
    }

    public String getItemProductPrice() {
        return itemProductPrice;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    /**
     * On each call, if no original is stored yet, this copies the current quantity into
     * quantityOriginal. For example, setQuantity(3) then getQuantity returns 3 and stores 3; after
     * setQuantity(5), getQuantity returns 5 while getQuantityOriginal stays 3. If quantity is
     * still 0 on the first read, nothing is stored, and a later read captures the value instead.
     */
    public int getQuantity() {
        if (quantityOriginal == 0) {
            quantityOriginal = quantity;
        }
        return quantity;
    }

    /**
     * Returns 0 until getQuantity has run at least once with a nonzero quantity.
     */
    public int getQuantityOriginal() {
        return quantityOriginal;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getShoppingListId() {
        return shoppingListId;
    }

    public String getShoppingListItemSeqId() {
        return shoppingListItemSeqId;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setEnumerationDescription(String enumerationDescription) {
        this.enumerationDescription = enumerationDescription;
    }

    public void setItemProductPrice(String itemProductPrice) {
        this.itemProductPrice = itemProductPrice;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setShoppingListId(String shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public void setShoppingListItemSeqId(String shoppingListItemSeqId) {
        this.shoppingListItemSeqId = shoppingListItemSeqId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }


}
