/*
 * Shows a lucky-wheel screen. The activity only styles its title bar and back icon, then places a
 * LuckWheelFragment into the fragment container to supply the content; it observes no data.
 */
package com.jallenia.wifi.ui.earn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.base.BaseActivity;

import unnamed.DateUtils;
import unnamed.LuckWheelFragment;
import unnamed.LuckyBinding;
import unnamed.LuckyViewModel;

public final class LuckyActivity extends BaseActivity<LuckyViewModel, LuckyBinding> {
    
    public String title = DateUtils.INSTANCE.getCurrentDate();

    public final void bindBackButton() {
        final var activity = this;
        var backIcon = (ImageView) activity.findViewById(R.id.iv_left_icon);
        
        // The listener routes through the static onBackClick, which ignores the clicked view and
        // only finishes the activity.
        backIcon.setOnClickListener(view -> onBackClick(activity, view));
    }

    public static final void onBackClick(LuckyActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void initDataObserver() {
    }

    @Override
    public void initView() {
        var activity = this;
        var titleBar = activity.findViewById(R.id.title_bar);
        var titleView = (TextView) activity.findViewById(R.id.tv_title);
        // ImmersionBar adjusts the status bar around the given title bar view and switches the
        // status-bar text to dark.
        ImmersionBar.with(activity).titleBar(titleBar)
        .statusBarDarkFont(true)
        .init();
        // The title text is hidden, leaving only the back icon in the bar.
        titleView.setVisibility(View.GONE);
        bindBackButton();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so running initView again leaves
        // one wheel rather than stacking a second.
        fragmentTransaction.replace(R.id.fragmentContainer, new LuckWheelFragment());
        fragmentTransaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky;
    }
}
