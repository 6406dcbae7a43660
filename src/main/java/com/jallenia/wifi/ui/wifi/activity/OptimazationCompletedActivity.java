/*
 * Result page shared by both optimization flows. The optimazationType extra picks one of two
 * headers: 0 (sent by SignalEnhanceActivity) shows the current Wi-Fi name on a color background,
 * and 1 (sent by HardwareOptimazationActivity) shows the hardware title on a drawable background.
 * After that, a native ad is loaded into the binding's ad view whichever branch ran.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.sdk.openadsdk.adhost.R;
import com.jallenia.base.base.BaseActivity;

import unnamed.ActivityOptimazationCompletedBinding;
import unnamed.BaseViewModel;
import unnamed.WifiCapabilityParser;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OptimazationCompletedActivity extends BaseActivity<BaseViewModel<?>, ActivityOptimazationCompletedBinding> {

        /**
         * Holds no members, so nothing is reached through this instance.
         */
        public static final Companion companion = new Companion(null);
        public int optimazationType;

        public static final class Companion {

            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        @Override
        public void initIntentData() {
            // The field's current value serves as the default, and that is 0 when the activity
            // starts. A launch without the extra therefore shows the signal-enhancement header.
            optimazationType = getIntent().getIntExtra("optimazationType", optimazationType);
        }

        @Override
        public void initView() {
            ImmersionBar.with(this).titleBar(R.id.title_bar).init();

            final ImageView backButton = findViewById(R.id.iv_back);
            final TextView titleText = findViewById(R.id.tv_title);

            // Any value other than 0 or 1 matches neither case, which leaves the title,
            // background, text and image exactly as the layout defines them.
            switch (optimazationType) {
                case 0:
                    titleText.setText(WifiCapabilityParser.Companion.getWifiName());
                    // Branch 0 sets a plain color, while branch 1 uses a drawable background, so
                    // the two headers are styled through different resource types.
                    getMDataBinding().topLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.wifi_state_high_level_bg));
                    getMDataBinding().tvCompleted.setText("信号增强已完成！");
                    getMDataBinding().ivCompleted.setImageResource(R.drawable.icon_wifi_signal_optimazation_completed);

                    break;
                case 1:
                    titleText.setText("硬件优化");
                    getMDataBinding().topLayout.setBackgroundResource(R.drawable.wifi_guard_bg_shape);
                    getMDataBinding().tvCompleted.setText("硬件优化已完成！");
                    getMDataBinding().ivCompleted.setImageResource(R.drawable.icon_wifi_hardware_optimazation_completed);

                    break;
            }

            TTNativeAdView adView = getMDataBinding().adView;
            Intrinsics.checkNotNullExpressionValue(adView, "mDataBinding.adView");

            // Runs after the switch and is not guarded by it, so every type, including unmatched
            // ones, requests the ad.
            OptimazationCompletedActivity.loadNativeAd(this, adView, null);

            backButton.setOnClickListener((v) -> {
                finish();
            });
        }

        @Override
        public void initDataObserver() {

        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_optimazation_completed;
        }
    }
