package com.bravavik.android.view;

import com.bravavik.android.view.helper.PreloadUtils;

/**
 * The SDK's in-app browser. Its page view belongs to the web view part; what the rest of the SDK
 * calls here is the preload of an ad's landing page, which asks the server for the page ahead.
 */
public class FoxBrowserLayout {
    public static void preLoadUrl(String url, String appAdspaceId, int templateType) {
        PreloadUtils.sendPreloadRequest(url, null);
    }
}
