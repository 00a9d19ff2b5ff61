/*
 * Tests the splash and login screens in isolation with Robolectric. They cover the splash's
 * delayed hand-off to login, that the delay is dropped when the user leaves early, the login
 * form's empty-field messages and the two-step back exit. Time is advanced by idling the main
 * looper, not by waiting.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.prirelix.hbcrm.activities.LoginActivity;
import com.prirelix.hbcrm.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * This class does not extend the shared screen base, so each test builds its activity straight
 * through Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void splashOpensLoginAfterItsDelay() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Nothing starts before the delay runs out.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Idling the main looper for two seconds runs the delayed task that opens login and
        // finishes the splash.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        // The activity is taken down to destroyed before the clock moves, so the later idle checks
        // that the pending start was dropped.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void emptyNameOrPasswordShowsItsMessageAndSendsNothing() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        EditText name = login.findViewById(R.id.et_user_name);
        login.findViewById(R.id.btn_login).performClick();
        // With both fields empty, only the name message appears, so the name is checked before the
        // password.
        assertEquals(login.getString(R.string.msg_name_empty), ShadowToast.getTextOfLatestToast());

        name.setText("someone");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.msg_password_empty), ShadowToast.getTextOfLatestToast());
        // a started login disables the inputs until its reply
        assertTrue(name.isEnabled());
    }

    @Test
    public void backTwiceLeavesTheFirstOnlyWarns() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // The first back shows a warning toast but does not finish; only the second back finishes
        // the activity.
        login.onBackPressed();
        assertEquals(login.getString(R.string.msg_quit_confirmation), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
