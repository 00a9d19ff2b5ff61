/*
 * Holds one visit record's id, group name, visit time and discussion text, all strings and null
 * until set; visitTime is text, so no date parsing happens here.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * @Title: VisitRecord.java
 * @Package com.prirelix.hbcrm.model
 */
public class VisitRecord implements Serializable {
    private static final long serialVersionUID = 1902504426739158131L;
    private String recordId;
    private String groupName;
    private String visitTime;
    private String discussContent;

    /**
     * Named contents while the field is discussContent, so accessor-based tools see a property
     * called contents.
     */
    public String getContents() {
        return discussContent;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setContents(String discussContent) {
        this.discussContent = discussContent;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }


}
