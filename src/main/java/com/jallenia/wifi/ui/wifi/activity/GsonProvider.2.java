package com.jallenia.wifi.ui.wifi.activity;

import com.google.gson.Gson;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Supplies the activity's lazy Gson. Each invoke builds a new instance.
 */
public final class GsonProvider extends LambdaBase<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
