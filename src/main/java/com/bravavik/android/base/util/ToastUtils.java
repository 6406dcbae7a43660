/*
 * Shows a short toast from any thread by posting it to the main looper with the application
 * context.
 */
package com.bravavik.android.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(final String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(FoxBaseUtils.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
