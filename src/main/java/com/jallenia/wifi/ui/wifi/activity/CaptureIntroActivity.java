/*
 * Static info screen that sets up the immersive status bar with dark icons over the title bar,
 * sets its title text and finishes when the back button is tapped. It has no observers or data
 * loading of its own.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.base.BaseActivity;

import unnamed.BaseViewModel;
import unnamed.CaptureIntroBinding;

public final class CaptureIntroActivity extends BaseActivity<BaseViewModel<?>, CaptureIntroBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture_intro;
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarDarkFont(true)
                .init();
        ((TextView)findViewById(R.id.title_text)).setText("可以扫什么");
        ((ImageView)findViewById(R.id.back_button)).setOnClickListener(view -> onBackClick(this, view));
    }

    /**
     * Called from the back button's click listener set in initView.
     */
    public static final void onBackClick(CaptureIntroActivity activity, View it) {
        activity.finish();
    }
}
