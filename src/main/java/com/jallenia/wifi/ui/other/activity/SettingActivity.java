/*
 * Settings screen that sets its title, sends About and Help to their screens, lets back finish it,
 * and shows a logout button only to logged-in or VIP users. A logout tap goes to the view model.
 * When the view model's login status then reports true, the screen posts a LoginEvent(-1) on the
 * default EventBus and closes.
 */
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
        // Hidden first so the button's visibility depends only on the check below, whatever the
        // layout declares.
        getBinding().logoutButton.setVisibility(View.GONE);
        // the logout entry is only offered to logged-in or VIP users
        if (LoginState.INSTANCE.isLogin() || LoginState.INSTANCE.isVip()) {
            getBinding().logoutButton.setVisibility(View.VISIBLE);
        }
        bindListeners();
    }

    /**
     * Each listener forwards to a static handler that takes this activity, so the handlers reach
     * the binding and view model through that parameter.
     */
    public final void bindListeners() {
        this.getBinding().aboutLayout.setOnClickListener(view -> onAboutClick(this, view));
        ((ImageView)findViewById(R.id.back_button)).setOnClickListener(view -> onBackClick(this, view));
        this.getBinding().helpLayout.setOnClickListener(view -> onHelpClick(this, view));
        this.getBinding().logoutButton.setOnClickListener(view -> onLogoutClick(this, view));
    }

    @Override
    public void initObservers() {
        // Login status changes drive the exit path: a logout tap only asks the view model, and the
        // screen reacts here.
        this.getViewModel().getLoginStatus().observe(this, (it) -> onLoginStatusChanged(this, it));
    }

    public static final void onAboutClick(SettingActivity activity, View it) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    public static final void onBackClick(SettingActivity activity, View it) {
        activity.finish();
    }

    public static final void onHelpClick(SettingActivity activity, View it) {
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    public static final void onLogoutClick(SettingActivity activity, View it) {
        activity.getViewModel().logout();
    }

    /**
     * Only a true value acts; a false value leaves the screen open and posts nothing.
     */
    public static final void onLoginStatusChanged(SettingActivity activity, Boolean it) {
        if (it) {
            EventBus.getDefault().post(new LoginEvent(-1));
            activity.finish();
        }
    }
}
