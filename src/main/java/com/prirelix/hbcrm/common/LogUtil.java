package com.prirelix.hbcrm.common;

/**
 * Both hooks drop their arguments, so logging calls produce no output.
 */
public class LogUtil {

    /** Info-level log hook; intentionally does nothing. */
    public static final void logInfo(String tag, String msg) {
    }

    /** Debug-level log hook; intentionally does nothing. */
    public static final void logDebug(String tag, String msg) {
    }

}
