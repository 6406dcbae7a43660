/*
 * Logs, at verbose level under a fixed tag, whatever data a JavaScript bridge call hands back, and
 * does nothing else.
 */
package com.bravavik.android.nativead.jsbridgeimpl.callback;

import com.bravavik.android.base.util.FoxBaseLogUtils;
import com.bravavik.android.nativead.jsbridge.CallBackFunction;

public class DefaultCallBackFunction implements CallBackFunction {
    private static final String TAG ="DefaultCallBackFunction";
    @Override
    public void onCallBack(String data) {
        FoxBaseLogUtils.vTag(TAG, "data====>" + data);
    }
}
