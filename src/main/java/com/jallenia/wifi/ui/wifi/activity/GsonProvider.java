/*
 * Kotlin lazy initializer, shared as INSTANCE, that builds a new Gson when invoked;
 * CheckSecurityActivity's Lazy calls it once on first use.
 */
package com.jallenia.wifi.ui.wifi.activity;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
