/*
 * Pairs an overall total, held as a string, with a list of SalesDetailCustomer rows; both stay
 * null until their setters run, since no constructor fills them, and the list is stored and
 * returned by reference.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Package com.prirelix.hbcrm.model
 */
public class SalesReportDetailCustomer implements Serializable {

    private static final long serialVersionUID = 6532082015805327255L;
    private String allTotal;
    private ArrayList<SalesDetailCustomer> returnList;

    public String getAllTotal() {
        return allTotal;
    }


    public ArrayList<SalesDetailCustomer> getReturnList() {
        return returnList;
    }


    public void setAllTotal(String allTotal) {
        this.allTotal = allTotal;
    }


    public void setReturnList(ArrayList<SalesDetailCustomer> returnList) {
        this.returnList = returnList;
    }

}
