/*
 * Stand-in for the GroMore/Pangle mediation ad SDK (not served; an ad service is not rebuilt).
 * A plain placeholder that lets the app's code run: no network, ads "load" at once.
 */
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container a native ad is shown in. */
public class TTNativeAdView extends FrameLayout {
    public TTNativeAdView(Context context) {
        super(context);
    }

    public TTNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
