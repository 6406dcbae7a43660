/*
 * Full-screen, non-cancelable dialog that loads the URL passed under BUNDLE_KEY_URL in a
 * FoxBaseSdkWebView and lets the page drive it through a JavaScript bridge named TAHandler.
 * Callers create it with newInstance, attach a VideoListener with setListener and add it with
 * showDialog. onCreateView then reads the arguments and sets up the WebView, dismissing at once
 * when no URL is given. A background image covers the WebView until the page finishes or calls
 * closeLoadingWebview, and page messages reach the listener under fixed keys. onDestroyView
 * unregisters the bridge and releases the WebView.
 */
package com.bravavik.android.view.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravavik.android.R;
import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.view.webview.FoxBaseSdkWebView;
import com.bravavik.android.view.webview.DownloadBridge;
import com.bravavik.android.view.webview.WebViewCallback;
import com.bravavik.android.view.webview.WebViewUtils;

/**
 * 用于加载网页
 */
public class VideoDialogFragment extends DialogFragment {

    /**
     * Receives page messages from JsBridge; it may stay null, in which case messages are dropped.
     */
    private VideoListener listener;
    private String url;
    private ImageView backgroundView;
    private FoxBaseSdkWebView webView;
    private JsBridge jsBridge;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog style with no title bar; it is set in onCreate so it is in place
        // before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FoxDialogFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        webView = view.findViewById(R.id.webView);
        backgroundView = view.findViewById(R.id.iv_background);
        // Back presses do not cancel the dialog; the key listener from initArguments uses them for
        // WebView history instead.
        setCancelable(false);
        // Must run before initWebView, which reads the url set here.
        initArguments();

        initWebView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The bridge is unregistered before the WebView is released, and webView is nulled so the
        // back-key listener's null check keeps it from touching a released view.
        if (jsBridge != null) {
            jsBridge.unregisterBroadcast();
        }

        if (webView != null) {
            webView.release();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the dialog window to the full screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {
        // The bridge is added before any page loads, so scripts on the first page can call
        // TAHandler.
        jsBridge = new JsBridge(getContext(),webView);
        webView.addJavascriptInterface(jsBridge, "TAHandler");
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends a fixed token to the WebView's default user agent.
        userAgent += "duiba882";
        webView.getSettings().setUserAgentString(userAgent);
        webView.setBackgroundColor(Color.BLACK);
        try {
            webView.setFoxWebViewClientAndChromeClient(new WebViewCallback() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hides the background image once loading finishes, if closeLoadingWebview has
                    // not already done so.
                    if (VideoDialogFragment.this.backgroundView.getVisibility() == View.VISIBLE) {
                        VideoDialogFragment.this.backgroundView.setVisibility(View.GONE);
                    }
                }
                @Override
                public boolean handleUrl(WebView view, String url) {
                    // Delegates each URL to WebViewUtils.handleAppUrl and returns its result.
                    return WebViewUtils.handleAppUrl(url, view, true);
                }
            });
        }catch(Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }

        if (!DownloadUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // A missing or empty URL closes the dialog without loading anything;
            // dismissAllowingStateLoss avoids an exception if state has already been saved.
            dismissAllowingStateLoss();
        }
    }


    private void initArguments() {
        Bundle bundle = getArguments();
        // Without arguments, url stays null and no back-key listener is installed, so initWebView
        // then dismisses the dialog.
        if (bundle == null) {
            return;
        }

        url = bundle.getString("BUNDLE_KEY_URL");

        // 监听back按键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release is handled: it steps back in the WebView history when
                // possible and consumes the event. Otherwise false is returned, and because the
                // dialog is not cancelable the press does nothing more.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    public static VideoDialogFragment newInstance(Bundle bundle) {
        VideoDialogFragment fragment = new VideoDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getLayoutId() {
        return R.layout.fox_dialog_webview;
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            // Committing while allowing state loss lets the dialog be added after the host has
            // saved its state, at the cost of the dialog not being restored.
            transaction.commitAllowingStateLoss();
        }catch (Exception e){
            CrashReporter.reportError(e);
            e.printStackTrace();
        }

    }


    public class JsBridge extends DownloadBridge {

        public JsBridge(Context context, WebView webView) {
            super(context, webView);
        }

        //资源加载完毕，关闭loadingwebview
        @JavascriptInterface
        public void closeLoadingWebview() {
            if (VideoDialogFragment.this.getContext()==null){
                return;
            }
            ((Activity) VideoDialogFragment.this.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (VideoDialogFragment.this.backgroundView.getVisibility() == View.VISIBLE) {
                        VideoDialogFragment.this.backgroundView.setVisibility(View.GONE);
                    }
                }
            });
        }
        // 关闭弹框
        @JavascriptInterface
        public void close() {
            if (VideoDialogFragment.this.getContext()==null){
                return;
            }
            ((Activity) VideoDialogFragment.this.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The isHidden check keeps a hidden fragment from being dismissed here.
                    if (!isHidden()) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
        // 关闭弹框，部分页面会回传一些参数
        @JavascriptInterface
        public void closeWebView(final String message) {
            if (VideoDialogFragment.this.getContext()==null){
                return;
            }
            ((Activity) VideoDialogFragment.this.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (VideoDialogFragment.this.listener != null && !TextUtils.isEmpty(message)) {
                        // Forwards a non-empty message under the TWO key and then closes, unlike
                        // postMsgToWebview1, which uses the ONE key and keeps the dialog open.
                        VideoDialogFragment.this.listener.onMessage("KEY_VIDEO_DIALOG_CALLBACK_MESSAGE_TWO", message);
                    }
                    if (!isHidden()) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        }

        //页面会回传一些参数
        @JavascriptInterface
        public void postMsgToWebview1(final String message) {
            if (VideoDialogFragment.this.getContext()==null){
                return;
            }
            ((Activity) VideoDialogFragment.this.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (VideoDialogFragment.this.listener != null && !TextUtils.isEmpty(message)) {
                        VideoDialogFragment.this.listener.onMessage("KEY_VIDEO_DIALOG_CALLBACK_MESSAGE_ONE", message);
                    }
                }
            });
        }

        // 网页下载管理器（DownloadManager）回传的下载进度与结果，交给监听者
        @JavascriptInterface
        public void downloadProgress(final String progress) {
            // Download progress and completion reach the listener under their own keys; empty
            // strings are dropped like other messages.
            postToListener("KEY_VIDEO_DIALOG_DOWNLOAD_PROGRESS", progress);
        }

        @JavascriptInterface
        public void downloadCompleted(final String mode) {
            postToListener("KEY_VIDEO_DIALOG_DOWNLOAD_COMPLETED", mode);
        }

        private void postToListener(final String key, final String message) {
            if (VideoDialogFragment.this.getContext() == null) {
                return;
            }
            ((Activity) VideoDialogFragment.this.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (VideoDialogFragment.this.listener != null && !TextUtils.isEmpty(message)) {
                        VideoDialogFragment.this.listener.onMessage(key, message);
                    }
                }
            });
        }

        // 处理目标链接url，打开落地页
        @JavascriptInterface
        public void toLandingPage(final String url) {
            if (VideoDialogFragment.this.getContext()==null){
                return;
            }
            ((Activity) VideoDialogFragment.this.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(VideoDialogFragment.this.getContext(), FoxLandActivity.class);
                    // The new-task flag lets the activity start from this context; the landing URL
                    // travels under the same BUNDLE_KEY_URL key this fragment reads.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("BUNDLE_KEY_URL", url);
                    VideoDialogFragment.this.getContext().startActivity(intent);
                }
            });
        }
    }
}
