/*
 * Stand-in for the GroMore/Pangle mediation ad SDK (not served; an ad service is not rebuilt).
 * A native ad: loads at once on the main looper and renders a placeholder "AD" view with a close
 * button.
 */
package com.bytedance.msdk.api.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdSlot;

import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TTNativeAd {
    private final Activity activity;

    public TTNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void loadAd(AdSlot slot, Consumer<TTNativeAd> onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.accept(this));
    }

    /** Puts the placeholder into container; its close button empties it and runs onClosed. */
    public void render(ViewGroup container, Function0<Unit> onClosed) {
        LinearLayout ad = new LinearLayout(activity);
        ad.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
        TextView label = new TextView(activity);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            container.removeAllViews();
            if (onClosed != null) onClosed.invoke();
        });
        ad.addView(label, new LinearLayout.LayoutParams(0, -1, 1f));
        ad.addView(close, new LinearLayout.LayoutParams(-2, -1));
        container.addView(ad, new ViewGroup.LayoutParams(-1, -2));
    }
}
