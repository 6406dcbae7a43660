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

import unnamed.AppDialogs;
import unnamed.DateValidator;
import unnamed.ImageAnimator;
import unnamed.KeyValueStore;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.ToastUtils;
import unnamed.EventBus;
import unnamed.ViewToggler;
import unnamed.WifiCapabilityParser;
import unnamed.WifiGuardBinding;
import unnamed.GuardStartEvent;
import unnamed.ImmersionBarKt;
import unnamed.Unit;
import unnamed.WifiViewModel;

/**
 * Screen for one guarded WiFi network. The guard is persisted as JSON under "wifi_guard_data", and
 * the presence of that value decides which layout is shown.
 */
public final class WifiGuardActivity extends BaseActivity<WifiViewModel, WifiGuardBinding> {
    public static final Companion Companion = new Companion();
    public final Lazy gson$delegate = LazyKt.lazy(GsonProvider.INSTANCE);
    public final Lazy handler$delegate = LazyKt.lazy(HandlerProvider.INSTANCE);
    public String currentSSID;
    public Dialog openGuardDialog;
    public Dialog cancelGuardDialog;

    public TextView tvTitle;
    public TextView tvRight;
    public WifiGuardBean wifiGuardBean;

    public final Gson getGson() {
        return (Gson) this.gson$delegate.getValue();
    }

    public final Handler getHandler() {
        return (Handler) this.handler$delegate.getValue();
    }

    /**
     * Reads the stored guard and switches views. A non-empty value shows the saved SSID and the
     * protection details. An empty value shows the default title and the setup panel.
     */
    public final void updateGuardState() {
        // the second argument is left at its default value
        String v = String.valueOf(KeyValueStore.getString$default(KeyValueStore.INSTANCE, "wifi_guard_data", null, 2, null));
        boolean res = v.length() > 0;
        if (res) {
            Object o = getGson().fromJson(v, WifiGuardBean.class);
            wifiGuardBean = (WifiGuardBean) o;
            ViewToggler.INSTANCE.hide(tvRight);
            ViewToggler.INSTANCE.show(getMDataBinding().tvOpen);
            tvTitle.setText(wifiGuardBean.getSSID());
            getMDataBinding().ivGuardBg.setBackgroundResource(2131231594);
            showProtectedDays();
        } else {
            tvTitle.setText("WiFi保镖");
            ViewToggler.INSTANCE.hide(getMDataBinding().tvOpen);
            ViewToggler.INSTANCE.show(getMDataBinding().clGuard);
            getMDataBinding().ivGuardBg.setBackgroundResource(2131230891);
        }
    }

