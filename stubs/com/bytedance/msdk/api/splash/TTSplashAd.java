/*
 * Stand-in for the GroMore/Pangle mediation ad SDK (not served; an ad service is not rebuilt).
 * A plain placeholder that lets the app's code run: no network, ads "load" at once.
 */
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * A splash ad: loads at once on the main looper, shows a placeholder "AD" view, and dismisses
 * itself after SHOW_MILLIS as a real splash's countdown does.
 */
public class TTSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> loadInfos = new ArrayList<>();
    private TTSplashAdListener listener;

    public TTSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot slot, TTSplashAdLoadCallback callback, int timeoutMillis) {
        loadInfos.add(adUnitId + " " + slot.width + "x" + slot.height);
        handler.post(callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        if (listener == null) return;
        listener.onAdShow();
        handler.postDelayed(() -> listener.onAdDismiss(), SHOW_MILLIS);
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
