/*
 * Withdrawal screen that exchanges coins for money. initView gathers the four option views, wires
 * the buttons and may start a countdown. loadData asks the view model for the options and the
 * point balance, and the observers in observeData render them. Tapping an option stores
 * selectedIndex and redraws every option. The withdraw button checks login, the option list and
 * the balance before it opens a confirm dialog whose action runs only after a rewarded ad is
 * verified. A Timer ticks once per second to show the time left and swaps the countdown label back
 * to the withdraw button when it reaches zero.
 */
package com.jallenia.wifi.ui.earn.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.bean.WithDrawItem;
import com.jallenia.wifi.R;
import com.jallenia.wifi.ui.login.activity.LoginWechatActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ActivityWithdrawBinding;
import unnamed.CommonDialog;
import unnamed.DateUtils;
import kotlin.jvm.functions.Function0;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.LoginState;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.UserInfoManager;
import unnamed.WithDrawCountdown;
import unnamed.WithDrawViewModel;

/**
 * 提现活动
 */
public final class WithDrawActivity extends BaseActivity<WithDrawViewModel, ActivityWithdrawBinding> {

    /**
     * Filled in initView in display order; renderItems pairs list entry i with view i.
     */
    public ArrayList<View> itemViews = new ArrayList<>();
    /**
     * Index into both itemViews and the withdraw list; it starts at the first option.
     */
    public int selectedIndex = 0;
    public long countdownSeconds = 0;
    public CountdownTask countdownTask = new CountdownTask();
    public Timer timer = new Timer();
    public String token = DateUtils.INSTANCE.getCurrentDate();

