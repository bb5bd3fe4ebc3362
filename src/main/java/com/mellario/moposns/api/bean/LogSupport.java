/*
 * Wraps android.util.Log with a global verbosity threshold: each method prints only when level is
 * at least its own constant, so higher values print more and LEVEL_NONE prints nothing. Messages
 * are built as tag:msg, skipping a null or empty tag or message.
 */
package com.mellario.moposns.api.bean;

public class LogSupport {

    private static boolean debug = false;

    public static final int LEVEL_D = 4;
    public static final int LEVEL_I = 3;
    public static final int LEVEL_W = 2;
    public static final int LEVEL_E = 1;
    public static final int LEVEL_NONE = 0;

    /**
     * Defaults to warnings and errors only; it is public, so callers can change it without going
     * through setLevel.
     */
    public static int level = LEVEL_W;

    /**
     * Only takes effect at the next setLevel call, which then forces LEVEL_D.
     */
    public static void setDebug(boolean candebug) {
        debug = candebug;
    }

    /**
     * While debug is on, the requested level is ignored.
     */
    public static void setLevel(int l) {
        level = l;
        if (debug) {
            level = LEVEL_D;
        }
    }

    /**
     * Written with Log.i under the tag "DEBUG", not with Log.d.
     */
    public static void d(String tag, String msg) {
        if (level >= LEVEL_D) {
            String message = "";
            if (!LogSupport.isEmpty(tag)) {
                message = message + tag + ":";
            }
            if (!LogSupport.isEmpty(msg)) {
                message = message + msg;
            }
            android.util.Log.i("DEBUG", message);
        }
    }

    public static void i(String tag, String msg) {
        if (level >= LEVEL_I) {

            String message = "";
            if (!LogSupport.isEmpty(tag)) {
                message = message + tag + ":";
            }

            if (!LogSupport.isEmpty(msg)) {
                message = message + msg;
            }

            android.util.Log.i("INFO", message);
        }
    }

    /**
     * Uses Log.w, but under the tag "INFO".
     */
    public static void w(String tag, String msg) {
        if (level >= LEVEL_W) {

            String message = "";
            if (!LogSupport.isEmpty(tag)) {
                message = message + tag + ":";
            }

            if (!LogSupport.isEmpty(msg)) {
                message = message + msg;
            }

            android.util.Log.w("INFO", message);
        }
    }

    public static void e(String tag, String msg) {
        if (level >= LEVEL_E) {
            String message = "";
            if (!LogSupport.isEmpty(tag)) {
                message = message + tag + ":";
            }
            if (!LogSupport.isEmpty(msg)) {
                message = message + msg;
            }
            android.util.Log.e("ERROR", message);
        }
    }

    /**
     * A string of spaces counts as non-empty here.
     */
    public static boolean isEmpty(String str) {
        return (str == null || str.length() <= 0);
    }

}