    public final void showProtectedDays() {
        ViewToggler.INSTANCE.hide(getMDataBinding().clGuard);
        getMDataBinding().lottieView.q();
        // Whole days since the guard was created, rounded down by integer division. For example,
        // 36 hours (129,600,000 ms) gives 1.
        long days = (System.currentTimeMillis() - wifiGuardBean.getCreateTime()) / 86400000L;
        getMDataBinding().tvProtectDays.setText("已保护" + days + "天");

        // The expiry is always seven days (604,800,000 ms) from now, not from the creation time.
        long expDate = System.currentTimeMillis() + (7 * 86400000L);
        Date expDateObj = new Date(expDate);
        String expDateStr = DateValidator.INSTANCE.format(expDateObj, "MM/dd");
        TextView v = getMDataBinding().tvExpireDate;
        Object[] kArgs = new Object[] {expDateStr};
        // The array is passed as the varargs list, so the single formatted date fills the
        // resource's placeholder.
        String expSt = String.format(getText(2131755359).toString(), Arrays.copyOf(kArgs, kArgs.length));
        v.setText(expSt);

        ImageAnimator.INSTANCE.startAnimation(getMDataBinding().ivFirstLoad, 800L);
        ImageAnimator.INSTANCE.startAnimation(getMDataBinding().ivSecondLoad, 800L);

        ImageAnimator.INSTANCE.startAnimation(getMDataBinding().ivThirdLoad, 800L);
        ImageAnimator.INSTANCE.startAnimation(getMDataBinding().ivFourthLoad, 800L);

        // The four checks finish one by one at 1.5 s intervals (1500, 3000, 4500 and 6000 ms).
        // These callbacks touch the binding, so onDestroy must remove them.
        getHandler().postDelayed(() -> {
            ImageAnimator.INSTANCE.stopAnimation(getMDataBinding().ivFirstLoad);
            getMDataBinding().ivFirstLoad.setImageResource(2131231104);
        }, 1500);
        getHandler().postDelayed(() -> {
            ImageAnimator.INSTANCE.stopAnimation(getMDataBinding().ivSecondLoad);
            getMDataBinding().ivSecondLoad.setImageResource(2131231104);
        }, 3000);
        getHandler().postDelayed(() -> {
            ViewToggler.INSTANCE.show(getMDataBinding().ivThirdLoad);
            ImageAnimator.INSTANCE.stopAnimation(getMDataBinding().ivThirdLoad);
            ViewToggler.INSTANCE.hide(getMDataBinding().tvInterceptNum);
            getMDataBinding().tvInterceptNum.setText("0");
        }, 4500);
        getHandler().postDelayed(() -> {
            ViewToggler.INSTANCE.show(getMDataBinding().ivFourthLoad);
            ImageAnimator.INSTANCE.stopAnimation(getMDataBinding().ivFourthLoad);
            ViewToggler.INSTANCE.hide(getMDataBinding().tvLoginIng);
        }, 6000);
    }

    @Override
    public void initObservers() {
    }

    @Override
    public int getLayoutId() {
        return 2131492925;
    }

    @Override
    public void initData() {
        currentSSID = WifiCapabilityParser.INSTANCE.getCurrentSsid();
    }

    @Override
    public void initView() {
        ImmersionBarKt.i0(this)
                .c0(R.id.title_bar)
                .B();

        ImageView backBtn = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setText("取消保护");

        // Must run after tvTitle and tvRight are assigned, because updateGuardState writes to
        // both.
        updateGuardState();

        backBtn.setOnClickListener(v -> finish());
        getMDataBinding().tvOpen.setOnClickListener(v -> {
            openGuardDialog = AppDialogs.INSTANCE.showWifiConnectedDialog(this, currentSSID, () -> {
                String currentSsid = currentSSID;
                long time = System.currentTimeMillis();
                WifiGuardBean item = new WifiGuardBean(currentSsid, 0, time);
                // Save first, because updateGuardState reads the state back from the store.
                KeyValueStore.INSTANCE.putString("wifi_guard_data", getGson().toJson(item));
                updateGuardState();
                EventBus.getDefault().post(new GuardStartEvent(item));
                return Unit.INSTANCE;
            });
        });
        tvRight.setOnClickListener(v -> {
            cancelGuardDialog = AppDialogs.INSTANCE.showConfirmDialog(this, () -> {
                // Clearing the key means the next launch starts in the unguarded state.
                KeyValueStore.INSTANCE.remove("wifi_guard_data");
                ToastUtils.showShort("已取消保护");
                finish();
                return Unit.INSTANCE;
            });
        });
    }

    @Override
    public void onDestroy() {
        if (openGuardDialog != null) {
            openGuardDialog.dismiss();
        }
        if (cancelGuardDialog != null) {
            cancelGuardDialog.dismiss();
        }
        ImageAnimator.INSTANCE.stopAnimation(getMDataBinding().ivFirstLoad);
        ImageAnimator.INSTANCE.stopAnimation(getMDataBinding().ivSecondLoad);
        ImageAnimator.INSTANCE.stopAnimation(getMDataBinding().ivThirdLoad);
        ImageAnimator.INSTANCE.stopAnimation(getMDataBinding().ivFourthLoad);
        // A null token drops every pending callback on this handler, so no staged step runs
        // against a destroyed view.
        getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static final class Companion {
        public Companion() {}
    }
}
