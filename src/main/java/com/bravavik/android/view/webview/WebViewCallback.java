/*
 * Receives WebView events from WebViewClientImpl and WebViewChromeClient. Subclasses must
 * implement handleUrl and may override any other hook, each of which does nothing by default.
 */
package com.bravavik.android.view.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * web回调
 *
 */
public abstract class WebViewCallback {

    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // WebViewClientImpl calls this entry point; if handleUrl returns true, the WebView does
        // not load the URL itself.
        return handleUrl(webView, url);
    }

    public abstract boolean handleUrl(WebView webView, String url);

    public void onUrlLoading(WebView view, String url){}

    public void onProgressChanged(WebView view, int newProgress){}

    public void onReceivedTitle(WebView view, String title){}

    /**
     * html onReceivedError
     * @param view
     * @param request
     * @param error
     */
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){}

    public void onPageStarted(WebView view, String url){}

    public void onPageFinished(WebView view, String url){}
}
