package com.bravavik.android.base.util;

import android.app.Application;
import android.content.Context;

/**
 * The SDK's context holder: the host hands it the application at start (AppInitializer.initAdSdks)
 * and every part of the SDK reads it back through getApp().
 */
public final class FoxBaseUtils {
    private static Application app;

    private FoxBaseUtils() {
    }

    public static void init(Context context) {
        app = (Application) context.getApplicationContext();
    }

    public static Application getApp() {
        return app;
    }
}
