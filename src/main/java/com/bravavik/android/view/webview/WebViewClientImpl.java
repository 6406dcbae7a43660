/*
 * Logs navigation events and passes them to an optional WebViewCallback, and cancels any load that
 * hits an SSL certificate error. For each navigation the callback first gets onUrlLoading. Its
 * shouldOverrideUrlLoading, which reaches handleUrl, then decides whether the WebView loads the
 * URL itself.
 */
package com.bravavik.android.view.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravavik.android.base.util.FoxBaseLogUtils;
import com.bravavik.android.base.util.crash.CrashReporter;

public class WebViewClientImpl extends WebViewClient {


    private final WebViewCallback listener;

    public WebViewClientImpl(WebViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        FoxBaseLogUtils.d("onPageFinished url:" + url);
        if (listener != null) {
            listener.onPageFinished(webView, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        FoxBaseLogUtils.d("onPageStarted url:" + url);
        if (listener != null) {
            listener.onPageStarted(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The platform calls this overload only on API 23 and newer. Older releases use the
        // deprecated signature, which is not overridden here.
        FoxBaseLogUtils.d("onReceivedError:" + error.toString());

        if (listener != null) {
            listener.onReceivedError(view, request, error);
        }
    }

    // 证书校验失败时取消加载
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load, and the listener gets no separate notice of the SSL failure.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
        FoxBaseLogUtils.d("shouldOverrideUrlLoading url:" + urlString);

        try {
            if (listener != null) {
                // The listener is notified before the null check below, so onUrlLoading can
                // receive a null URL.
                listener.onUrlLoading(webView, urlString);
            }

            if (urlString == null) {
                // Returning false lets the WebView handle the navigation itself.
                return false;
            }


            // Super is asked first, and the listener decides only when super declines.
            if (super.shouldOverrideUrlLoading(webView, urlString)) {
                return true;
            }

            if (listener != null) {
                return listener.shouldOverrideUrlLoading(webView, urlString);
            }
            return super.shouldOverrideUrlLoading(webView, urlString);
        } catch (Exception e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
            // Returning true on any exception cancels the navigation, so a failing handler blocks
            // the load rather than letting it through.
            return true;
        }
    }
}
