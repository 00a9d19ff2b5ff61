/*
 * Holds state shared across activities for the whole process: the login name and token, the party
 * role, the customer outlines and three flags. Activities reach it by casting getApplication().
 * The getters and setters store and return the given objects as they are, so callers share the
 * same list. onCreate sets up the global image loader.
 */
package com.prirelix.hbcrm.activities;

import android.app.Application;

import com.prirelix.hbcrm.model.CustomerOutline;
import com.prirelix.hbcrm.model.PartyRole;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class HBApplication extends Application {
    /**
     * The flags start false and change only through their setters.
     */
    private boolean customizeReloadNeeded = false;

    private boolean syncPending = false;

    private boolean notifyEnabled = false;

    /**
     * Null until setCustomerOutlines runs; CustomerListActivity sorts the list returned by the
     * getter in place, which reorders this stored list too.
     */
    private ArrayList<CustomerOutline> customerOutlines;

    private String loginName;

    private String loginToken;

    private PartyRole partyRole;

    public PartyRole getPartyRole() {
        return partyRole;
    }

    public void setPartyRole(PartyRole partyRole) {
        this.partyRole = partyRole;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setCustomerOutlines(ArrayList<CustomerOutline> customerOutlines) {
        this.customerOutlines = customerOutlines;
    }

    public void setCustomizeReloadNeeded(boolean customizeReloadNeeded) {
        this.customizeReloadNeeded = customizeReloadNeeded;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setSyncPending(boolean syncPending) {
        this.syncPending = syncPending;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<CustomerOutline> getCustomerOutlines() {
        return customerOutlines;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public boolean isCustomizeReloadNeeded() {
        return customizeReloadNeeded;
    }

    public boolean isSyncPending() {
        return syncPending;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Application.onCreate runs before any activity is created, so the ImageLoader singleton
        // is set up before activities use it.
        ImageLoaderConfiguration defaultConfig = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(defaultConfig);
    }
}
