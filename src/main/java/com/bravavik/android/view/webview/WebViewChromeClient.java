/*
 * Relays load progress and title changes to an optional WebViewCallback and supplies a bundled
 * placeholder when the platform has no default video poster. Every forward checks for a null
 * listener, so the client works without one.
 */
package com.bravavik.android.view.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bravavik.android.R;
import com.bravavik.android.base.util.FoxBaseUtils;

/**
 * 进度
 *
 */
public class WebViewChromeClient extends WebChromeClient {


    private final WebViewCallback listener;

    public WebViewChromeClient(WebViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            // When the platform gives no poster, the icon_video drawable is decoded instead. If
            // anything throws, the platform value is returned, which may still be null.
            if (super.getDefaultVideoPoster() == null) {
                return BitmapFactory.decodeResource(FoxBaseUtils.getApp().getResources(), R.drawable.icon_video);
            }
            return super.getDefaultVideoPoster();
        } catch (Exception e) {
            return super.getDefaultVideoPoster();
        }

    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Super runs first, then the listener receives the same progress value, which runs from 0
        // to 100.
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (listener != null) {
            listener.onReceivedTitle(view, title);
        }
    }


}
