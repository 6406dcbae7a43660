/*
 * Adds an http scheme to URLs lacking one; null, empty or "http"-prefixed input (https too)
 * returns unchanged.
 */
package com.bravavik.android.view.helper;

import android.text.TextUtils;

public class UrlUtils {
    public static String ensureHttp(String url){
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = (url.startsWith("//") ? "http:" : "http://") + url;
        }
        return url;
    }
}
