/*
 * Shows a landing page in a web view that fills the activity. onCreate reads the URL extra and
 * closes at once when it is empty; otherwise it loads the page and sends each navigation through
 * WebViewUtils.handleAppUrl. Back steps through the page's history before leaving, and onDestroy
 * releases the web view.
 */
package com.bravavik.android.view.video;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.view.webview.FoxBaseSdkWebView;
import com.bravavik.android.view.webview.WebViewCallback;
import com.bravavik.android.view.webview.WebViewUtils;

/** An ad's landing page (extra "BUNDLE_KEY_URL") full screen; back goes back in its history. */
public class FoxLandActivity extends Activity {
    private FoxBaseSdkWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("BUNDLE_KEY_URL");
        if (DownloadUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView = new FoxBaseSdkWebView(this);
        setContentView(webView);
        webView.setFoxWebViewClientAndChromeClient(new WebViewCallback() {
            @Override
            public boolean handleUrl(WebView view, String url) {
                return WebViewUtils.handleAppUrl(url, view, true);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // webView is null when onCreate finished early because of a missing URL, so back then just
        // closes the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.release();
            // Cleared so that the null checks here and in onBackPressed treat the released view as
            // gone.
            webView = null;
        }
        super.onDestroy();
    }
}
