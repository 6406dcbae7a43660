/*
 * Checks an ad click link by parsing it with OkHttp's HttpUrl and reading its "url" query
 * parameter, the real download target, instead of looking at the link's own path.
 */
package com.bravavik.android.nativead.helper;

import android.text.TextUtils;

import okhttp3.HttpUrl;

public class ApkUrlUtil {
    /**
     * 判断是否是 .apk的链接
     */
    public static boolean isApkUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return false;
        }

        String targetUrl = httpUrl.queryParameter("url");
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }

        if (targetUrl.endsWith(".apk")) {
            return true;
        }
        return false;
    }

    public static String getUrlParam(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return "";
        }
        // Gives "" for an unparseable link but null when the link parses and lacks a "url"
        // parameter.
        return httpUrl.queryParameter("url");
    }

}
