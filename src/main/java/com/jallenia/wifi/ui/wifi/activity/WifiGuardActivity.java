/*
 * Screen that lets the user turn a single stored Wi-Fi guard record on or off, kept as JSON under
 * the "wifi_guard_data" key. initView wires the views and calls updateGuardState, which picks
 * between the unguarded layout and the guarded layout by whether that key holds a non-empty
 * string. The open dialog writes a new record, refreshes the screen and posts an event, while the
 * cancel dialog deletes the record and closes the screen. showProtectedDays schedules staggered UI
 * updates on a shared Handler, and onDestroy clears them together with both dialogs and the four
 * loading animations.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.app.Dialog;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.bean.WifiGuardBean;
import com.jallenia.wifi.R;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import unnamed.AppDialogs;
import unnamed.WifiViewModel;
import unnamed.DateUtils;
import unnamed.KeyValueStore;
import unnamed.LoadAnimator;
import unnamed.OpenWifiGuardEvent;
import unnamed.ToastUtils;
import unnamed.ViewToggler;
import unnamed.WifiCapabilityParser;
import unnamed.WifiGuardBinding;

public final class WifiGuardActivity extends BaseActivity<WifiViewModel, WifiGuardBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Both helpers are created on first use, so the Handler made here is the one that both
     * showProtectedDays and onDestroy reach.
     */
    public final Lazy<Gson> gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);
    public final Lazy<Handler> handlerLazy = LazyKt.lazy(HandlerProvider.INSTANCE);
    /**
     * Read once in initData and passed into the open dialog and the new record, so a network
     * change after start is not seen here.
     */
    public String currentSSID;
    public Dialog openGuardDialog;
    public Dialog cancelGuardDialog;

    public TextView tvTitle;
    public TextView tvRight;
    public WifiGuardBean wifiGuardBean;

    public final Gson getGson() {
        return this.gsonLazy.getValue();
    }

    public final Handler getHandler() {
        return this.handlerLazy.getValue();
    }

    /**
     * Must run again after every store change, since it reads only the persisted string and not
     * the in-memory bean.
     */
    public final void updateGuardState() {
        String v = String.valueOf(KeyValueStore.INSTANCE.getString("wifi_guard_data"));
        // Any non-empty stored value counts as an active guard; an empty value leads to the
        // unguarded layout with the open button shown.
        boolean res = v.length() > 0;
        if (res) {
            Object o = getGson().fromJson(v, WifiGuardBean.class);
            wifiGuardBean = (WifiGuardBean) o;
            ViewToggler.INSTANCE.show(tvRight);
            ViewToggler.INSTANCE.hide(getMDataBinding().tvOpen);
            tvTitle.setText(wifiGuardBean.getSSID());
            getMDataBinding().ivGuardBg.setBackgroundResource(R.drawable.wifi_guard_bg_shape);
            showProtectedDays();
        } else {
            tvTitle.setText("WiFi保镖");
            ViewToggler.INSTANCE.show(getMDataBinding().tvOpen);
            ViewToggler.INSTANCE.show(getMDataBinding().clGuard);
            getMDataBinding().ivGuardBg.setBackgroundResource(R.drawable.bg_wifi_guard);
        }
    }

    /**
     * Needs wifiGuardBean to be set, which only updateGuardState does before calling it.
     */
    public final void showProtectedDays() {
        ViewToggler.INSTANCE.hide(getMDataBinding().clGuard);
        getMDataBinding().lottieView.playAnimation();
        // Integer division truncates partial days: a record created 36 hours ago gives 129600000 /
        // 86400000 = 1 day.
        long days = (System.currentTimeMillis() - wifiGuardBean.getCreateTime()) / 86400000L;
        getMDataBinding().tvProtectDays.setText("已保护" + days + "天");

        // The expiry date is always the current time plus seven days, not the creation time plus
        // seven days, so it moves forward on each visit.
        long expDate = System.currentTimeMillis() + (7 * 86400000L);
        Date expDateObj = new Date(expDate);
        String expDateStr = DateUtils.dateFormat.format(expDateObj);
        TextView v = getMDataBinding().tvExpireDate;
        Object[] kArgs = new Object[] {expDateStr};
        // The resource string is used as a format pattern with the formatted date as its only
        // argument.
        String expSt = String.format(getText(R.string.wifi_guard_expire_date).toString(), Arrays.copyOf(kArgs, kArgs.length));
        v.setText(expSt);

        LoadAnimator.INSTANCE.startLoading(getMDataBinding().ivFirstLoad, 800L);
        LoadAnimator.INSTANCE.startLoading(getMDataBinding().ivSecondLoad, 800L);

        LoadAnimator.INSTANCE.startLoading(getMDataBinding().ivThirdLoad, 800L);
        LoadAnimator.INSTANCE.startLoading(getMDataBinding().ivFourthLoad, 800L);

        // The four rows stop at 1.5 s, 3 s, 4.5 s and 6 s, so they finish one after another in 1.5
        // s steps rather than all at once.
        getHandler().postDelayed(() -> {
            LoadAnimator.INSTANCE.stopLoading(getMDataBinding().ivFirstLoad);
            getMDataBinding().ivFirstLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white);
        }, 1500);
        getHandler().postDelayed(() -> {
            LoadAnimator.INSTANCE.stopLoading(getMDataBinding().ivSecondLoad);
            getMDataBinding().ivSecondLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white);
        }, 3000);
        getHandler().postDelayed(() -> {
            ViewToggler.INSTANCE.show(getMDataBinding().ivThirdLoad);
            LoadAnimator.INSTANCE.stopLoading(getMDataBinding().ivThirdLoad);
            getMDataBinding().ivThirdLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white);
            ViewToggler.INSTANCE.show(getMDataBinding().tvInterceptNum);
            getMDataBinding().tvInterceptNum.setText("0");
        }, 4500);
        getHandler().postDelayed(() -> {
            ViewToggler.INSTANCE.show(getMDataBinding().ivFourthLoad);
            LoadAnimator.INSTANCE.stopLoading(getMDataBinding().ivFourthLoad);
            getMDataBinding().ivFourthLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white);
            ViewToggler.INSTANCE.hide(getMDataBinding().tvLoginIng);
        }, 6000);
    }

    @Override
    public void initObservers() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_guard;
    }

    @Override
    public void initData() {
        currentSSID = WifiCapabilityParser.Companion.getCurrentSsid();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .init();

        ImageView backBtn = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setText("取消保护");

        // Runs after tvTitle and tvRight are looked up, because updateGuardState writes to both.
        updateGuardState();

        backBtn.setOnClickListener(v -> finish());
        getMDataBinding().tvOpen.setOnClickListener(v -> {
            // The dialog is kept in a field so that onDestroy can dismiss it if the activity
            // closes while it is open.
            openGuardDialog = AppDialogs.INSTANCE.showWifiConnectedDialog(this, currentSSID, () -> {
                String currentSsid = currentSSID;
                long time = System.currentTimeMillis();
                // The record stores the SSID read at start, zero and the time of confirmation;
                // that time later drives the protected-days count.
                WifiGuardBean item = new WifiGuardBean(currentSsid, 0, time);
                // The save comes before updateGuardState because that method reads the state back
                // from the store.
                KeyValueStore.INSTANCE.putString("wifi_guard_data", getGson().toJson(item));
                updateGuardState();
                // The event is posted only after the UI has switched, and it carries the same
                // record that was saved.
                EventBus.getDefault().post(new OpenWifiGuardEvent(item));
                return Unit.INSTANCE;
            });
        });
        tvRight.setOnClickListener(v -> {
            cancelGuardDialog = AppDialogs.INSTANCE.showConfirmDialog(this, () -> {
                // Deleting the key is enough to end the guard: the next visit sees an empty value
                // and shows the unguarded layout.
                KeyValueStore.INSTANCE.remove("wifi_guard_data");
                ToastUtils.show("已取消保护");
                finish();
                return Unit.INSTANCE;
            });
        });
    }

    @Override
    public void onDestroy() {
        // Dialogs still showing are dismissed here so they do not outlive the activity window.
        if (openGuardDialog != null) {
            openGuardDialog.dismiss();
        }
        if (cancelGuardDialog != null) {
            cancelGuardDialog.dismiss();
        }
        LoadAnimator.INSTANCE.stopLoading(getMDataBinding().ivFirstLoad);
        LoadAnimator.INSTANCE.stopLoading(getMDataBinding().ivSecondLoad);
        LoadAnimator.INSTANCE.stopLoading(getMDataBinding().ivThirdLoad);
        LoadAnimator.INSTANCE.stopLoading(getMDataBinding().ivFourthLoad);
        // A null token removes every pending delayed update, so none of them touches the binding
        // after the screen is destroyed.
        getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static final class Companion {
        public Companion() {}
    }
}
