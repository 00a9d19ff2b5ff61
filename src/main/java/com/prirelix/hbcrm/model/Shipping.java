/*
 * Holds one shipment's carrier name, tracking number, contact number and creation stamp as
 * strings, together with the list of ShippingItem entries it carries. Every field starts null and
 * is set only through setters. The item list is stored and returned as the same object, so changes
 * made through the getter's result alter this shipment.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Shipping implements Serializable {
    private static final long serialVersionUID = -4410956294975980581L;
    private String logisticsCompany;
    private String trackingNo;
    private String contactNumber;
    /**
     * Kept as a string, so no date parsing or time zone handling happens here.
     */
    private String createdStamp;
    private ArrayList<ShippingItem> shippingItemLists;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCreatedStamp() {
        return createdStamp;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public ArrayList<ShippingItem> getShippingItemLists() {
        return shippingItemLists;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCreatedStamp(String createdStamp) {
        this.createdStamp = createdStamp;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setShippingItemLists(ArrayList<ShippingItem> shippingItemLists) {
        this.shippingItemLists = shippingItemLists;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

}
