/*
 * Pairs an enumeration id with its description text, both strings and null until set; the object
 * does no lookup of its own and only carries the pair.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * @Title: Specification.java
 * @Package com.prirelix.hbcrm.model
 */
public class Specification implements Serializable {
    private static final long serialVersionUID = 1705292400897588527L;
    private String enumId;
    private String enumDescription;

    public String getEnumDescription() {
        return enumDescription;
    }

    public String getEnumId() {
        return enumId;
    }

    public void setEnumDescription(String enumDescription) {
        this.enumDescription = enumDescription;
    }

    public void setEnumId(String enumId) {
        this.enumId = enumId;
    }


}
