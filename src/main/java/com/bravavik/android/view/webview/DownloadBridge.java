/*
 * Lets page JavaScript start, cancel, query, install and open downloads by forwarding each call to
 * the shared IntegrateH5DownloadManager instance. Building a bridge registers a broadcast receiver
 * on the WebView's context, so the owner must call unregisterBroadcast when the WebView goes away.
 * Action methods are posted to the Activity's UI thread and return before the manager runs. The
 * two query methods answer directly on the calling thread, so the page gets the value as the
 * result of its call.
 */
package com.bravavik.android.view.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bravavik.android.base.download.IntegrateH5DownloadManager;
import com.bravavik.android.view.webview.broadcast.IntegrateWebViewBroadcast;

public class DownloadBridge {

    /**
     * Must be an Activity, because the action methods cast it to reach runOnUiThread. If it is
     * null, every action is dropped without any feedback to the page.
     */
    private final Context context;

    private final WebView webView;
    /**
     * Kept so that unregisterBroadcast removes the same receiver the constructor registered.
     */
    private IntegrateWebViewBroadcast broadcast;

    public DownloadBridge(Context context,WebView webView) {
        this.webView = webView;
        this.context = context;
        // Each new bridge registers its own receiver, so pair every construction with exactly one
        // unregisterBroadcast call.
        initBroadcast();
    }

    private void initBroadcast() {
        broadcast = WebViewUtils.registerBroadcast(webView);
    }

    /**
     * Android's unregisterReceiver throws if the receiver is not registered on that context, so a
     * second call fails.
     */
    public void unregisterBroadcast() {
        WebViewUtils.unregisterBroadcast(webView, broadcast);
    }

    // ================================ js 交互 start ==========================================


    @JavascriptInterface
    public void backgroundDownload(final String package_name, final String name, final String download_url) {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntegrateH5DownloadManager.getInstance().backgroundDownload(package_name, name, download_url);
            }
        });

    }

    @JavascriptInterface
    public void cancel(final String package_name, final String name, final String download_url) {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntegrateH5DownloadManager.getInstance().cancel(package_name, name, download_url);
            }
        });
    }

    @JavascriptInterface
    public void defaultDownload(final String package_name, final String name, final String download_url, final String h_url) {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntegrateH5DownloadManager.getInstance().defaultDownload(package_name, name, download_url, h_url);
            }
        });
    }

    @JavascriptInterface
    public int getDownloadStatus(String package_name, String name, String download_url) {
        // There is no UI-thread hop here, so the manager is called from the JavaScript bridge
        // thread and must answer from it.
        return IntegrateH5DownloadManager.getInstance().getDownloadStatus(package_name, name, download_url);
    }

    @JavascriptInterface
    public int getProgress(String package_name, String name, String download_url) {
        // The manager's value is narrowed to int before it reaches JavaScript.
        return (int) IntegrateH5DownloadManager.getInstance().getProgress(package_name, name, download_url);
    }


    @JavascriptInterface
    public void installApp(final String package_name, final String name, final String download_url, final String h_url) {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntegrateH5DownloadManager.getInstance().installApp(package_name, name, download_url, 0, h_url);
            }
        });
    }

    @JavascriptInterface
    public void openApp(final String package_name, final String name, final String download_url, final String h_url) {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntegrateH5DownloadManager.getInstance().openApp(package_name, name, download_url, 0, h_url);
            }
        });
    }


    @JavascriptInterface
    public void setShowNotification(final String package_name, final String name, final String download_url, final boolean show, final String title) {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntegrateH5DownloadManager.getInstance().setShowNotification(package_name, name, download_url, show, title);
            }
        });
    }

    // ================================ js 交互 end ==========================================
}
