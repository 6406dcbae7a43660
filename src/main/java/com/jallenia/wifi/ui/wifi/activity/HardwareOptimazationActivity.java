/*
 * Runs a timed, simulated four-row hardware optimization screen and then hands off to the shared
 * completion page. initView starts all four row spinners and queues five delayed callbacks on one
 * main-looper Handler. Each step callback stops one spinner, marks that row done and moves the
 * status line to the next row's label. The last callback opens the completion page with type 1.
 * onDestroy stops every spinner and drops the queued callbacks, so nothing runs after the activity
 * is gone.
 */
package com.jallenia.wifi.ui.wifi.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.jallenia.base.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ActivityHardwareOptimazationBinding;
import unnamed.BaseViewModel;
import unnamed.LoadAnimator;

public final class HardwareOptimazationActivity extends BaseActivity<BaseViewModel<?>, ActivityHardwareOptimazationBinding> {

    /**
     * Created on the first getMainHandler call and reused afterwards. Posting and clearing must go
     * through this one Handler, because removeCallbacksAndMessages only clears messages queued on
     * the Handler it is called on.
     */
    public final Lazy mainHandler = LazyKt.lazy(MainHandlerFactory.INSTANCE);

    /**
     * Zero-argument factory object that the Lazy calls once. It builds the Handler on the main
     * looper, so posted steps run on the UI thread where they may touch views.
     */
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
     * Finishes row one: stops its spinner, shows the loaded icon and retargets the status text to
     * row two. showSecondStep and showThirdStep repeat this exactly, each one row later.
     */
    private final void showFirstStep() {
        LoadAnimator animUtil = LoadAnimator.INSTANCE;
        ImageView divide_1 = getMDataBinding().ivFirstLoad;
        Intrinsics.checkNotNullExpressionValue(divide_1, "mDataBinding.ivFirstLoad");
        animUtil.stopLoading(divide_1);
        getMDataBinding().ivFirstLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white);
        // The status text comes from the next row's TextView rather than a literal, so renaming a
        // row in the layout also changes its progress message.
        getMDataBinding().tvOptimizing.setText(Intrinsics.stringPlus("正在优化：", getMDataBinding().tvSecondItem.getText()));
    }

    private final void showSecondStep() {
        LoadAnimator animUtil = LoadAnimator.INSTANCE;
        ImageView divide_1 = getMDataBinding().ivSecondLoad;
        Intrinsics.checkNotNullExpressionValue(divide_1, "mDataBinding.ivSecondLoad");
        animUtil.stopLoading(divide_1);
        getMDataBinding().ivSecondLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white);
        getMDataBinding().tvOptimizing.setText(Intrinsics.stringPlus("正在优化：", getMDataBinding().tvThirdItem.getText()));
    }

    private final void showThirdStep() {
        LoadAnimator animUtil = LoadAnimator.INSTANCE;
        ImageView divide_1 = getMDataBinding().ivThirdLoad;
        Intrinsics.checkNotNullExpressionValue(divide_1, "mDataBinding.ivThirdLoad");
        animUtil.stopLoading(divide_1);
        getMDataBinding().ivThirdLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white);
        getMDataBinding().tvOptimizing.setText(Intrinsics.stringPlus("正在优化：", getMDataBinding().tvFourthItem.getText()));
    }

    /**
     * Last row: there is no next label, so the status switches to the fixed completion text "优化完成"
     * instead.
     */
    private final void showFourthStep() {
        LoadAnimator animUtil = LoadAnimator.INSTANCE;
        ImageView divide_1 = getMDataBinding().ivFourthLoad;
        Intrinsics.checkNotNullExpressionValue(divide_1, "mDataBinding.ivFourthLoad");
        animUtil.stopLoading(divide_1);
        getMDataBinding().ivFourthLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white);
        getMDataBinding().tvOptimizing.setText("优化完成");
    }

    /**
     * Type 1 selects the hardware branch of OptimazationCompletedActivity. finish() removes this
     * screen, so pressing back on the result page does not come back here. The onDestroy that
     * follows clears any remaining posts.
     */
    private final void openCompletedPage() {
        Intent intent = new Intent(this, OptimazationCompletedActivity.class);
        intent.putExtra("optimazationType", 1);
        startActivity(intent);
        finish();
    }

    public final Handler getMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).init();

        getMDataBinding().animationView.playAnimation();
        final ImageView backButton = findViewById(R.id.iv_back);
        final TextView titleText = findViewById(R.id.tv_title);

        titleText.setText("硬件优化");
        // Before any step has run, the status line names row one. Each later step then names the
        // row after the one it finishes.
        getMDataBinding().tvOptimizing.setText(Intrinsics.stringPlus("正在优化：", getMDataBinding().tvFirstItem.getText()));

        // All four spinners start together with the same 800L argument. Each one keeps turning
        // until its own step stops it, so the rows finish one after another from top to bottom.
        LoadAnimator animUtil = LoadAnimator.INSTANCE;
        ImageView divide_1 = getMDataBinding().ivFirstLoad;
        Intrinsics.checkNotNullExpressionValue(divide_1, "mDataBinding.ivFirstLoad");
        animUtil.startLoading(divide_1, 800L);
        ImageView divide_2 = getMDataBinding().ivSecondLoad;
        Intrinsics.checkNotNullExpressionValue(divide_2, "mDataBinding.ivSecondLoad");
        animUtil.startLoading(divide_2, 800L);
        ImageView divide_3 = getMDataBinding().ivThirdLoad;
        Intrinsics.checkNotNullExpressionValue(divide_3, "mDataBinding.ivThirdLoad");
        animUtil.startLoading(divide_3, 800L);
        ImageView divide_4 = getMDataBinding().ivFourthLoad;
        Intrinsics.checkNotNullExpressionValue(divide_4, "mDataBinding.ivFourthLoad");
        animUtil.startLoading(divide_4, 800L);

        // Every delay is measured from this moment; none is chained to another. Steps fire at 1.5
        // s, 3 s, 4.5 s and 6 s, and the completion page opens at 7 s, 1 s after the last step.
        // Changing one delay does not move the others, so keep them in ascending order or the rows
        // will complete out of sequence.
        getMainHandler().postDelayed(() -> {
            showFirstStep();
        }, 1500);
        getMainHandler().postDelayed(() -> {
            showSecondStep();
        }, 3000);
        getMainHandler().postDelayed(() -> {
            showThirdStep();
        }, 4500);
        getMainHandler().postDelayed(() -> {
            showFourthStep();
        }, 6000);
        getMainHandler().postDelayed(() -> {
            openCompletedPage();
        }, 7000);

        // Leaving early is allowed. Any steps still queued are removed in onDestroy.
        backButton.setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    public void initDataObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hardware_optimazation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All four spinners are stopped again here, even ones a step already stopped, because the
        // user may leave before some steps have run.
        LoadAnimator animUtil = LoadAnimator.INSTANCE;
        ImageView divide_1 = getMDataBinding().ivFirstLoad;
        Intrinsics.checkNotNullExpressionValue(divide_1, "mDataBinding.ivFirstLoad");
        animUtil.stopLoading(divide_1);
        ImageView divide_2 = getMDataBinding().ivSecondLoad;
        Intrinsics.checkNotNullExpressionValue(divide_2, "mDataBinding.ivSecondLoad");
        animUtil.stopLoading(divide_2);
        ImageView divide_3 = getMDataBinding().ivThirdLoad;
        Intrinsics.checkNotNullExpressionValue(divide_3, "mDataBinding.ivThirdLoad");
        animUtil.stopLoading(divide_3);
        ImageView divide_4 = getMDataBinding().ivFourthLoad;
        Intrinsics.checkNotNullExpressionValue(divide_4, "mDataBinding.ivFourthLoad");
        animUtil.stopLoading(divide_4);
        // A null token matches every pending callback and message on this Handler. This keeps a
        // late step from touching views, and keeps openCompletedPage from starting a new screen
        // after destruction.
        getMainHandler().removeCallbacksAndMessages(null);
    }
}
