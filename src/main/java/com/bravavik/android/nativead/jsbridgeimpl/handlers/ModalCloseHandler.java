/*
 * Forwards the page's "modalClose" message and its data to the H5CallBack with the web view's
 * type; no reply is sent.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handlers;

import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

public class ModalCloseHandler extends JsBridgeHandler {

    public ModalCloseHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }

    @Override
    public void handle(JSONObject data, CallBackFunction callBackFunction) {
        if (callBack != null) {
            // Skipped when no H5CallBack was given.
            callBack.modalClose(webView.getWebViewType(), data);
        }
    }

    @Override
    public String getName() {
        return "modalClose";
    }

}
