/*
 * Static helpers that decide whether a URL is loaded by the WebView or handed to another app. They
 * also register and unregister the IntegrateWebViewBroadcast receiver on the WebView's context.
 */
package com.bravavik.android.view.webview;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bravavik.android.base.util.FoxBaseUtils;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.view.webview.broadcast.IntegrateWebViewBroadcast;

public class WebViewUtils {


    public static boolean handleAppUrl(String urlString, WebView webView, boolean isOpenApp) {
        if (urlString == null) {
            return false;
        }

        if (!urlString.startsWith("http:") && !urlString.startsWith("https:")) {
            if (!isOpenApp) {
                return true;
            }
            try {
                boolean opened = DownloadUtils.openUri(FoxBaseUtils.getApp(), Uri.parse(urlString));
                if (webView == null) {
                    return true;
                }
                webView.loadUrl("JavaScript:" + (opened ? "arouseAppSuccess()" : "arouseAppFail()"));
            } catch (Exception e) {
                CrashReporter.reportError(e);
                e.printStackTrace();
            }
            // Still returns true after an exception, so an app link never falls through to the
            // WebView.
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return false;
        } else {
            if (webView != null) {
                webView.loadUrl(urlString);
            }
            return true;
        }

    }

    public static IntegrateWebViewBroadcast registerBroadcast(@NonNull WebView webView) {

        IntegrateWebViewBroadcast broadcast = new IntegrateWebViewBroadcast(webView);

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(IntegrateWebViewBroadcast.ACTION_LIMITED);
        intentFilter.addAction(IntegrateWebViewBroadcast.ACTION_INSTALLED);
        // On API 33 and newer the receiver is declared not exported, so only broadcasts from
        // within the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webView.getContext().registerReceiver(broadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            webView.getContext().registerReceiver(broadcast, intentFilter);
        }
        return broadcast;
    }

    public static void unregisterBroadcast(@NonNull WebView webView, IntegrateWebViewBroadcast broadcast) {
        if (broadcast != null) {
            // Pass the same WebView used at registration, because the receiver is unregistered
            // from that WebView's context.
            webView.getContext().unregisterReceiver(broadcast);
        }

    }
}
