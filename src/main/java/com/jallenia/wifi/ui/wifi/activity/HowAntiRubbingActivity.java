/*
 * Static help screen titled "如何防蹭网" whose content comes entirely from its layout. It is opened
 * from WifiClientActivity and its only behavior is a back button that finishes it.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.base.BaseActivity;

import unnamed.ActivityHowAntiRubbingBinding;
import unnamed.BaseViewModel;

public final class HowAntiRubbingActivity extends BaseActivity<BaseViewModel<?>, ActivityHowAntiRubbingBinding> {

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(true).init();

        final TextView titleText = findViewById(R.id.tv_title);

        titleText.setText("如何防蹭网");

        final ImageView backButton = findViewById(R.id.iv_back);

        // No other view is bound, so the text on this screen can be changed in the layout alone.
        backButton.setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    public void initDataObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_how_anti_rubbing;
    }
}
