package com.bravavik.android.nativead.jsbridge;

/** The answer to one call across the JS bridge, in either direction. */
public interface CallBackFunction {
    void onCallBack(String data);
}
