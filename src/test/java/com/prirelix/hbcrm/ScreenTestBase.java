/*
 * Base class for Robolectric screen tests. Before each test it starts a new CrmServer and
 * publishes its address in the hbcrm.baseUrl system property, and after each test it stops the
 * server and clears the property. Robolectric only records the screens an activity asks to start.
 * The helpers next, returnResult, openPicker and pickDate therefore build those screens and
 * deliver their results themselves, and waitFor idles the main looper against a real-time deadline
 * while the app's background work finishes. serverPost logs in over plain HTTP and reuses that
 * session, so a test can check the server's state without going through the UI.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirelix.hbcrm.activities.CustomerListActivity;
import com.prirelix.hbcrm.activities.CustomizeItemsEditActivity;
import com.prirelix.hbcrm.activities.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import crmserver.CrmServer;

/**
 * Runs the app's screens under Robolectric against a fresh server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    /**
     * Assigned fresh in startServer before every test; both the app, through the property, and
     * serverPost reach it by its baseUrl.
     */
    protected CrmServer server;

    @Before
    public void startServer() {
        server = CrmServer.start(0);
        // Set before the test body builds any screen, so a screen built afterwards sees this
        // server's address.
        System.setProperty("hbcrm.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the address of a stopped server does not carry into the next test run in the
        // same JVM.
        System.clearProperty("hbcrm.baseUrl");
    }

    /** Idles the main looper until the condition holds, while the app's background tasks run. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The 15-second deadline is host wall-clock time, not Robolectric's clock: idling advances
        // only the looper's clock, while the app's background threads need real time to finish.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // a little of the host's time passes too, so that drawing frames come
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            // The condition is checked only after an idle, so even a condition that already holds
            // costs one 10 ms idle.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which is what ends the loop when time runs out.
                fail("timed out waiting for " + what);
            }
            try {
                // The real sleep gives background threads time to post their results between
                // idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity to start another screen and starts that screen as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A one-element array, because the lambda cannot assign a local; getNextStartedActivity
        // takes the intent off the queue, so the first non-null one is kept here.
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Intents come off the queue in order, so a screen started earlier than the expected one
        // fails this check.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // setup runs the new screen through create, start and resume with the captured intent, as
        // the system would.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Hands a result back to the screen that asked for it, as the system does when the other finishes. */
    protected static void returnResult(Activity asker, Activity answerer) {
        // Takes the oldest pending for-result request; the answerer must already have called
        // setResult, because its code and data are read here and passed to the asker's
        // onActivityResult.
        Intent request = shadowOf(asker).getNextStartedActivityForResult().intent;
        assertNotNull(request);
        shadowOf(asker).receiveResult(request, shadowOf(answerer).getResultCode(), shadowOf(answerer).getResultIntent());
    }

    /** Opens the customer picker the activity asked for (request 7; a fragment's request carries its index above). */
    protected static CustomerListActivity openPicker(Activity from) {
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        // Only the low 16 bits are compared; for example, a fragment's request arriving as 0x10007
        // still matches 7.
        assertEquals(7, request.requestCode & 0xffff);
        shadowOf(from).getNextStartedActivity(); // the host starts it: it leaves the queue of screens to start
        // The request was only peeked, so the picker is built from the same intent the activity
        // sent.
        return Robolectric.buildActivity(CustomerListActivity.class, request.intent).setup().get();
    }

    /** Taps the picker's row of the customer named. */
    protected static void pickCustomer(CustomerListActivity picker, String name) {
        ListView customers = picker.findViewById(R.id.lv_customers);
        for (int i = 0; i < customers.getAdapter().getCount(); i++) {
            // Each row is inflated afresh through getView, so rows that are off screen are found
            // too; contains works on whole texts, so the name must equal one TextView's full text.
            if (texts(customers.getAdapter().getView(i, null, customers)).contains(name)) {
                // With a null view and id 0, this still calls the list's item click listener with
                // position i.
                customers.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError(name + " not in the picker");
    }

    /** Picks a day some days back in the date picker the row opens. */
    protected static void pickDate(Activity form, int row, int daysAgo) {
        // Clicking the row must start CustomizeItemsEditActivity, or next fails.
        click(form, row);
        CustomizeItemsEditActivity picker = next(form, CustomizeItemsEditActivity.class);
        Calendar day = Calendar.getInstance();
        // Calendar.add crosses month and year ends; daysAgo 0 is today in the host's time zone.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePicker) picker.findViewById(R.id.datePicker1)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker, R.id.btn_done);
        // Done has set the picker's result, which returnResult hands back to the form.
        returnResult(form, picker);
    }

    /** Asks the stand-in directly, logged in as the salesman. */
    protected String serverPost(String path, String body) throws IOException {
        // Logs in again on every call; if the reply has no sessionId, replaceAll finds no match
        // and the whole reply becomes the cookie value.
        String login = call("login/userLogin", "{\"username\":\"sales01\",\"password\":\"123456\"}", null);
        return call(path, body, login.replaceAll("(?s).*\"sessionId\":\"([^\"]+)\".*", "$1"));
    }

    private String call(String path, String body, String session) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // For the login call the session is null, so the header sent is JSESSIONID=null.
        c.setRequestProperty("Cookie", "JSESSIONID=" + session);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection throws an IOException here on an error status, so a failed call
        // surfaces as an exception rather than a body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** This device has wifi and no cellular radio (no mobile NetworkInfo); takes it off wifi or back on. */
    protected static void wifi(boolean on) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is cleared on every call, so wifi is the only network the app can see.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Wifi stays available but is disconnected when off, so a check of isConnected gives
        // false.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    protected static Activity login(String user, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_user_name, user);
        type(login, R.id.et_user_psw, password);
        // The login request may still be running when this returns; callers wait with waitFor,
        // next or waitForToast.
        click(login, R.id.btn_login);
        return login;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Focuses the view; the host's part is to report it as the activity's current focus. */
    protected static void focus(Activity activity, View view) {
        view.requestFocus();
        shadowOf(activity).setCurrentFocus(view);
    }

    protected static String text(Activity activity, int id) {
        // The id must name a TextView or a subclass such as EditText or Button, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void waitForToast(String text) {
        // The latest toast's text is null when no toast has shown; equals then gives false and the
        // wait goes on.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        // Both INVISIBLE and GONE return here, which drops the whole subtree, because children are
        // visited only below a visible parent.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped, so blank fields add nothing; EditText and Button count as
        // TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first, in child order, so a parent's own text comes before its children's
                // texts.
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
