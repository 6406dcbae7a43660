package com.bravavik.android.view.webview.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Tells the page in its web view of the SDK's download broadcasts (registered by
 * WebViewUtils.registerBroadcast): "com.bravavik.installed" (an app the page downloaded is
 * installed) and "com.bravavik.limited", each with the app's package name.
 */
public class IntegrateWebViewBroadcast extends BroadcastReceiver {
    public static final String ACTION_INSTALLED = "com.bravavik.installed";
    public static final String ACTION_LIMITED = "com.bravavik.limited";
    public static final String EXTRA_PACKAGE_NAME = "package_name";

    private final WebView webView;

    public IntegrateWebViewBroadcast(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String function = ACTION_INSTALLED.equals(intent.getAction()) ? "appInstalled"
                : ACTION_LIMITED.equals(intent.getAction()) ? "downloadLimited" : null;
        if (function != null) {
            String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
            webView.loadUrl("javascript:" + function + "(" + JSONObject.quote(packageName == null ? "" : packageName) + ")");
        }
    }
}
