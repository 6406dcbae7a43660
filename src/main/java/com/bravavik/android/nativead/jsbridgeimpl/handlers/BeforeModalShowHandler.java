/*
 * Handles the page's "beforeModalShow" message by reading its "type" and setting the reward and
 * landing-page flags on the H5CallBack. A "modal" type marks the reward view shown and the landing
 * page hidden, and "landpage" does the reverse. Any other type leaves both flags as they were, and
 * the bridge callback is never answered.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handlers;

import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class BeforeModalShowHandler extends JsBridgeHandler {

    public BeforeModalShowHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }

    @Override
    public void handle(JSONObject data, CallBackFunction callBackFunction) {
        if (callBack != null) {
            try {
                // A missing "type" throws JSONException, which is reported and ignored, so no flag
                // changes.
                String type = data.getString("type");
                // The setter order differs between the branches, but each branch leaves exactly
                // one of the two flags true.
                if (type.equals("modal")) {
                    callBack.setRewardShow(true);
                    callBack.setLandPageShow(false);
                } else if (type.equals("landpage")) {
                    callBack.setLandPageShow(true);
                    callBack.setRewardShow(false);
                }
            } catch (JSONException e) {
                CrashReporter.reportError(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getName() {
        return "beforeModalShow";
    }

}
