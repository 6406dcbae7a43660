package com.bravavik.android.base.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravavik.android.base.util.FoxBaseUtils;

/**
 * Small persistent string cache of the SDK (crash logs and their repeat times), kept across runs.
 */
public final class KeyValueCache {
    private KeyValueCache() {
    }

    private static SharedPreferences store() {
        return FoxBaseUtils.getApp().getSharedPreferences("fox_key_value_cache", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return store().getString(key, "");
    }

    public static void put(String key, String value) {
        store().edit().putString(key, value).commit();
    }
}
