package com.baidu.autoupdatesdk;

import android.app.Activity;

/**
 * Stand-in for the Baidu auto-update SDK (not served by any registry): an update service that
 * finds no update, so the listener is never called. Only the member the app calls.
 */
public final class c {

    private c() {
    }

    public static void a(Activity activity, h listener) {
    }
}
