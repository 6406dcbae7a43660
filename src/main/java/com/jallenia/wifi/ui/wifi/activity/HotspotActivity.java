/*
 * Shows the name, signal percentage and encryption type of one Wi-Fi network passed in through the
 * intent. initIntentData reads the parcelable into wifiObj and logs it as JSON. initView turns it
 * into display text, and each field falls back to an "unknown" string when the object or its name
 * is missing.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.model.WifiObj;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.ActivityHotspotBinding;
import unnamed.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LogUtils;
import unnamed.WifiCapabilityParser;

public final class HotspotActivity extends BaseActivity<BaseViewModel<?>, ActivityHotspotBinding> {

    public WifiObj wifiObj;

    public final void bindBackButton() {
        final ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    public void initIntentData() {
        // Stays null when the extra is absent. Gson writes null as the text "null", so the log
        // line still works and initView takes its fallback path.
        wifiObj = getIntent().getParcelableExtra("business_data_wifi_obj");
        LogUtils logUtil = LogUtils.INSTANCE;
        logUtil.d(Intrinsics.stringPlus("xcy-wifiObj=", new Gson().toJson(wifiObj)));
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(true).init();

        final TextView titleText = findViewById(R.id.tv_title);
        titleText.setText("热点信息");

        bindBackButton();

        // Both texts stay as "未知" (unknown) when no network object came in.
        String signalStrength = "未知";
        String encryptionMode = "未知";
        WifiObj wifi = this.wifiObj;
        if (wifi != null) {
            int level = wifi.getLevel();
            // calculateSignalLevel sorts the raw level into 100 buckets numbered 0 to 99. The
            // shown value therefore ranges from "0%" to "99%" and never reads "100%".
            level = WifiManager.calculateSignalLevel(level, 100);
            signalStrength = level + "%";
            // The encryption label is derived only from the network's capabilities string.
            encryptionMode = WifiCapabilityParser.Companion.getEncryptionType(wifi.getCapabilities());
        }
        String wifiName = "未知WIFI";
        // The name is checked apart from the object, because a network can be present with a null
        // name. In that case it still shows "未知WIFI".
        if (wifi != null && wifi.getName() != null) {
            wifiName = wifi.getName();
        }
        getMDataBinding().tvWifiName.setText(wifiName);
        getMDataBinding().tvSignalStrength.setText(signalStrength);
        getMDataBinding().tvEncryption.setText(encryptionMode);
    }

    @Override
    public void initDataObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotspot;
    }

}
