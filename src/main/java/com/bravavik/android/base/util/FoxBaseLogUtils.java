/*
 * Writes debug, verbose and error lines to Logcat. The tag variants fall back to "FoxSdk" when the
 * tag is null and join their arguments with no separator.
 */
package com.bravavik.android.base.util;

import android.util.Log;

/**
 * The SDK's log lines, under the tag "FoxSdk" unless a tag is given.
 */
public final class FoxBaseLogUtils {
    private static final String TAG = "FoxSdk";

    private FoxBaseLogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void dTag(String tag, Object... msgs) {
        Log.d(tag == null ? TAG : tag, join(msgs));
    }

    public static void vTag(String tag, Object... msgs) {
        Log.v(tag == null ? TAG : tag, join(msgs));
    }

    public static void eTag(String tag, Object... msgs) {
        Log.e(tag == null ? TAG : tag, join(msgs));
    }

    /**
     * Uses StringBuilder's rules for each argument, so ("a", null, 3) gives "anull3", and no
     * arguments give an empty line.
     */
    private static String join(Object[] msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            sb.append(msg);
        }
        return sb.toString();
    }
}
