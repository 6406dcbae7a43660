/*
 * In-app browser that loads the page named by the "url" intent extra into a WebView built in code
 * and added to the page layout. initIntentData must fill url before initView, because initView
 * loads it after configureWebView has installed the settings and clients. The chrome client feeds
 * page titles into setTitleText, and the view client hands non-http links to other apps. onDestroy
 * detaches and destroys the WebView.
 */
package com.jallenia.wifi.ui.other.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.view.FixedWebView;

import unnamed.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.WebViewBinding;

public final class WebViewActivity extends BaseActivity<BaseViewModel<?>, WebViewBinding> {
    public ImageView goBackButton;
    public FixedWebView webView;
    public TextView titleView;
    public ImageView closeButton;
    public LinearLayout pageLayout;
    /**
     * Read from the "url" extra; when it is null, initView loads nothing and the page stays blank.
     */
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initIntentData() {
        this.url = this.getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(this.findViewById(R.id.sgad_title_bar)).statusBarDarkFont(true).init();
        View ll_adpage = this.findViewById(R.id.ll_adpage);
        this.pageLayout = (LinearLayout)ll_adpage;
        // Built in code rather than inflated from the layout, and created before the cookie
        // setting below, which needs this instance.
        this.webView = new FixedWebView(this.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(this.webView, true);
        View iv_web_close = this.findViewById(R.id.iv_web_close);
        this.closeButton = (ImageView)iv_web_close;
        this.closeButton.setOnClickListener(view -> onCloseClick(this, view));

        // -1 for both sizes is MATCH_PARENT, so the WebView fills the page layout.
        this.pageLayout.addView(this.webView, new LinearLayout.LayoutParams(-1, -1));
        View iv_sgad_back = this.findViewById(R.id.iv_sgad_back);
        this.goBackButton = (ImageView)iv_sgad_back;
        View tv_sgad_title = this.findViewById(R.id.tv_sgad_title);
        this.titleView = (TextView)tv_sgad_title;
        this.goBackButton.setOnClickListener(view -> onBackClick(this, view));

        // Settings and clients go in before loadUrl so the first page already uses them.
        this.configureWebView(this.webView);
        String pageUrl = this.url;
        if (pageUrl != null) {
            this.webView.loadUrl(pageUrl);
        }

    }

    public final void setTitleText(String name) {
        // page titles that are empty or look like a link are not shown
        boolean clearTitle;
        if (!TextUtils.isEmpty(name) && !name.startsWith("http") && !name.startsWith("www.")) {
            clearTitle = false;
        } else {
            clearTitle = true;
        }

        if (clearTitle) {
            this.titleView.setText("");
        } else {
            this.titleView.setText(name);
        }

    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void configureWebView(WebView webView) {
        WebSettings ws = webView.getSettings();
        webView.requestFocusFromTouch();

        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden, and a fixed text zoom of 100 keeps the system font scale from resizing page
        // text.
        ws.setSupportZoom(true);
        ws.setTextZoom(100);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The first call only returns a flag, which is ignored; the second turns multiple windows
        // off, so links that ask for a new window load in this same WebView.
        ws.supportMultipleWindows();
        ws.setSupportMultipleWindows(false);
        ws.setAllowFileAccess(true);
        ws.setNeedInitialFocus(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT and 0 is View.LAYER_TYPE_NONE.
        ws.setCacheMode(-1);
        webView.setLayerType(0, null);
        // With mixed content never allowed, an https page cannot load http resources.
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean bRef = false;

                try {
                    // non-http links are handed to another app through a VIEW intent
                    if (!url.startsWith("http")) {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector makes the intent resolve only by its
                        // action, data and category.
                        viewIntent.setComponent(null);
                        viewIntent.setSelector(null);
                        WebViewActivity.this.startActivity(viewIntent);
                        bRef = true;
                    }
                } catch (Exception e) {
                    // the WebView handles the link itself
                }

                return bRef;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                WebViewActivity.this.setTitleText(title);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The WebView was built on the application context, so it is taken out and destroyed here.
        this.pageLayout.removeView(this.webView);
        this.webView.destroy();
        super.onDestroy();
    }

    /**
     * Back closes the activity rather than stepping back through page history, so it acts the same
     * as the close button.
     */
    public static final void onBackClick(WebViewActivity activity, View it) {
        activity.finish();
    }

    public static final void onCloseClick(WebViewActivity activity, View it) {
        activity.finish();
    }
}
