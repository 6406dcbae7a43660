/*
 * Base for bridge handlers: it holds the web view and H5CallBack, each subclass gives its bridge
 * name through getName and its behaviour through handle, and callWebHandler sends JSON from the
 * native side to a page handler.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handlers;

import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsBridgeHandler {

    public BaseJsBridgeWebView webView;
    public H5CallBack callBack;
    public String handlerName;

    public JsBridgeHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        this.webView = webView;
        this.callBack = callBack;
        // The simple class name, e.g. "ModalShowHandler", which differs from the bridge name from
        // getName, e.g. "modalShow".
        this.handlerName = getClass().getSimpleName();
    }

    /**
     * Called with the page's JSON data; callBackFunction replies to the page and may be null.
     */
    public abstract void handle(JSONObject data, CallBackFunction callBackFunction);

    /**
     * The parameter names the page-side handler and hides the handlerName field.
     */
    public void callWebHandler(String handlerName, String json) {
        try {
            // validates that the payload is JSON before passing it on
            new JSONObject(json);

            // Invalid JSON is reported and nothing is sent; with a null web view nothing is sent
            // either.
            if (webView != null)
                webView.callHandler(handlerName, json, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });

        } catch (JSONException e) {
            CrashReporter.reportError(e);
            e.printStackTrace();
        }
    }

    /**
     * Bridge name under which the handler is registered.
     */
    public abstract String getName();
}
