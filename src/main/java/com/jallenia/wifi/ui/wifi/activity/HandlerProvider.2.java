package com.jallenia.wifi.ui.wifi.activity;

import android.os.Handler;
import android.os.Looper;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Supplies a Handler on the main looper, so delayed callbacks run on the UI thread where they may
 * update views.
 */
public final class HandlerProvider extends LambdaBase<Handler> implements Function0<Handler> {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    public HandlerProvider() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
