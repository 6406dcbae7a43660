package com.bravavik.android.base.util;

import android.os.SystemClock;

public final class ClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /** True when the previous click came less than half a second before this one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastClickTime;
        boolean fast = lastClickTime != 0 && gap >= 0 && gap < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
