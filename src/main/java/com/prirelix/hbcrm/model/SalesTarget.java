/*
 * Holds a year target and four quarter targets, all as strings, filled through setters and read
 * back unchanged; nothing here checks that the quarter values add up to the year value or parses
 * any of them as numbers.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * @Title: SalesTarget.java
 * @Package com.prirelix.hbcrm.model
 */
public class SalesTarget implements Serializable {

    private static final long serialVersionUID = 6030611364448633846L;
    private String actualYearTarget;
    /**
     * The Quanter spelling is part of every getter and setter name, so any code or mapping that
     * reaches these properties by name must use it exactly as written.
     */
    private String actualQuanterOneTarget;
    private String actualQuanterTwoTarget;
    private String actualQuanterThreeTarget;
    private String actualQuanterFourTarget;

    public String getActualQuanterFourTarget() {
        return actualQuanterFourTarget;
    }

    public String getActualQuanterOneTarget() {
        return actualQuanterOneTarget;
    }

    public String getActualQuanterThreeTarget() {
        return actualQuanterThreeTarget;
    }

    public String getActualQuanterTwoTarget() {
        return actualQuanterTwoTarget;
    }

    public String getActualYearTarget() {
        return actualYearTarget;
    }

    public void setActualQuanterFourTarget(String actualQuanterFourTarget) {
        this.actualQuanterFourTarget = actualQuanterFourTarget;
    }

    public void setActualQuanterOneTarget(String actualQuanterOneTarget) {
        this.actualQuanterOneTarget = actualQuanterOneTarget;
    }

    public void setActualQuanterThreeTarget(String actualQuanterThreeTarget) {
        this.actualQuanterThreeTarget = actualQuanterThreeTarget;
    }

    public void setActualQuanterTwoTarget(String actualQuanterTwoTarget) {
        this.actualQuanterTwoTarget = actualQuanterTwoTarget;
    }

    public void setActualYearTarget(String actualYearTarget) {
        this.actualYearTarget = actualYearTarget;
    }

    @Override
    public String toString() {
        // Prints the year target first, then quarters one through four, regardless of the order
        // the accessors are declared in; unset values appear as null.
        return "SalesTarget [actualYearTarget=" + actualYearTarget
                + ", actualQuanterOneTarget=" + actualQuanterOneTarget
                + ", actualQuanterTwoTarget=" + actualQuanterTwoTarget
                + ", actualQuanterThreeTarget=" + actualQuanterThreeTarget
                + ", actualQuanterFourTarget=" + actualQuanterFourTarget + "]";
    }

}
