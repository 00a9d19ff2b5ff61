/*
 * Holds four report totals as strings, for the same month, last month, last quarter and overall,
 * each null until its setter runs; no arithmetic, parsing or formatting is done on them here.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * @Title: SalesReportTotal.java
 */
public class SalesReportTotal implements Serializable {

    private static final long serialVersionUID = -7720161784038990784L;
    private String sameMonthTotal;
    private String lastMonthTotal;
    private String lastQuarterTotal;
    private String allTotal;

    public String getAllTotal() {
        return allTotal;
    }

    public String getLastMonthTotal() {
        return lastMonthTotal;
    }

    public String getLastQuarterTotal() {
        return lastQuarterTotal;
    }

    public String getSameMonthTotal() {
        return sameMonthTotal;
    }

    public void setAllTotal(String allTotal) {
        this.allTotal = allTotal;
    }

    public void setLastMonthTotal(String lastMonthTotal) {
        this.lastMonthTotal = lastMonthTotal;
    }

    public void setLastQuarterTotal(String lastQuarterTotal) {
        this.lastQuarterTotal = lastQuarterTotal;
    }

    public void setSameMonthTotal(String sameMonthTotal) {
        this.sameMonthTotal = sameMonthTotal;
    }

    @Override
    public String toString() {
        // Lists the four fields in declaration order, and string concatenation prints null for any
        // total not yet set. For example, with only allTotal set to 12 the result is
        // "SalesReportTotal [sameMonthTotal=null, lastMonthTotal=null, lastQuarterTotal=null,
        // allTotal=12]".
        return "SalesReportTotal [sameMonthTotal=" + sameMonthTotal
                + ", lastMonthTotal=" + lastMonthTotal
                + ", lastQuarterTotal=" + lastQuarterTotal + ", allTotal="
                + allTotal + "]";
    }

}
