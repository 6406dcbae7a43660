package com.jallenia.wifi.ui.other.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.jallenia.base.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import unnamed.AboutViewModel;
import unnamed.LoginEvent;
import unnamed.LoginState;
import unnamed.SettingBinding;

/**
 * Settings screen with about, help, back and logout. It closes itself once the view model reports
 * a true login status.
 */
public final class SettingActivity extends BaseActivity<AboutViewModel, SettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarDarkFont(true)
                .init();
        ((TextView)findViewById(R.id.title_text)).setText("设置");
        ((SettingBinding) getBinding()).logoutButton.setVisibility(View.GONE);
        // the logout entry is only offered to logged-in or VIP users
        if (LoginState.INSTANCE.isLogin() || LoginState.INSTANCE.isVip()) {
            ((SettingBinding) getBinding()).logoutButton.setVisibility(View.VISIBLE);
        }
        bindListeners();
    }

    public final void bindListeners() {
        ((SettingBinding) this.getBinding()).aboutLayout.setOnClickListener(view -> onAboutClick(this, view));
        ((ImageView)findViewById(R.id.back_button)).setOnClickListener(view -> onBackClick(this, view));
        ((SettingBinding) this.getBinding()).helpLayout.setOnClickListener(view -> onHelpClick(this, view));
        ((SettingBinding) this.getBinding()).logoutButton.setOnClickListener(view -> onLogoutClick(this, view));
    }

    @Override
    public void initObservers() {
        ((AboutViewModel) this.getViewModel()).getLoginStatus().observe(this, (it) -> onLoginStatusChanged(this, it));
    }

    public static final void onAboutClick(SettingActivity this$0, View it) {
        this$0.startActivity(new Intent(this$0, AboutActivity.class));
    }

    public static final void onBackClick(SettingActivity this$0, View it) {
        this$0.finish();
    }

    public static final void onHelpClick(SettingActivity this$0, View it) {
        this$0.startActivity(new Intent(this$0, HelpActivity.class));
    }

    public static final void onLogoutClick(SettingActivity this$0, View it) {
        // The screen does not close here. It waits for the login status observed in initObservers.
        this$0.getViewModel().logout();
    }

    /**
     * Only a true value acts: it posts LoginEvent(-1) and closes the screen. False leaves the
     * screen open.
     */
    public static final void onLoginStatusChanged(SettingActivity this$0, Boolean it) {
        if (it) {
            EventBus.getDefault().post(new LoginEvent(-1));
            this$0.finish();
        }
    }
}
