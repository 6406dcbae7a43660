/*
 * Inspects ad landing URLs for preload and activity markers, starts preloading through
 * FoxBrowserLayout, fires a preload GET and reports an operate event through DsmLogger. Every
 * marker check is a plain substring test on the URL. The methods that catch exceptions report them
 * to CrashReporter and fall back to false or to doing nothing.
 */
package com.bravavik.android.view.helper;

import com.bravavik.android.base.http.HttpClient;
import com.bravavik.android.base.http.callback.StringCallback;
import com.bravavik.android.base.http.model.Response;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.DsmLogger;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.view.FoxBrowserLayout;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PreloadUtils {

    public static void preloadIfNeeded(String appAdspaceId, String clickUrl, int templateType) {
        if(DownloadUtils.isEmpty(clickUrl)){
            return;
        }
        // Substring test, so "a?x=2&preloading=1" matches, while a URL without the marker is never
        // handed to FoxBrowserLayout.preLoadUrl.
        boolean isPreLoad = clickUrl.contains("preloading=1");
        if (isPreLoad) {
            FoxBrowserLayout.preLoadUrl(clickUrl, appAdspaceId, templateType);
        }
    }

    public static boolean isPreloading(String loadingUrl) {
        try {
            if(DownloadUtils.isEmpty(loadingUrl)){
                return false;
            }
            return loadingUrl.contains("preloading=1");
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isActivityUrl(String loadingUrl) {
        try {
            if(DownloadUtils.isEmpty(loadingUrl)){
                return false;
            }
            try {
                // Decoding first lets an encoded path such as activity%2Findex%3F match; if
                // decoding fails, the raw string is still tested.
                loadingUrl = URLDecoder.decode(loadingUrl, "UTF-8");
            } catch (Exception e) {
                CrashReporter.reportError(e);
            }
            return loadingUrl.contains("activity/index?");
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
        return false;
    }

    public static void reportOperate(String actUrl, String siteUrl) {
        try {
            String actId = DownloadUtils.getQueryParam(actUrl, "actId");
            String actMd = DownloadUtils.getQueryParam(actUrl, "actMd");
            // A null siteUrl makes decode throw; the catch below reports it and no log is sent.
            siteUrl = URLDecoder.decode(siteUrl, "UTF-8");
            int index = siteUrl.indexOf("?");
            siteUrl = index < 0 ? "" : siteUrl.substring(index, siteUrl.length());
            Map<String, String> logMap = new HashMap<>();
            logMap.put("operateType", "4");
            if (!siteUrl.contains("actId")) {
                logMap.put("actId", actId);
            }
            if (!siteUrl.contains("actMd")) {
                logMap.put("actMd", actMd);
            }
            DsmLogger.forType(0).report(logMap, siteUrl);
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }

    public static void sendPreloadRequest(String url, String actMd) {
        if(DownloadUtils.isEmpty(url)){
            return;
        }
        try {
            // Every "preloading=1" gains "&actloading=1", e.g. "p?preloading=1" becomes
            // "p?preloading=1&actloading=1"; the response body is ignored.
            String preloadUrl = url.replace("preloading=1","preloading=1&actloading=1");
            HttpClient.get(preloadUrl).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                }
            });
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }

    }
}
