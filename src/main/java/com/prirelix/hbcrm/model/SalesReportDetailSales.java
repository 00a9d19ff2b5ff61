/*
 * Has the same shape as the customer report: an overall total kept as text and a list of
 * SalesDetailSales rows, both null until set, with the list stored and returned by reference
 * rather than copied.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Package com.prirelix.hbcrm.model
 */
public class SalesReportDetailSales implements Serializable {

    private static final long serialVersionUID = 8574184586542215479L;
    private String allTotal;
    private ArrayList<SalesDetailSales> returnList;

    public String getAllTotal() {
        return allTotal;
    }

    public ArrayList<SalesDetailSales> getReturnList() {
        return returnList;
    }

    public void setAllTotal(String allTotal) {
        this.allTotal = allTotal;
    }

    public void setReturnList(ArrayList<SalesDetailSales> returnList) {
        this.returnList = returnList;
    }

}
