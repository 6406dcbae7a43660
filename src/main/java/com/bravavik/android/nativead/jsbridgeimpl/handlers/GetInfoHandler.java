/*
 * Answers the page's "getInfo" request with a JSON object of SDK version, app name, manufacturer,
 * model and Android ID, read from DownloadUtils and android.os.Build.
 */
package com.bravavik.android.nativead.jsbridgeimpl.handlers;

import com.bravavik.android.base.util.DownloadUtils;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.nativead.jsbridge.CallBackFunction;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInfoHandler extends JsBridgeHandler {

    public GetInfoHandler(BaseJsBridgeWebView webView, H5CallBack callBack) {
        super(webView, callBack);
    }

    @Override
    public void handle(JSONObject data, CallBackFunction callBackFunction) {
        if (callBackFunction != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Prefixing "" turns each value into a string, so a null value is sent as the text
                // "null".
                jsonObject.put("sdkVersion", "" + DownloadUtils.getSdkVersion());
                jsonObject.put("appName", "" + DownloadUtils.getAppName());
                jsonObject.put("manufacturer", "" + android.os.Build.MANUFACTURER);
                jsonObject.put("model", "" + DownloadUtils.getModel());
                jsonObject.put("androidId", "" + DownloadUtils.getAndroidId());

                callBackFunction.onCallBack(jsonObject.toString());
            } catch (JSONException e) {
                CrashReporter.reportError(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getName() {
        return "getInfo";
    }

}
