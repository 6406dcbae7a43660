/*
 * Simulated signal-boost screen. A strength value (from the intent, or random when absent) is
 * shown with a low or high background. Pressing the optimize button resets it to 50 and shows a
 * grouped list of installed user apps and fixed optimization items. Each SignalOptimazationEvent
 * received over the event bus adds 5 or 6 through advanceProgress and updates the status line. On
 * the seventh event the completion page is queued on the main Handler 1 s later with type 0.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.sdk.openadsdk.adhost.R;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.bean.SignalEnhanceGroup;

import java.util.ArrayList;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.RandomKt;
import unnamed.ActivitySignalEnhanceBinding;
import unnamed.WifiViewModel;
import unnamed.SignalEnhanceAdapter;
import unnamed.SignalOptimazationEvent;
import unnamed.ViewToggler;
import unnamed.WifiCapabilityParser;

public final class SignalEnhanceActivity extends BaseActivity<WifiViewModel, ActivitySignalEnhanceBinding> {

        /**
         * Filled once in initGroups with three groups. The button click calls notifyDataSetChanged
         * so the list reflects the filled groups when it becomes visible.
         */
        public List<SignalEnhanceGroup> groups = new ArrayList<>();

        public SignalEnhanceAdapter adapter;

        /**
         * optimizedCount counts the events received. signalStrength is the number on screen, and
         * advanceProgress and the event handler both change it.
         */
        public int optimizedCount;
        public int signalStrength;

        public final Lazy mainHandler = LazyKt.lazy(MainHandlerFactory.INSTANCE);

        private static final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {

            static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

            public MainHandlerFactory() {
                super(0);
            }

            @Override
            public final Handler invoke() {
                return new Handler(Looper.getMainLooper());
            }
        }

        /**
         * Adds strengthGap and shows the sum only while it stays below 100; otherwise the addition
         * is undone. For example, 96 + 5 = 101 falls back to 96, and the text still shows 96. The
         * background is then chosen from the kept value.
         */
        public final void advanceProgress(int strengthGap) {
            signalStrength+=strengthGap;

            // the shown strength never reaches 100
            if (signalStrength < 100) {
                getMDataBinding().tvSignalLevel.setText(String.valueOf(signalStrength));
            } else {
                signalStrength-=strengthGap;
            }

            // 65 is the boundary: a value of 65 or below gets the low-level shape and 66 or above
            // gets the high color. Starting from 50, three steps of 5 give 65 (still low), and one
            // more step turns the background high.
            if (signalStrength <= 65) {
                getMDataBinding().signalView.setBackgroundResource(R.drawable.wifi_state_low_level_bg_shape);
            } else {
                getMDataBinding().signalView.setBackgroundResource(R.color.wifi_state_high_level_bg);
            }
        }

        public final Handler getMainHandler() {
            return (Handler) mainHandler.getValue();
        }

        @Override
        public boolean useEventBus() {
            return true;
        }

        @Override
        public void initIntentData() {
            signalStrength = getIntent().getIntExtra("signalLevel", 0);

            if (0 == signalStrength) {
                // With no extra, or an extra equal to 0, a random start in 45..85 is used.
                // nextInt(81) gives 0..80, halving with integer division gives 0..40, and adding
                // 45 shifts the range. For example, 37 gives 18, then 63.
                signalStrength = RandomKt.Random(SystemClock.elapsedRealtime()).nextInt(81)/2 + 45;
            }
        }

        @Override
        public void initView() {
            ImmersionBar.with(this).titleBar(R.id.title_bar).init();

            final ImageView backButton = findViewById(R.id.iv_back);
            final TextView titleText = findViewById(R.id.tv_title);

            // Reads the value set in initIntentData, so that method must have run before this one.
            getMDataBinding().tvSignalLevel.setText(String.valueOf(signalStrength));

            if (signalStrength <= 65) {
                getMDataBinding().signalView.setBackgroundResource(R.drawable.wifi_state_low_level_bg_shape);
            } else {
                getMDataBinding().signalView.setBackgroundResource(R.color.wifi_state_high_level_bg);
            }

            titleText.setText(WifiCapabilityParser.Companion.getWifiName());

            getMDataBinding().signalView.playAnimation();

            adapter = new SignalEnhanceAdapter(groups);

            getMDataBinding().rvOptimization.setLayoutManager(new LinearLayoutManager(this));
            getMDataBinding().rvOptimization.setAdapter(adapter);

            backButton.setOnClickListener((v) -> {
                finish();
            });
            // Hides the pressed button, so each run starts at most once. The strength is then
            // forced to 0 and advanced by 50, which puts every run at 50 with the low background
            // whatever the start value was.
            getMDataBinding().btnOptimize.setOnClickListener((v) -> {
                ViewToggler.INSTANCE.hide(v);

                ViewToggler.INSTANCE.show(getMDataBinding().rvOptimization);
                adapter.notifyDataSetChanged();

                ViewToggler.INSTANCE.show(getMDataBinding().tvOptimizing);

                signalStrength = 0;
                advanceProgress(50);
            });
        }

        @Subscribe
        public final void onSignalOptimazationEvent(SignalOptimazationEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");

            optimizedCount+=1;

            advanceProgress(5 + RandomKt.Random(SystemClock.elapsedRealtime()).nextInt(2));

            // Completion needs an exact match, so it happens only on the seventh event. Any later
            // event takes the else branch and shows the optimizing text again.
            if (optimizedCount == 7) {
                getMDataBinding().tvOptimizing.setText("优化完成");

                // Delayed by 1 s so "优化完成" stays visible briefly. onDestroy removes this post if
                // the user leaves first.
                getMainHandler().postDelayed(() -> {
                    openCompletedPage();
                }, 1000);
            } else {
                getMDataBinding().tvOptimizing.setText(Intrinsics.stringPlus("正在优化：", event.getName()));
            }
        }

        @Override
        public void initData() {
            TTNativeAdView adView = getMDataBinding().adView;
            Intrinsics.checkNotNullExpressionValue(adView, "mDataBinding.adView");

            SignalEnhanceActivity.loadNativeAd(this, adView, null);

            initGroups();
        }

        /**
         * Builds the three list groups in display order. The first carries an ApplicationInfo list
         * and no strings; the other two carry string items and no app list.
         */
        public final void initGroups() {
            PackageManager pm = getPackageManager();
            List<ApplicationInfo> installedApps = pm.getInstalledApplications(0);

            List<ApplicationInfo> linkNetworkApps = new ArrayList<>();

            for (ApplicationInfo appInfo : installedApps) {

                // Skips any package whose FLAG_SYSTEM bit is set, so only the remaining installed
                // apps fill the first group.
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    continue;
                }

                linkNetworkApps.add(appInfo);
            }

            SignalEnhanceGroup item_0 = new SignalEnhanceGroup("检测联网应用",
                                                                R.drawable.icon_wifi_signal_enhance_check_app,
                                                                null,
                                                                linkNetworkApps);

            List<String> wifiOptimazationItems = CollectionsKt.mutableListOf("优化WiFi连接引擎",
                                                    "优化无线网络多线程",
                                                    "过滤钓鱼WiFi",
                                                    "优化WiFi内存，减少网络丢包");

            SignalEnhanceGroup item_1 = new SignalEnhanceGroup("WiFi检测",
                                                                R.drawable.icon_wifi_signal_enhance_check_wifi,
                                                                wifiOptimazationItems,
                                                                null);

            List<String> netOptimazationItems = CollectionsKt.mutableListOf("优化WiFi网络选择",
                                                        "智能调整WAN模式",
                                                        "优化Host/DNS域服务器");

            SignalEnhanceGroup item_2 = new SignalEnhanceGroup("网络优化",
                                                                R.drawable.icon_wifi_signal_enhance_optimazation,
                                                                netOptimazationItems,
                                                                null);

            groups.add(item_0);
            groups.add(item_1);
            groups.add(item_2);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Releases the adapter and clears pending posts, so the delayed openCompletedPage
            // cannot start a page after this screen is destroyed.
            adapter.release();
            getMainHandler().removeCallbacksAndMessages(null);
        }

        private void openCompletedPage() {
            Intent intent = new Intent(this, OptimazationCompletedActivity.class);
            // Type 0 selects the signal-enhancement header on the completion page.
            intent.putExtra("optimazationType", 0);
            startActivity(intent);
            finish();
        }

        @Override
        public void initDataObserver() {

        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_signal_enhance;
        }
    }
