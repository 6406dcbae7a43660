package com.bravavik.android.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The SDK's web view: configured by WebSettingsConfigurator, its page events go to one
 * WebViewCallback through WebViewClientImpl and WebViewChromeClient.
 */
public class FoxBaseSdkWebView extends WebView {

    public FoxBaseSdkWebView(Context context) {
        this(context, null);
    }

    public FoxBaseSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettingsConfigurator.create().configure(this);
    }

    public void setFoxWebViewClientAndChromeClient(WebViewCallback callback) {
        setWebViewClient(new WebViewClientImpl(callback));
        setWebChromeClient(new WebViewChromeClient(callback));
    }

    /** Stops the page and frees the web view; it is not used again. */
    public void release() {
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }
}
