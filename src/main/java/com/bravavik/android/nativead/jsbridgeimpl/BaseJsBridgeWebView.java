/*
 * Both directions go through the Bridge object, which the page sees as FoxJsBridge, and its work
 * runs on the main thread. Page calls are looked up by name in handlers, which the constructor
 * builds once from the ad. Native calls get an id "native_N", and their callbacks wait in pending
 * until the page responds with that id. Replies are sent by running JavaScript through loadUrl,
 * with each argument JSON-quoted.
 */
package com.bravavik.android.nativead.jsbridgeimpl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.nativead.Ad;
import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.handlers.HandlerFactory;
import com.bravavik.android.nativead.jsbridgeimpl.handlers.JsBridgeHandler;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.bravavik.android.view.webview.FoxBaseSdkWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad page's web view with the JS bridge: HandlerFactory's handlers answer the page's calls.
 * The page calls FoxJsBridge.callNative(handlerName, dataJson, callbackId) and is answered through
 * its function foxBridgeCallback(callbackId, data); callHandler calls the page's
 * foxBridgeHandle(handlerName, dataJson, callbackId), which answers through FoxJsBridge.response.
 */
public class BaseJsBridgeWebView extends FoxBaseSdkWebView {
    public static final String BRIDGE_NAME = "FoxJsBridge";

    private final int webViewType;
    /**
     * Maps each handler name to its handler; a later handler with the same name replaces the
     * earlier one.
     */
    private final Map<String, JsBridgeHandler> handlers = new HashMap<>();
    /**
     * Callbacks waiting for the page's answer, keyed by callback id. An entry leaves only when the
     * page answers.
     */
    private final Map<String, CallBackFunction> pending = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextCallbackId;

    @SuppressLint("AddJavascriptInterface")
    public BaseJsBridgeWebView(Context context, int webViewType, Ad ad, H5CallBack callBack) {
        super(context);
        this.webViewType = webViewType;
        for (JsBridgeHandler handler : new HandlerFactory(this, callBack).createHandlers(ad)) {
            handlers.put(handler.getName(), handler);
        }
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public int getWebViewType() {
        return webViewType;
    }

    /** Calls the page's handler of that name; its answer goes to the callback. */
    public void callHandler(String handlerName, String json, CallBackFunction callBack) {
        // An id is made even when there is no callback, so the page always receives one. With a
        // null callback, the page's answer is dropped.
        String callbackId = "native_" + (++nextCallbackId);
        if (callBack != null) {
            pending.put(callbackId, callBack);
        }
        // JSONObject.quote wraps each string in quotes and escapes it, so quotes or line breaks
        // inside the JSON cannot end the argument early.
        loadUrl("javascript:foxBridgeHandle(" + JSONObject.quote(handlerName) + "," + JSONObject.quote(json) + ","
                + JSONObject.quote(callbackId) + ")");
    }

    /** The object the page calls, on the page's thread; the calls run on the main thread. */
    public class Bridge {
        @JavascriptInterface
        public void callNative(final String handlerName, final String data, final String callbackId) {
            // The page calls in on its own thread, so the lookup and the handler's work, which may
            // touch the web view, are posted to the main thread.
            mainHandler.post(() -> {
                JsBridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                try {
                    // Empty data becomes an empty object. Data that is not valid JSON is reported,
                    // and that call gets no answer.
                    handler.handle(new JSONObject(DownloadUtils.isEmpty(data) ? "{}" : data), answer ->
                            loadUrl("javascript:foxBridgeCallback(" + JSONObject.quote(callbackId) + ","
                                    + JSONObject.quote(answer) + ")"));
                } catch (JSONException e) {
                    CrashReporter.reportError(e);
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            mainHandler.post(() -> {
                // remove lets each id be answered once; an unknown or repeated id is ignored.
                CallBackFunction callBack = pending.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
