/*
 * Builds the set of bridge handlers for one web view. Every handler shares the web view and
 * H5CallBack given to the constructor, and only GetActInfoHandler also gets the ad.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handlers;

import com.bravavik.android.nativead.Ad;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import java.util.ArrayList;
import java.util.List;

public class HandlerFactory {

    private BaseJsBridgeWebView webView;
    private H5CallBack callBack;

    public HandlerFactory(BaseJsBridgeWebView webView, H5CallBack callBack) {
        this.webView = webView;
        this.callBack = callBack;
    }

    /**
     * Each call makes nine new handler instances; they are all independent of any list made by an
     * earlier call.
     */
    public List<JsBridgeHandler> createHandlers(Ad ad) {
        List<JsBridgeHandler> list = new ArrayList<>();
        list.add(new GetActInfoHandler(ad, webView, callBack));
        list.add(new ModalCloseHandler(webView, callBack));
        list.add(new ModalShowHandler(webView, callBack));
        list.add(new JumpToLandHandler(webView, callBack));
        list.add(new GetInfoHandler(webView, callBack));
        list.add(new MyPrizeHandler(webView, callBack));
        list.add(new ChangeActivityHandler(webView, callBack));
        list.add(new InitRewardWebViewHandler(webView, callBack));
        list.add(new BeforeModalShowHandler(webView, callBack));
        return list;
    }
}
