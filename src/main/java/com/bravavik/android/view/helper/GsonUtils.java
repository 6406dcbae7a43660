/*
 * Shares one Gson instance, created in the static initializer, for turning objects into JSON text
 * and JSON text back into beans of a given class.
 */
package com.bravavik.android.view.helper;

import com.google.gson.Gson;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.crash.CrashReporter;

/**
 * *  Gson解析辅助类
 */

public class GsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 转成json
     */
    public static String toJson(Object object) {
        if (gson != null) {
            return gson.toJson(object);
        }
        return null;
    }

    /**
     * 转成bean
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        // Input that DownloadUtils.isEmpty rejects returns null; malformed JSON makes Gson throw,
        // which is reported and also yields null, so callers must null-check the result.
        if (DownloadUtils.isEmpty(gsonString)) return null;
        try {
            T t = null;
            if (gson != null) {
                t = gson.fromJson(gsonString, cls);
            }
            return t;
        } catch (Exception e) {
            CrashReporter.reportError(e);
            return null;
        }
    }
}
