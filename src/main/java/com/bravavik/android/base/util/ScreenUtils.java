/*
 * Reports the display's width and height in pixels from the application's resources, so
 * FoxBaseUtils.init must run first.
 */
package com.bravavik.android.base.util;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return FoxBaseUtils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return FoxBaseUtils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
