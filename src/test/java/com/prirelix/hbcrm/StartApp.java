/*
 * Runs the app's launch path once and prints what appears on screen. It builds the splash,
 * advances Robolectric's clock by two seconds so a delayed start can fire, builds whatever screen
 * the splash started, and prints its class, the configured server address and the screen's visible
 * texts.
 */
package com.prirelix.hbcrm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prirelix.hbcrm.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric, its host here: starts the launcher, lets the splash delay
 * pass, starts the screen it opens and prints that screen's visible texts. The server is the one
 * the system property hbcrm.baseUrl names (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // If the splash waits longer than these two simulated seconds, no intent has been started
        // yet and the next lines fail on null.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric does not launch started screens, so the class named in the intent's
        // component is loaded and built with that intent.
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Server: " + System.getProperty("hbcrm.baseUrl", "(default)"));
        // The decor view holds the whole window, so texts from the action bar and content are
        // printed in layout order.
        for (String text : ScreenTestBase.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The cast is unchecked; a class that is not an Activity fails only later, when it is
            // built.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded is rethrown unchecked, so the test fails with the
            // cause attached.
            throw new IllegalStateException(e);
        }
    }
}
