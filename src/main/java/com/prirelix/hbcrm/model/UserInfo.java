/*
 * Carries a login id, password and device type as strings, all set by the only constructor and
 * changeable afterwards through setters.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * @Title: UserInfo.java
 * @Package com.prirelix.hbcrm.model
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = -7134754684024438359L;
    private String userLoginId;
    private String userPwd;
    private String deviceType;

    public UserInfo(String userLoginId, String userPwd, String deviceType) {
        super();
        this.userLoginId = userLoginId;
        this.userPwd = userPwd;
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * The getter and setter are named userName while the field is userLoginId, so code working
     * through accessors sees a property called userName.
     */
    public String getUserName() {
        return userLoginId;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserName(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

}
