/*
 * Drives the login screen against the server that the tests talk to. A salesman and a customer
 * each land on their own tab activity, and the application then holds their party role, login name
 * and token. A wrong password, an unknown user, Wi-Fi turned off and a stopped server each leave
 * the login screen open and show their own toast.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.prirelix.hbcrm.activities.CustomerTabsActivity;
import com.prirelix.hbcrm.activities.HBApplication;
import com.prirelix.hbcrm.activities.SalesmanTabsActivity;
import com.prirelix.hbcrm.customer.CategoryFragment;
import com.prirelix.hbcrm.customer.CustomerListFragment;

import org.junit.Test;

public class LoginTest extends ScreenTestBase {

    @Test
    public void salesmanLoginOpensSalesmanTabs() {
        SalesmanTabsActivity tabs = next(login("sales01", "123456"), SalesmanTabsActivity.class);
        HBApplication app = (HBApplication) tabs.getApplication();
        assertEquals("SM001", app.getPartyRole().getPartyId());
        assertTrue(app.getPartyRole().getRoleTypeId().contains("SALES"));
        assertEquals("sales01", app.getLoginName());
        assertNotNull(app.getLoginToken());
        // The salesman's tabs must have built the sales-management tab from CustomerListFragment,
        // not only started the activity.
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("tabSalesManagement") instanceof CustomerListFragment);
    }

    @Test
    public void customerLoginOpensCustomerTabs() {
        CustomerTabsActivity tabs = next(login("cust01", "123456"), CustomerTabsActivity.class);
        assertEquals("C001", ((HBApplication) tabs.getApplication()).getPartyRole().getPartyId());
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("tabCustomerCategory") instanceof CategoryFragment);
    }

    @Test
    public void wrongPasswordAndUnknownUserShowTheirMessages() {
        Activity login = login("cust01", "wrong");
        waitForToast(login.getString(R.string.msg_psw_incorrect));
        // A failed login leaves the user-name field enabled and starts no activity, so the user
        // can correct the entry and try again.
        assertTrue(login.findViewById(R.id.et_user_name).isEnabled());
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        // Only the user name changes on the same screen, while the password typed before stays in
        // its field; the message switches to user-not-found.
        type(login, R.id.et_user_name, "nobody");
        click(login, R.id.btn_login);
        waitForToast(login.getString(R.string.msg_user_not_exist));
    }

    @Test
    public void aWifiOnlyDeviceOffWifiShowsNoNetwork() {
        // Turning Wi-Fi off leaves this device with no network, so login must stop at the
        // no-network toast with the screen still open.
        wifi(false);
        Activity login = login("cust01", "123456");
        waitForToast(login.getString(R.string.msg_no_network));
        assertFalse(login.isFinishing());
    }

    @Test
    public void closedServerShowsServerDataErrorAndTheScreenStaysUsable() {
        server.stop();
        Activity login = login("cust01", "123456");
        waitForToast(login.getString(R.string.msg_server_data_error));
        assertTrue(login.findViewById(R.id.et_user_psw).isEnabled());
        assertFalse(login.isFinishing());
        // Runs the main looper's queued tasks, so any work posted after the failure also finishes
        // inside the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
