/*
 * One shared instance reads and writes ints and strings in the private preferences file
 * "fox_base_sp". The file is opened from the application held by FoxBaseUtils, so
 * FoxBaseUtils.init must run first.
 */
package com.bravavik.android.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings store (switches, intervals, the device uuid).
 */
public final class FoxBaseSPUtils {
    private static final FoxBaseSPUtils instance = new FoxBaseSPUtils();

    public static FoxBaseSPUtils getInstance() {
        return instance;
    }

    private SharedPreferences store() {
        return FoxBaseUtils.getApp().getSharedPreferences("fox_base_sp", Context.MODE_PRIVATE);
    }

    public boolean containsKey(String key) {
        return store().contains(key);
    }

    public int getInt(String key, int defValue) {
        return store().getInt(key, defValue);
    }

    /**
     * apply writes to disk in the background, but a read right after it already sees the new
     * value.
     */
    public void setInt(String key, int value) {
        store().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public void setString(String key, String value) {
        store().edit().putString(key, value).apply();
    }
}
