package com.jallenia.wifi.ui.wifi.activity;

import com.google.gson.Gson;

import unnamed.LambdaBase;
import unnamed.NoArgFunction;

/**
 * Supplies the lazily created Gson, and each invoke call builds a new one.
 */
public final class GsonProvider extends LambdaBase<Gson> implements NoArgFunction<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
