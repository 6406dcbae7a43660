/*
 * Forwards the page's "myPrize" message and its data to the H5CallBack with the web view's type,
 * and gives the page no reply.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handlers;

import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

public class MyPrizeHandler extends JsBridgeHandler {

    public MyPrizeHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }

    @Override
    public void handle(JSONObject data, CallBackFunction callBackFunction) {
        if (callBack != null) {
            // Nothing happens without an H5CallBack.
            callBack.myPrize(webView.getWebViewType(), data);
        }

    }

    @Override
    public String getName() {
        return "myPrize";
    }

}
