/*
 * Shows the raw text of a scanned QR code. The screen restyles the shared title bar to the primary
 * color with a white back icon and white title, then puts the "qrcode_content" intent extra into a
 * single text view. The view model and the companion are declared, but nothing here uses them.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.base.BaseActivity;
import com.mobile.auth.R;

import unnamed.ActivityQrcodeResultBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WifiViewModel;

public final class QrcodeResultActivity extends BaseActivity<WifiViewModel, ActivityQrcodeResultBinding> {

        public static final Companion companion = new Companion(null);

        public static final class Companion {

            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        @Override
        public void initView() {
            // The status bar gets the same primary color that the title bar receives below, so the
            // two read as one colored strip.
            ImmersionBar.with(this).titleBar(com.bytedance.sdk.openadsdk.adhost.R.id.title_bar).statusBarColor(R.color.colorPrimary).init();

            final ConstraintLayout titleBar = findViewById(com.bytedance.sdk.openadsdk.adhost.R.id.title_bar);
            final ImageView backButton = findViewById(com.bytedance.sdk.openadsdk.adhost.R.id.iv_back);
            final TextView titleText = findViewById(com.bytedance.sdk.openadsdk.adhost.R.id.tv_title);

            // The default title-bar look is replaced here: the background turns primary and the
            // back icon and title turn white so they stay visible on it.
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            backButton.setImageResource(R.drawable.icon_back_white);
            titleText.setTextColor(Color.WHITE);

            titleText.setText("扫描结果");

            // checkNotNull throws a NullPointerException when the extra is missing, so every
            // caller must put "qrcode_content". An empty string passes the check and shows as
            // blank.
            String content = getIntent().getStringExtra("qrcode_content");
            Intrinsics.checkNotNull(content);
            getMDataBinding().tvContent.setText(content);

            backButton.setOnClickListener((v) -> {
                finish();
            });
        }

        @Override
        public void initDataObserver() {

        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_qrcode_result;
        }
    }