    public final class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Timer threads cannot touch views, so each tick's work is posted to the UI thread.
            runOnUiThread(() -> {
                if (countdownSeconds > 0) {
                    // Example: 3725 seconds gives hours 1, minutes 2 and seconds 5, shown as
                    // 01:02:05; hours wrap at 24.
                    String minutes = String.valueOf(countdownSeconds / 60 % 60);
                    String seconds = String.valueOf(countdownSeconds % 60);
                    String hours = String.valueOf(countdownSeconds / 60 / 60 % 24);

                    if (hours.length() == 1) {
                        hours = "0" + hours;
                    }
                    if (minutes.length() == 1) {
                        minutes = "0" + minutes;
                    }
                    if (seconds.length() == 1) {
                        seconds = "0" + seconds;
                    }
                    String tips = hours + ":" + minutes + ":"
                            + seconds + "后可提现";
                    getBinding().tvCountdown.setText(tips);
                    getBinding().tvCountdown.setVisibility(View.VISIBLE);
                    getBinding().tvWithdraw.setVisibility(View.GONE);
                } else {
                    getBinding().tvCountdown.setVisibility(View.GONE);
                    getBinding().tvWithdraw.setVisibility(View.VISIBLE);
                    // Stops this task and the whole timer, so no more ticks run after the button
                    // is shown again.
                    cancel();
                    timer.cancel();
                }
                // The value shown is decremented after display, so the first tick shows the full
                // starting count.
                countdownSeconds--;
            });
        }
    }


    public final void bindClickListeners() {
        getBinding().btnChangeBg.setOnClickListener(view -> {
            getBinding().layoutBg.setBackgroundResource(R.drawable.icon_newpay_select);
        });
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        getBinding().tvWithdraw.setOnClickListener(view -> {
            if (!LoginState.INSTANCE.isLogin()) {
                startActivity(new Intent(this, LoginWechatActivity.class));
                return;
            }
            // An empty loaded list stops here, while a list that has not loaded yet falls through
            // with points left at 0.
            if (getViewModel().getWithDrawData().getValue() != null && getViewModel().getWithDrawData().getValue().size() == 0) {
                return;
            }
            int points = 0;
            ArrayList<WithDrawItem> items = getViewModel().getWithDrawData().getValue();
            if (items != null) {
                WithDrawItem selectedItem = items.get(selectedIndex);
                if (selectedItem != null) {
                    points = selectedItem.getPoint();
                }
            }
            if (UserInfoManager.INSTANCE.getUserInfo().getPoint() < points) {
                ToastUtils.showToast("金币不足");
                return;
            }
            // Only the first option can open the confirm dialog, and only when it costs 3000 or
            // 10000 points; every other case only shows a toast.
            if (selectedIndex == 0) {
                if (points == 3000 || points == 10000) {
                    showConfirmDialog(NoOpAction.INSTANCE);
                } else {
                    ToastUtils.showToast("金币不足");
                }

            } else {
                if (points == 10000) {
                    ToastUtils.showToast("请优先提现0.3元");
                } else {
                    ToastUtils.showToast("金币不足");
                }
            }
        });
        getBinding().tvCountdown.setOnClickListener(view -> ToastUtils.showToast("倒计时结束后可以领取"));
    }

    public final void runAfterRewardAd(final Function0<Unit> action) {
        showRewardVideo(new RewardCallback(action));
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so fresh instances replace the old
     * ones before each start.
     */
    public final void startCountdown(long seconds) {
        timer.cancel();
        timer = new Timer();
        countdownTask = new CountdownTask();
        // The argument is divided by 1000, so it is taken as milliseconds; for example, 90000
        // becomes 90 ticks.
        countdownSeconds = seconds / 1000;
        // The first tick runs at once, then one tick every 1000 ms.
        timer.schedule(countdownTask, 0, 1000);
    }

    public final void renderItems(final ArrayList<WithDrawItem> list) {
        int index = 0;
        // For an empty list, last is -1 and the loop body never runs; a list longer than itemViews
        // would index past its four views.
        int last = list.size() - 1;

        if (index <= last) {
            while (true) {
                // A per-iteration final copy, so each click listener keeps its own index.
                final int index2 = index;
                WithDrawItem item = (WithDrawItem) list.get(index2);
                View itemView = (View) this.itemViews.get(index2);
                itemView.setVisibility(View.VISIBLE);
                LinearLayout clItem = (LinearLayout) itemView.findViewById(R.id.cl_item);
                TextView tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
                TextView tvPoint = (TextView) itemView.findViewById(R.id.tv_point);

                tvMoney.setText(item.getMoney() + "元");
                tvPoint.setText(item.getPoint() + "金币");

                if (selectedIndex == index2) {
                    clItem.setSelected(true);
                    // highlight color of the selected item
                    tvMoney.setTextColor(getResources().getColor(R.color.withdraw_item_selected));
                    tvPoint.setTextColor(getResources().getColor(R.color.withdraw_item_selected));
                } else {
                    clItem.setSelected(false);
                    tvMoney.setTextColor(getResources().getColor(com.bravavik.android.R.color.color_666666));
                    tvPoint.setTextColor(getResources().getColor(com.bravavik.android.R.color.color_999999));
                }

                itemView.setOnClickListener(view -> {
                    selectedIndex = index2;
                    // Redraws every option so that only the new selection keeps the highlight.
                    renderItems(list);
                });

                if (index2 != last) {
                    index = index2 + 1;
                    continue;
                }
                break;
            }
        }
    }

    public final void showConfirmDialog(final Function0<Unit> withDraw) {
        final CommonDialog dialog = new CommonDialog(this);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw_confirm, null);
        final TextView cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel_withdraw);
        final TextView confirmButton = (TextView) contentView.findViewById(R.id.tv_withdraw);

        // The withdraw action runs only from the reward-verify callback, and the dialog closes as
        // soon as the ad is requested.
        confirmButton.setOnClickListener(view -> {
            runAfterRewardAd(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    withDraw.invoke();
                    return Unit.INSTANCE;
                }
            });
            dialog.dismiss();
        });
        cancelButton.setOnClickListener(view -> dialog.dismiss());

        dialog.setContentView(contentView);
        dialog.setOnShowListener(dialogInterface -> {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the dialog fills the screen once it is shown.
                window.setLayout(-1, -1);
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, only the two buttons can close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void observeData() {
        getViewModel().getPointInfoData().observe(this, pointInfoBean -> {
            getBinding().tvPoint.setText(String.valueOf(pointInfoBean.getPoint()));
            getBinding().tvMoney.setText("约" + pointInfoBean.getMoney() + "元");
        });

        // Every new list redraws the options, using the current selectedIndex.
        getViewModel().getWithDrawData().observe(this, list -> renderItems(list));
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(com.bytedance.sdk.openadsdk.adhost.R.id.title_bar)
                .statusBarDarkFont(true)
                .init();

        ((TextView) findViewById(R.id.tv_title)).setText("金币提现");

        ArrayList<View> arrayList = itemViews;
        arrayList.add(getBinding().item1);
        arrayList.add(getBinding().item2);
        arrayList.add(getBinding().item3);
        arrayList.add(getBinding().item4);

        bindClickListeners();

        // callOnClick only runs a listener if one is attached, and renderItems attaches it only
        // after the list arrives.
        getBinding().item1.callOnClick();

        long startTime = WithDrawCountdown.INSTANCE.getRemainingTime();

        // With time left, the countdown label replaces the withdraw button until the timer reaches
        // zero.
        if (startTime > 0) {
            getBinding().tvCountdown.setVisibility(View.VISIBLE);
            getBinding().tvWithdraw.setVisibility(View.GONE);
            startCountdown(startTime);
        } else {
            getBinding().tvCountdown.setVisibility(View.GONE);
            getBinding().tvWithdraw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer post view updates to the destroyed screen.
        countdownTask.cancel();
        timer.cancel();
    }

    @Override
    public void loadData() {
        // Results come back through the LiveData observers set up in observeData.
        getViewModel().loadWithDrawItems();
        getViewModel().loadPointInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }
}
