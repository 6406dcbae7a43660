/*
 * Converts pixels to dp, rounded to the nearest whole number: 35 px at density 2 gives 18.
 */
package com.bravavik.android.base.util;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int px2dp(float px) {
        float density = FoxBaseUtils.getApp().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
