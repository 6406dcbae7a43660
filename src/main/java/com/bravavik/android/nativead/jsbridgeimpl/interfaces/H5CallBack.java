package com.bravavik.android.nativead.jsbridgeimpl.interfaces;

import org.json.JSONObject;

/**
 * What the host hears from an ad page through the JS bridge (see BaseJsBridgeWebView): the page's
 * modal, landing-page, prize and activity calls, with the type of the web view that made them.
 */
public interface H5CallBack {
    void setRewardShow(boolean show);

    void setLandPageShow(boolean show);

    void modalShow(int webViewType, JSONObject data);

    void modalClose(int webViewType, JSONObject data);

    void jump2Land(int webViewType, JSONObject data);

    void myPrize(int webViewType, JSONObject data);

    void changeActivity(int webViewType, JSONObject data);

    void initRewardWebView(int webViewType, JSONObject data);
}
