/*
 * Runs a timed Wi-Fi check. loadData starts a test download and posts five result steps on a
 * main-looper Handler at 2, 3, 4.5, 6 and 8 seconds. Each step stops one loading spinner, marks it
 * checked and fills its status line. Download progress arriving through the Aria proxy keeps the
 * peak speed in maxSpeed and speedText, and the signal and hardware steps, plus the guard step
 * when no guard is saved, add to stepCount. The last step stops the download, writes the summary
 * from speedText and stepCount and turns stepCount into a score, while onDestroy drops pending
 * steps and download tasks.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.bytedance.sdk.openadsdk.adhost.R;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.bean.WifiClientBean;
import com.jallenia.base.data.bean.WifiGuardBean;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.RandomKt;
import unnamed.BaseViewModel;
import unnamed.KeyValueStore;
import unnamed.LoadAnimator;
import unnamed.OpenWifiGuardEvent;
import unnamed.SignalCheckBinding;
import unnamed.TransferTestHelper;
import unnamed.ViewToggler;
import unnamed.WifiCapabilityParser;

public final class CheckSecurityActivity extends BaseActivity<BaseViewModel<?>, SignalCheckBinding> {
    /**
     * Set by the signal step and passed to SignalEnhanceActivity as the "signalLevel" extra; it is
     * 0 if that row is tapped before the step runs.
     */
    public int signalLevel;
    /**
     * Highest speed seen so far, starting at 0, so the first report with any positive speed
     * replaces it.
     */
    public long maxSpeed;
    /**
     * Holds the text of the peak speed, not the latest one; it stays empty when no report beats 0,
     * and the speed step then shows the slow-network message.
     */
    public String speedText = "";
    /**
     * Counts steps that flagged an issue: signal and hardware always add one, guard adds one only
     * when no guard is saved, and clients never add.
     */
    public int stepCount;
    public final Lazy<Gson> gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);
    /**
     * Main-looper Handler built on first use; every step runs through it on the UI thread, so
     * stepCount changes happen in post order.
     */
    public final Lazy<Handler> handlerLazy = LazyKt.lazy(HandlerProvider.INSTANCE);

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_security;
    }

    @Override
    public void initObservers() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public final Gson getGson() {
        return this.gsonLazy.getValue();
    }

    public final Handler getHandler() {
        return this.handlerLazy.getValue();
    }

    @Override
    public void initData() {
        // Registering lets Aria deliver this activity's task callbacks through the listener proxy,
        // and clearing existing tasks keeps earlier downloads out of the speed reading.
        Aria.download(this).register();
        Aria.download(this).removeAllTask(true);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .init();
        ((TextView)this.findViewById(R.id.title_text)).setText(WifiCapabilityParser.Companion.getWifiName());
        this.getBinding().animationView.playAnimation();
        // Five spinners, one per step, and each step stops its own; the order differs from the
        // steps, with the third going to the speed test and the fourth to the guard.
        LoadAnimator.INSTANCE.startLoading(this.getBinding().firstLoadImage, 800L);
        LoadAnimator.INSTANCE.startLoading(this.getBinding().secondLoadImage, 800L);
        LoadAnimator.INSTANCE.startLoading(this.getBinding().thirdLoadImage, 800L);
        LoadAnimator.INSTANCE.startLoading(this.getBinding().fourthLoadImage, 800L);
        LoadAnimator.INSTANCE.startLoading(this.getBinding().fifthLoadImage, 800L);
        this.bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending posts keeps the steps from touching the binding after destroy.
        this.getHandler().removeCallbacksAndMessages(null);
        Aria.download(this).removeAllTask(true);
        Aria.download(this).unRegister();
        LoadAnimator.INSTANCE.stopLoading(this.getBinding().firstLoadImage);
        LoadAnimator.INSTANCE.stopLoading(this.getBinding().secondLoadImage);
        LoadAnimator.INSTANCE.stopLoading(this.getBinding().thirdLoadImage);
        LoadAnimator.INSTANCE.stopLoading(this.getBinding().fourthLoadImage);
        LoadAnimator.INSTANCE.stopLoading(this.getBinding().fifthLoadImage);
    }

    @Subscribe
    public final void onOpenWifiGuardEvent(OpenWifiGuardEvent event) {
        // A day is 86,400,000 ms and integer division truncates, so 3 days 20 hours since creation
        // shows 3.
        long days = (System.currentTimeMillis() - event.getGuardBean().getCreateTime()) / (1000L * 60L * 60L * 24L);
        this.getBinding().guardStateText.setText(event.getGuardBean().getSSID() + "已保护" + days + "天");
    }

    public final void scheduleSignalStep(long delay) {
        this.getHandler().postDelayed(() -> showSignalStep(this), delay);
    }

    public static final void showSignalStep(CheckSecurityActivity activity) {
        LoadAnimator.INSTANCE.stopLoading(activity.getBinding().firstLoadImage);
        ViewToggler toggler = ViewToggler.INSTANCE;
        toggler.showCheckIcon(activity.getBinding().firstLoadImage);
        toggler.setActive(activity.getBinding().signalEnhanceText);
        // a pseudo-random signal level between 45% and 85%
        int randomValue = RandomKt.Random(SystemClock.elapsedRealtime()).nextInt(81);
        activity.signalLevel = randomValue / 2 + 45;
        activity.getBinding().signalStateText.setText("未增强，当前" + activity.signalLevel + '%');
        ++activity.stepCount;
    }

    public final void scheduleClientStep(long delay) {
        this.getHandler().postDelayed(() -> showClientStep(this), delay);
    }

    public static final void showClientStep(CheckSecurityActivity activity) {
        // The label is filled when loadWifiClients calls back with the list. This step never changes
        // stepCount.
        WifiCapabilityParser.Companion.loadWifiClients(new Function1<List<WifiClientBean>, Unit>() {

            @Override
            public Unit invoke(List<WifiClientBean> it) {
                LoadAnimator.INSTANCE.stopLoading(activity.getBinding().secondLoadImage);
                ViewToggler toggler = ViewToggler.INSTANCE;
                toggler.showCheckIcon(activity.getBinding().secondLoadImage);
                toggler.setActive(activity.getBinding().checkClientText);
                // The device count is the list size, so an empty list shows 0.
                activity.getBinding().rubNetStateText.setText(it.size() + "台设备连接");
                return Unit.INSTANCE;
            }
        });
    }

    public final void scheduleGuardStep(long delay) {
        this.getHandler().postDelayed(() -> showGuardStep(this), delay);
    }

    public static final void showGuardStep(CheckSecurityActivity activity) {
        LoadAnimator.INSTANCE.stopLoading(activity.getBinding().fourthLoadImage);
        ViewToggler toggler = ViewToggler.INSTANCE;
        toggler.showCheckIcon(activity.getBinding().fourthLoadImage);
        toggler.setActive(activity.getBinding().openGuardText);
        Object storedValue = KeyValueStore.INSTANCE.getString("wifi_guard_data");
        // Empty stored text means no guard was saved, so the line reads as not opened and counts
        // as an issue. Otherwise the JSON is parsed into a WifiGuardBean and its age is shown in
        // whole days.
        String guardJson = String.valueOf(storedValue);

        if (guardJson.length() == 0) {
            activity.getBinding().guardStateText.setText("未开启");
            ++activity.stepCount;
        } else {
            WifiGuardBean wifiguardbean = activity.getGson().fromJson(guardJson, WifiGuardBean.class);
            long days = (System.currentTimeMillis() - wifiguardbean.getCreateTime()) / (1000L * 60L * 60L * 24L);
            activity.getBinding().guardStateText.setText(wifiguardbean.getSSID() + "已保护" + days + "天");
        }
    }

    public final void scheduleHardwareStep(long delay) {
        this.getHandler().postDelayed(() -> showHardwareStep(this), delay);
    }

    public static final void showHardwareStep(CheckSecurityActivity activity) {
        LoadAnimator.INSTANCE.stopLoading(activity.getBinding().fifthLoadImage);
        ViewToggler toggler = ViewToggler.INSTANCE;
        toggler.showCheckIcon(activity.getBinding().fifthLoadImage);
        toggler.setActive(activity.getBinding().hardwareOptimazationText);
        activity.getBinding().hardwareStateText.setText("4项待优化");
        ++activity.stepCount;
    }

    public final void scheduleSpeedTestStep(long delay) {
        this.getHandler().postDelayed(() -> showSpeedTestStep(this), delay);
    }

    public static final void showSpeedTestStep(CheckSecurityActivity activity) {
        // Stops the test download, so speedText keeps the peak reached in the first 8 seconds.
        Aria.download(activity).removeAllTask(true);
        LoadAnimator.INSTANCE.stopLoading(activity.getBinding().thirdLoadImage);
        ViewToggler toggler = ViewToggler.INSTANCE;
        toggler.showCheckIcon(activity.getBinding().thirdLoadImage);
        toggler.setActive(activity.getBinding().speedTestText);
        String speedMessage;
        if (activity.speedText.length() == 0) {
            activity.getBinding().netSpeedText.setText("网速不给力");
            speedMessage = "网速不给力";
        } else {
            activity.getBinding().netSpeedText.setText(activity.speedText);
            speedMessage = "网速为" + activity.speedText;
        }

        TextView resultText = activity.getBinding().checkResultText;
        // The format string takes the speed message and the issue count; Arrays.copyOf only copies
        // the two-item array.
        String resultMessage = String.format(activity.getResources().getText(R.string.check_security_result).toString(), Arrays.copyOf(new Object[]{speedMessage, activity.stepCount}, 2));
        resultText.setText(resultMessage);
        activity.getBinding().animationView.cancelAnimation();
        // the more steps that need attention, the lower the score
        String score;
        // Worked: with no guard saved, signal, guard and hardware give 3, so the score is 80; with
        // a guard saved, 2 gives 85; any other count gives 75.
        switch (activity.stepCount) {
            case 2:
                score = "85";
                break;
            case 3:
                score = "80";
                break;
            default:
                score = "75";
        }

        activity.getBinding().scoreText.setText(score);
    }

    @Override
    public void loadData() {
        // the test download measures the speed shown by the speed test step
        TransferTestHelper.INSTANCE.startDownload(this, "https://speedtest.example/download_test", "download_test");
        // The delays are counted from this call and all go on one Handler in increasing order. So
        // the steps run in this order, and the speed step sees the signal, guard and hardware
        // counts.
        this.scheduleSignalStep(2000L);
        this.scheduleClientStep(3000L);
        this.scheduleGuardStep(4500L);
        this.scheduleHardwareStep(6000L);
        this.scheduleSpeedTestStep(8000L);
    }

    public final void onDownloadProgress(DownloadTask task) {
        // Compared against the stored peak so that a later, slower report cannot lower the speed
        // shown.
        if (this.maxSpeed < task.getSpeed()) {
            this.maxSpeed = task.getSpeed();
            this.speedText = task.getConvertSpeed();
        }

    }

    /**
     * Each result row opens its detail screen, and the back button finishes.
     */
    public final void bindClickListeners() {
        this.getBinding().signalEnhanceText.setOnClickListener(view -> onSignalEnhanceClick(this, view));
        this.getBinding().checkClientText.setOnClickListener(view -> onCheckClientClick(this, view));
        this.getBinding().openGuardText.setOnClickListener(view -> onOpenGuardClick(this, view));
        this.getBinding().hardwareOptimazationText.setOnClickListener(view -> onHardwareOptimazationClick(this, view));
        this.getBinding().speedTestText.setOnClickListener(view -> onSpeedTestClick(this, view));
        ((ImageView)findViewById(R.id.back_button)).setOnClickListener(view -> onBackClick(this, view));
    }

    public static final void onSignalEnhanceClick(CheckSecurityActivity activity, View view) {
        Intent intent = new Intent(activity, SignalEnhanceActivity.class);
        intent.putExtra("signalLevel", activity.signalLevel);
        activity.startActivity(intent);
    }

    public static final void onCheckClientClick(CheckSecurityActivity activity, View view) {
        activity.startActivity(new Intent(activity, WifiClientActivity.class));
    }

    public static final void onOpenGuardClick(CheckSecurityActivity activity, View view) {
        activity.startActivity(new Intent(activity, WifiGuardActivity.class));
    }

    public static final void onHardwareOptimazationClick(CheckSecurityActivity activity, View view) {
        activity.startActivity(new Intent(activity, HardwareOptimazationActivity.class));
    }

    public static final void onSpeedTestClick(CheckSecurityActivity activity, View view) {
        activity.startActivity(new Intent(activity, SpeedTestActivity.class));
    }

    public static final void onBackClick(CheckSecurityActivity activity, View view) {
        activity.finish();
    }

}
