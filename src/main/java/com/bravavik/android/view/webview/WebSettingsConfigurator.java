/*
 * Applies one fixed set of WebSettings to a WebView: JavaScript, DOM storage and databases on,
 * zoom off, mixed content in compatibility mode, file-URL cross access off, and a database path
 * under the app's files directory. Callers get an instance from create() and call configure for
 * each WebView.
 */
package com.bravavik.android.view.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bravavik.android.base.util.FoxBaseUtils;

/**
 * WebSetting配置
 */
public class WebSettingsConfigurator {
    /**
     * Holds the settings of the most recent WebView passed to configure; reusing one configurator
     * for several WebViews overwrites it.
     */
    private WebSettings settings;

    public static WebSettingsConfigurator create() {
        return new WebSettingsConfigurator();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configure(WebView webView) {
        // enableSlowWholeDocumentDraw is a static switch. It affects every WebView in the process
        // and makes the whole page drawable rather than only its visible part, for example when
        // capturing it to a bitmap.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //绘制整个文档
            WebView.enableSlowWholeDocumentDraw();
        }

        settings = webView.getSettings();

        //支持js交互
        settings.setJavaScriptEnabled(true);
        // Zoom is disabled both as a gesture and, below, as on-screen buttons, so page scale comes
        // only from the viewport settings further down.
        settings.setSupportZoom(false);

        //不显示缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许混合内容（https url中有 http url数据）: http images load as in a browser, http scripts do not
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //文字缩放比例
        settings.setTextZoom(100);

        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        //播放音频，多媒体需要用户手动？设置为false为可自动播放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);  // api 26
        }

        settings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file: URLs may not read other file: URLs or other origins, even
            // though general file access is enabled above.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        //支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //布局算法
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        settings.setSavePassword(false);
        settings.setAllowContentAccess(true);

        settings.setSaveFormData(false);
        settings.setLoadWithOverviewMode(true); //缩放至屏幕的大小

        //支持DOM存储
        settings.setDomStorageEnabled(true);

        //设置默认的文本编码名称
        settings.setNeedInitialFocus(true);
        // UTF-8 is used to decode pages that do not declare their own charset.
        settings.setDefaultTextEncodingName("utf-8");

        //允许定位
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true); //调整到适合webview的大小


        // Database files go to a cache subfolder of the internal files directory, such as
        // <filesDir>/cache/, resolved through the application instance held by FoxBaseUtils.
        String dir = FoxBaseUtils.getApp().getFilesDir().getAbsolutePath()
                + "/cache/";
        settings.setDatabasePath(dir);
    }
}
