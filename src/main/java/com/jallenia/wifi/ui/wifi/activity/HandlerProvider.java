/*
 * Kotlin lazy initializer, shared as INSTANCE, that builds a Handler on the main Looper so posted
 * work runs on the UI thread; CheckSecurityActivity uses it for its timed steps.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerProvider extends Lambda<Handler> implements Function0<Handler> {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    public HandlerProvider() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
