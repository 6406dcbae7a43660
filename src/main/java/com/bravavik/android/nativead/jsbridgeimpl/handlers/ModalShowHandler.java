/*
 * Passes the page's "modalShow" message to the H5CallBack with the web view's type, then replies
 * "close" to the page.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handlers;

import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

public class ModalShowHandler extends JsBridgeHandler {

    public ModalShowHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }

    @Override
    public void handle(JSONObject data, CallBackFunction callBackFunction) {
        if (callBack != null) {
            callBack.modalShow(webView.getWebViewType(), data);
        }
        // The "close" reply is sent even when no H5CallBack was given, as long as the bridge
        // supplied a callback.
        if (callBackFunction != null) {
            callBackFunction.onCallBack("close");
        }
    }

    @Override
    public String getName() {
        return "modalShow";
    }

}
