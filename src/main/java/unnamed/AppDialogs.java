/*
 * Builds and shows the app's modal dialogs: privacy consent, confirm and network-error prompts,
 * wifi password entry and connect options, an exit prompt with an ad, and several gold and reward
 * screens. Each show method inflates a layout into a new CommonDialog, finds its views, binds
 * clicks to the static handler methods further down, sets the cancel rules and calls show; most
 * return the dialog so callers can dismiss it later. Handlers receive the dialog and callbacks as
 * arguments instead of reading shared fields, so the only state kept between clicks lives in
 * per-dialog Ref holders and Timer tasks. Countdown dialogs run a java.util.Timer with a
 * one-second period, and the exit and wifi-connected dialogs cancel it from their dismiss
 * listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.bean.GetLuckBean;
import com.jallenia.base.data.bean.ReceiveGoldData;
import com.jallenia.base.data.model.WifiObj;
import com.jallenia.wifi.R;
import com.jallenia.wifi.ui.main.MainActivity;

import java.util.Timer;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Has no fields besides INSTANCE, so every dialog's state is held only by the listeners and
 * holders created inside its own show method.
 */
public final class AppDialogs {

    /**
     * Single shared instance, the receiver that callers hand to showGoldDialogDefaults.
     */
    public static final AppDialogs INSTANCE = new AppDialogs();

    /** Shows privacy policy prompt dialog. */
    public static Dialog showPrivacyPolicyDialog(Activity activity, Function0<Unit> onAllowClick) {
        // Agree runs onAllowClick and then closes. Refuse closes this dialog and opens the
        // confirmation dialog with false, so that dialog's decline button finishes the activity.
        CommonDialog commonDialog = new CommonDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy, null);
        TextView tv_allow = view.findViewById(R.id.tv_allow);
        TextView tv_refuse = view.findViewById(R.id.tv_refuse);
        tv_allow.setOnClickListener(v -> onPrivacyAgreeClick(onAllowClick, commonDialog, v));
        tv_refuse.setOnClickListener(v -> onPrivacyRefuseClick(activity, onAllowClick, commonDialog, v));
        commonDialog.setContentView(view);
        // Outside touches and the back key are both blocked, so the user can leave only through
        // one of the two buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        return commonDialog;
    }

    /** Shows privacy policy and user agreement dialog with link handling. */
    public static Dialog showPrivacyPolicyLinkDialog(Activity activity, Function0<Unit> onAllowClick, Function0<Unit> onNotAllowClick) {
        CommonDialog commonDialog = new CommonDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy_link, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_not_allow = view.findViewById(R.id.tv_not_allow);
        TextView tv_allow = view.findViewById(R.id.tv_allow);
        // The agree and decline handlers both run their callback before dismissing, so the
        // callback runs while this dialog is still showing.
        tv_allow.setOnClickListener(v -> onAgreeClick(onAllowClick, commonDialog, v));
        
        SpannableString spannable = new SpannableString("您点击“同意”，即表示已充分阅读并理解我们的《服务条款》和《隐私政策》");
        // Each span object receives the activity and is attached to one range of the sentence
        // below, which makes that part of the text respond to taps.
        ServiceTermsSpan serviceTermsSpan = new ServiceTermsSpan(activity);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(activity);
        spannable.setSpan(serviceTermsSpan, 22, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacyPolicySpan, 29, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches on the TextView to its clickable spans;
        // without it, tapping the two terms would do nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannable);
        
        tv_not_allow.setOnClickListener(v -> onDisagreeClick(onNotAllowClick, commonDialog, v));
        commonDialog.setContentView(view);
        commonDialog.setCanceledOnTouchOutside(false);
        // As with the first privacy prompt, neither back nor an outside tap can close this dialog,
        // so one of its two callbacks always runs before it goes away.
        commonDialog.setCancelable(false);
        commonDialog.show();
        return commonDialog;
    }

    /** Shows a confirm/cancel dialog. */
    public static Dialog showConfirmDialog(Context context, Function0<Unit> onConfirm) {
        // No cancel flags are set here, so cancel behaviour comes from CommonDialog's own setup;
        // closing that way never runs onConfirm.
        CommonDialog dialog = new CommonDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> onCancelClick(dialog, v));
        tv_confirm.setOnClickListener(v -> onConfirmClick(dialog, onConfirm, v));
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /** Shows the network error dialog; its retry button closes it and runs onRetry. */
    public static Dialog showNetworkErrorDialog(Activity activity, Function0<Unit> onRetry) {
        CommonDialog dialog = new CommonDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_network_error, null);
        // Retry reuses onConfirmClick, which dismisses before calling onRetry, so a retry that
        // fails again can open a fresh error dialog without this one still on screen.
        view.findViewById(R.id.tv_retry).setOnClickListener(v -> onConfirmClick(dialog, onRetry, v));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Shows wifi password dialog for specified wifi object. */
    public static Dialog showWifiPasswordDialog(
            Context context,
            WifiObj wifiObj,
            Function2<? super String, ? super Boolean, Unit> onConfirm) {
        CommonDialog dialog = new CommonDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_wifi_password, null);
            ImageButton ib_close = view.findViewById(R.id.ib_close);
            TextView tv_tips = view.findViewById(R.id.tv_tips);
            EditText et_password = view.findViewById(R.id.et_password);
            ImageView iv_is_show = view.findViewById(R.id.iv_is_show);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            LinearLayout ll_radio = view.findViewById(R.id.ll_radio);
            RadioButton rb_checked = view.findViewById(R.id.rb_checked);
            TextView tv_uncheck_txt = view.findViewById(R.id.tv_uncheck_txt);
            LinearLayout ll_checked_txt = view.findViewById(R.id.ll_checked_txt);
            TextView tv_function_desc = view.findViewById(R.id.tv_function_desc);
            // The heading is the prefix and a space followed by the wifi name; a network named
            // "Home" gives "连接 Home".
            tv_tips.setText("连接 " + wifiObj.getName());
            // Tapping anywhere on the radio row flips the button, and that change in turn triggers
            // the checked listener set on the next line.
            ll_radio.setOnClickListener(v -> onToggleRadioClick(rb_checked, v));
            rb_checked.setOnCheckedChangeListener((buttonView, isChecked) -> onSecureToggleChanged(ll_checked_txt, tv_uncheck_txt, buttonView, isChecked));
            tv_function_desc.setOnClickListener(v -> onFunctionDescClick(v));
            // Posting runs the keyboard request on the main thread after the current pass, once
            // the dialog's views are attached and the field can take focus.
            tv_confirm.post(() -> focusPasswordField(et_password));
            et_password.addTextChangedListener(new PasswordInputWatcher(tv_confirm));
        // A lambda cannot reassign a captured local, so the hide flag lives in the element of a
        // holder object. It starts as true.
        Ref.BooleanRef isHidePassword = new Ref.BooleanRef();
        isHidePassword.element = true;
        // The same holder is captured by every tap on the eye icon, so the hidden or shown state
        // survives from one tap to the next.
        iv_is_show.setOnClickListener(v -> onTogglePasswordVisibility(et_password, isHidePassword, iv_is_show, v));
        ib_close.setOnClickListener(v -> onWifiCloseClick(dialog, v));
        // Confirm hands the typed text and the radio's checked state to onConfirm as its two
        // arguments.
        tv_confirm.setOnClickListener(v -> onWifiConfirmClick(dialog, onConfirm, et_password, rb_checked, v));
        // Every way of closing the dialog (close button, confirm, or any cancel) ends here and
        // hides the soft keyboard that focusPasswordField opened.
        dialog.setOnDismissListener(d -> onWifiDialogDismiss(et_password, d));
        dialog.setContentView(view);
        dialog.setOption(false);
        dialog.show();
        return dialog;
    }

    /** Shows exit dialog with an ad and a countdown on the exit button. */
    public static Dialog showExitDialog(Activity activity) {
        CommonDialog dialog = new CommonDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ad_layout, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_exit_app = view.findViewById(R.id.tv_exit_app);
        FrameLayout fl_ad = view.findViewById(R.id.fl_ad);
        // The cast requires the activity to be a MainActivity; any other activity throws
        // ClassCastException before the dialog is shown.
        BaseActivity.loadNativeAd((MainActivity) activity, fl_ad, null);
        tv_cancel.setOnClickListener(v -> onAdDialogCloseClick(dialog, v));
        tv_exit_app.setOnClickListener(v -> onExitAppClick(activity, dialog, v));

        // The counter starts at 4 and is shared with the task through an IntRef, so changes the
        // task makes persist across its runs; the task also receives both buttons and the timer it
        // runs on.
        Ref.IntRef exitNums = new Ref.IntRef();
        exitNums.element = 4;
        Timer dialogTimer = new Timer();
        ExitCountdownTask exitCountdownTask = new ExitCountdownTask(activity, exitNums, tv_exit_app, tv_cancel, dialogTimer);
        // Cancelling both the task and the Timer on dismiss stops the ticks; a Timer keeps its
        // background thread alive until cancelled, so without this the task would keep firing
        // after the dialog closed.
        dialog.setOnDismissListener(d -> cancelExitTimerOnDismiss(exitCountdownTask, dialogTimer, d));
        // A zero delay runs the first tick at once, then one every 1000 ms on the Timer's own
        // thread, not the main thread.
        dialogTimer.schedule(exitCountdownTask, 0L, 1000L);

        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the points of data in dialog_getgold. Its double button, offered while the grant can
     * be doubled, hands the open dialog to onRequestDouble; closing runs onClose.
     */
    public static Dialog showGoldReceiveDialog(Activity activity, ReceiveGoldData data, Function1<? super Dialog, Unit> onRequestDouble, Function0<Unit> onClose) {
        CommonDialog dialog = new CommonDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_getgold, null);
        ((TextView) view.findViewById(R.id.tv_currency_num)).setText("+" + data.getReceivePoint() + "金币");
        View doubleButton = view.findViewById(R.id.rl_double_reward);
        // The double button appears only when accessDoublePoint is exactly 1; 0 or any other value
        // hides it.
        doubleButton.setVisibility(data.getAccessDoublePoint() == 1 ? View.VISIBLE : View.GONE);
        // Double does not dismiss; onRequestDouble receives the still-open dialog and decides when
        // to close it.
        doubleButton.setOnClickListener(v -> onDoubleClick(onRequestDouble, dialog, v));
        // The text button and the close icon behave alike: each dismisses first and then runs
        // onClose.
        view.findViewById(R.id.tv_reward_tick).setOnClickListener(v -> onRewardCloseClick(dialog, onClose, v));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> onRewardCloseIconClick(dialog, onClose, v));
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /** The form with defaults: bit 8 of mask means no onClose. */
    public static Dialog showGoldDialogDefaults(AppDialogs dialogs, Activity activity, ReceiveGoldData data, Function1<? super Dialog, Unit> onRequestDouble, Function0<Unit> onClose, int mask, Object marker) {
        // A mask with that flag set, such as 8 or 9, swaps in a callback that does nothing; a mask
        // of 0 keeps the caller's onClose.
        return showGoldReceiveDialog(activity, data, onRequestDouble, (mask & 8) != 0 ? () -> Unit.INSTANCE : onClose);
    }

    /** Shows login guidance dialog. */
    public static Dialog showLoginGuideDialog(Context context, Function0<Unit> onLogin) {
        CommonDialog dialog = new CommonDialog(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_login_guide, null);
        TextView tv_button = mView.findViewById(R.id.tv_button);
        TextView tvNotNowLogin = mView.findViewById(R.id.tvNotNowLogin);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        // Each of the three views gets its listener through ClickExtensions with the default
        // interval, and each action object holds both onLogin and the dialog.
        ClickExtensions.setClickListener(tv_button, ClickExtensions.DEFAULT_INTERVAL, new LoginButtonAction(onLogin, dialog));
        ClickExtensions.setClickListener(tvNotNowLogin, ClickExtensions.DEFAULT_INTERVAL, new NotNowLoginAction(onLogin, dialog));
        ClickExtensions.setClickListener(iv_close, ClickExtensions.DEFAULT_INTERVAL, new LoginCloseAction(onLogin, dialog));
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside taps are blocked, so the dialog closes only through the three bound
        // views.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Shows gold reward dialog. */
    public static void showGoldRewardDialog(
            Activity activity,
            boolean isVisibleRewardAd,
            ReceiveGoldData data,
            Function0<Unit> onClose,
            Function1<? super Dialog, Unit> onDouble) {
        // A missing or destroyed activity returns before anything is built, so no dialog is
        // created or shown.
        if (activity == null || activity.isDestroyed()) return;
        CommonDialog dialog = new CommonDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_gold_reward, null);
        TextView tv_gold = view.findViewById(R.id.tv_gold);
        TextView tv_currency_num = view.findViewById(R.id.tv_currency_num);
        TextView tv_reward_tick = view.findViewById(R.id.tv_reward_tick);
        RelativeLayout rl_double_reward = view.findViewById(R.id.rl_double_reward);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // Exactly one of the two buttons is shown: with a reward ad only the double button,
        // otherwise only the plain collect button.
        if (isVisibleRewardAd) {
            tv_reward_tick.setVisibility(View.GONE);
            rl_double_reward.setVisibility(View.VISIBLE);
        } else {
            tv_reward_tick.setVisibility(View.VISIBLE);
            rl_double_reward.setVisibility(View.GONE);
        }
        // Only the bare number is set here, without the plus sign and suffix that
        // showGoldReceiveDialog adds; 50 shows "50".
        tv_currency_num.setText(String.valueOf(data.getReceivePoint()));
        tv_reward_tick.setOnClickListener(v -> onRewardCloseClick(dialog, onClose, v));
        rl_double_reward.setOnClickListener(v -> onDoubleClick(onDouble, dialog, v));
        // Both close paths dismiss and then run onClose; the double button keeps the dialog open
        // and passes it to onDouble.
        iv_close.setOnClickListener(v -> onRewardCloseIconClick(dialog, onClose, v));
        dialog.setContentView(view);
        dialog.show();
    }

    /** Shows barrier reward dialog with point/fragment reward content. */
    public static Dialog showBarrierRewardDialog(Activity activity, GetLuckBean barrierBean, Function0<Unit> onClose) {
        CommonDialog dialog = new CommonDialog(activity);
        View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_barrier_receive_gold, null);
        ConstraintLayout clAd = mView.findViewById(R.id.cl_ad);
        ConstraintLayout clNext = mView.findViewById(R.id.cl_next);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        TextView tv_reward_title = mView.findViewById(R.id.tv_reward_title);
        TextView tv_remain = mView.findViewById(R.id.tv_remain);
        TextView tv_balance = mView.findViewById(R.id.tv_balance);
        TextView tv_get_gold = mView.findViewById(R.id.tv_get_gold);
        // The ad area is hidden and the next button shown but disabled, so taps on it do nothing
        // until it is enabled; the countdown task below is handed it and the close icon.
        clAd.setVisibility(View.GONE);
        clNext.setVisibility(View.VISIBLE);
        clNext.setEnabled(false);
        // Balance line joins points and money around "≈"; point 1200 and money 0.12 give
        // "金币余额1200≈0.12元".
        tv_balance.setText("金币余额" + barrierBean.getPoint() + "≈" + barrierBean.getMoney() + "元");
        iv_close.setOnClickListener(v -> onBarrierCloseClick(dialog, onClose, v));
        clNext.setOnClickListener(v -> onBarrierLayoutClick(dialog, onClose, v));
        Ref.IntRef secondsLeft = new Ref.IntRef();
        // The countdown starts at 4 and is shared with the task through an IntRef, ticking at once
        // and then every second.
        secondsLeft.element = 4;
        Timer timer = new Timer();
        BarrierCountdownTask barrierCountdownTask =
                new BarrierCountdownTask(activity, secondsLeft, tv_get_gold, clNext, iv_close, timer);
        timer.schedule(barrierCountdownTask, 0L, 1000L);
        // Index values 1, 3, 5 and 7 are the phone-fragment slots: for them the dialog shows the
        // phone-fragment layout; otherwise it shows the gold layout.
        if (ArraysKt.contains(new Integer[]{1, 3, 5, 7}, barrierBean.getIndex())) {
            // Remaining pieces are 100 minus the pieces held; holding 30 shows 70, and a count
            // above 100 would show a negative number.
            tv_remain.setText(String.valueOf(100 - barrierBean.getMobileFragment()));
            ((TextView) mView.findViewById(R.id.tv_fragment)).setText("片");
            ((TextView) mView.findViewById(R.id.tv_change_2)).setText("即可兑换手机");
            tv_reward_title.setText("- 恭喜获得" + barrierBean.getReceiveMobileFragment() + "手机碎片 -");
            ((LinearLayout) mView.findViewById(R.id.ll_bottom)).setBackgroundResource(R.drawable.img_fragment_exchange);
        } else {
            // The gold branch shows the full point balance, formatted by NumberUtil, in place of a
            // remaining count.
            tv_remain.setText(NumberUtil.INSTANCE.formatNumber(barrierBean.getPoint()));
            tv_reward_title.setText("- 恭喜获得" + barrierBean.getReceivePoint() + "金币 -");
            ((LinearLayout) mView.findViewById(R.id.ll_bottom)).setBackgroundResource(R.drawable.img_gold_exchange);
        }
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside taps are blocked; only the close icon or the next button, both of which
        // run onClose, dismiss the dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Shows privacy policy confirmation dialog (allow or exit). */
    public static Dialog showPrivacyAllowDialog(Activity activity, boolean shouldFinishOnDisagree, Function0<Unit> onAllowClick) {
        CommonDialog dialog = new CommonDialog(activity);
        View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy_agreed, null);
        TextView tv_content = mView.findViewById(R.id.tv_content);
        TextView tv_not_allow = mView.findViewById(R.id.tv_not_allow);
        TextView tv_allow = mView.findViewById(R.id.tv_allow);
        tv_allow.setOnClickListener(v -> onAllowDismissClick(onAllowClick, dialog, v));
        SpannableString spannable = new SpannableString("您点击“同意”，即表示已充分阅读并理解我们的《服务条款》和《隐私政策》");
        // These span types differ from the ones in showPrivacyPolicyLinkDialog but are attached to
        // the same ranges of the same sentence.
        ServiceTermsLinkSpan serviceTermsLinkSpan = new ServiceTermsLinkSpan(activity);
        PrivacyPolicyLinkSpan privacyPolicyLinkSpan = new PrivacyPolicyLinkSpan(activity);
        spannable.setSpan(serviceTermsLinkSpan, 22, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacyPolicyLinkSpan, 29, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannable);
        // When false, the decline button is relabelled to exit, matching the handler, which then
        // finishes the activity; when true it keeps the layout's own text.
        if (!shouldFinishOnDisagree) {
            tv_not_allow.setText("退出");
        }
        // The decline handler receives the flag, so this one button either reopens the first
        // privacy prompt or finishes the activity.
        tv_not_allow.setOnClickListener(v -> onAllowOrExitClick(shouldFinishOnDisagree, dialog, activity, onAllowClick, v));
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Shows countdown prompt dialog for the given wifi name. */
    public static Dialog showWifiConnectedDialog(Activity activity, String wifiName, Function0<Unit> onConfirm) {
        CommonDialog dialog = new CommonDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wifi_password, null);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // The wifi name is substituted into the string resource's format placeholder to build the
        // prompt.
        String tipContent = String.format(
                activity.getText(R.string.connect_wifi_auto_return_prompt).toString(),
                wifiName);
        tv_tips.setText(tipContent);
        tv_cancel.setOnClickListener(v -> onCancelPasswordClick(dialog, v));
        tv_confirm.setOnClickListener(v -> onPasswordConfirmClick(dialog, onConfirm, v));
        Ref.IntRef secondsLeft = new Ref.IntRef();
        // The countdown starts at 10, ticks once at once and then every second on the Timer
        // thread, with the confirm button handed to the task.
        secondsLeft.element = 10;
        Timer dialogTimer = new Timer();
        WifiPasswordCountdownTask countdownTask =
                new WifiPasswordCountdownTask(activity, secondsLeft, tv_confirm, dialogTimer);
        dialogTimer.schedule(countdownTask, 0L, 1000L);
        // Dismissing by any route cancels the task and its Timer so ticks stop once the dialog is
        // gone.
        dialog.setOnDismissListener(d -> cancelPasswordTimerOnDismiss(countdownTask, dialogTimer, d));
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /** Shows score submit prompt dialog. */
    public static void showScoreSubmitDialog(
            Activity activity,
            int point,
            int count,
            Function0<Unit> onDialogClose,
            Function1<? super Dialog, Unit> onSubmit) {
        // Any exception while building or showing the dialog is caught and dropped, so the caller
        // gets no sign that nothing appeared.
        try {
            CommonDialog dialog = new CommonDialog(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_score_toast, null);
            TextView tv_money = view.findViewById(R.id.tv_money);
            TextView tv_score = view.findViewById(R.id.tv_score);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            TextView tv_submit_score = view.findViewById(R.id.tv_submit_score);
            tv_money.setText(String.valueOf(point));
            tv_score.setText(String.valueOf(count));
            iv_close.setOnClickListener(v -> onSubmitCloseClick(dialog, onDialogClose, v));
            tv_submit_score.setOnClickListener(v -> onSubmitClick(onSubmit, dialog, v));
            dialog.setContentView(view);
            // Sizing is done in the show listener because the dialog's window is ready by then;
            // see setDialogFullWidth.
            dialog.setOnShowListener(d -> setDialogFullWidth(dialog, d));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Showing a dialog over a destroyed activity fails, so the dialog is built but shown
            // only while the activity is alive.
            if (!activity.isDestroyed()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /** Shows wifi connect options dialog for one wifi item. */
    public static Dialog showWifiConnectDialog(
            Context context,
            WifiObj wifiObj,
            Function0<Unit> onConnectDirectly,
            Function0<Unit> onConnectByPassword,
            Function0<Unit> onClickWifiInfo) {
        CommonDialog dialog = new CommonDialog(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_connect_detail, null);
        FrameLayout flLayout = mView.findViewById(R.id.fl_layout);
        TTNativeAdView nativeAdView = mView.findViewById(R.id.native_view);
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        ImageView ivImg = mView.findViewById(R.id.iv_img);
        TextView tvDirectly = mView.findViewById(R.id.tv_directly);
        TextView tv_by_password = mView.findViewById(R.id.tv_by_password);
        TextView tv_wifi_info = mView.findViewById(R.id.tv_wifi_info);
        TextView tv_look_password = mView.findViewById(R.id.tv_look_password);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        // As in showExitDialog, the context must be a MainActivity or the cast throws.
        BaseActivity.loadNativeAd((MainActivity) context, nativeAdView, null);

        tvTitle.setText(wifiObj.getName());
        // The capabilities string of the scanned network is parsed into a security type, which
        // drives both visibility decisions below.
        WifiCapabilityParser.WifiSecurityType wifiSecurity =
                WifiCapabilityParser.Companion.parseSecurityType(wifiObj.getCapabilities());

        // Direct connect is offered for a connected, shared or open network. A secured network
        // that is neither connected nor shared hides it and shows the second image.
        if (wifiObj.isConnected() || wifiObj.isSharedWifi() || wifiSecurity == WifiCapabilityParser.WifiSecurityType.NO_PASSWORD) {
            ViewToggler.INSTANCE.show(tvDirectly);
            ivImg.setImageResource(R.drawable.img_connect_1);
        } else {
            ViewToggler.INSTANCE.hide(tvDirectly);
            ivImg.setImageResource(R.drawable.img_connect_2);
        }

        // View password is shown for every secured network; an open network shows direct connect
        // but not view password, while a connected secured one shows both.
        ViewToggler.INSTANCE.setVisible(
                tv_look_password,
                wifiSecurity != WifiCapabilityParser.WifiSecurityType.NO_PASSWORD);
        // Tapping the outer frame closes the dialog without running any of the three callbacks.
        flLayout.setOnClickListener(v -> onWifiDetailDismissClick(dialog, v));
        ClickExtensions.setClickListener(tvDirectly, ClickExtensions.DEFAULT_INTERVAL, new ConnectDirectlyAction(onConnectDirectly));
        ClickExtensions.setClickListener(tv_by_password, ClickExtensions.DEFAULT_INTERVAL, new ConnectByPasswordAction(onConnectByPassword));
        ClickExtensions.setClickListener(tv_wifi_info, ClickExtensions.DEFAULT_INTERVAL, new WifiInfoAction(onClickWifiInfo));
        // Only the view-password action gets the context, the wifi item and the dialog; the three
        // connect and info actions get just their callback.
        ClickExtensions.setClickListener(tv_look_password, ClickExtensions.DEFAULT_INTERVAL, new LookPasswordAction(context, wifiObj, dialog));
        ClickExtensions.setClickListener(tv_cancel, ClickExtensions.DEFAULT_INTERVAL, new CancelAction(dialog));
        dialog.setContentView(mView);
        dialog.show();
        return dialog;
    }

    /** Refusing the first privacy prompt opens the confirmation dialog. */
    public static final void onPrivacyRefuseClick(Activity activity, Function0<Unit> onAllowClick, CommonDialog dialog, View view) {
        // The confirmation dialog is shown before this one is dismissed, so there is never a
        // moment with no privacy dialog on screen.
        showPrivacyAllowDialog(activity, false, onAllowClick);
        dialog.dismiss();
    }

    public static final void onPrivacyAgreeClick(Function0<Unit> onAllowClick, CommonDialog dialog, View view) {
        // The callback runs before dismissal, unlike onConfirmClick, which dismisses first.
        onAllowClick.invoke();
        dialog.dismiss();
    }

    public static final void onAgreeClick(Function0<Unit> onAllowClick, CommonDialog dialog, View view) {
        onAllowClick.invoke();
        dialog.dismiss();
    }

    public static final void onDisagreeClick(Function0<Unit> onNotAllowClick, CommonDialog dialog, View view) {
        onNotAllowClick.invoke();
        dialog.dismiss();
    }

    public static final void onCancelClick(CommonDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onConfirmClick(CommonDialog dialog, Function0<Unit> onConfirm, View view) {
        // Dismissing first means onConfirm runs with this dialog already closed, so it can open
        // another dialog cleanly.
        dialog.dismiss();
        onConfirm.invoke();
    }

    public static final void onToggleRadioClick(RadioButton button, View view) {
        // setChecked fires the checked-change listener only when the state actually changes, which
        // a flip always does, so each row tap updates the hint texts.
        button.setChecked(!button.isChecked());
    }

    /** Swaps the checked and unchecked hint texts. */
    public static final void onSecureToggleChanged(LinearLayout llCheckedTxt, TextView tvUncheckTxt, CompoundButton button, boolean isChecked) {
        // Checked shows the checked hint row and hides the unchecked text; unchecked does the
        // reverse, so exactly one is visible.
        if (isChecked) {
            ViewToggler.INSTANCE.show(llCheckedTxt);
            ViewToggler.INSTANCE.hide(tvUncheckTxt);
        } else {
            ViewToggler.INSTANCE.hide(llCheckedTxt);
            ViewToggler.INSTANCE.show(tvUncheckTxt);
        }
    }

    public static final void onFunctionDescClick(View view) {
        // Shows a toast only; no page is opened.
        ToastUtils.showToast("跳转功能说明页");
    }

    public static final void focusPasswordField(EditText etPassword) {
        KeyboardUtils.INSTANCE.showKeyboard(etPassword);
    }

    /** Toggles between hidden and plain password text, keeping the cursor position. */
    public static final void onTogglePasswordVisibility(EditText etPassword, Ref.BooleanRef isHidePassword, ImageView ivIsShow, View view) {
        // Changing the transformation method can move the cursor, so its position is saved first
        // and restored afterwards.
        int selectionStart = etPassword.getSelectionStart();
        // Worked sequence: the text starts masked (true), so the first tap shows plain text and
        // the visible icon, then the flag flips to false. The next tap masks it again.
        if (isHidePassword.element) {
            ivIsShow.setImageResource(R.drawable.ic_password_visible);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivIsShow.setImageResource(R.drawable.ic_password_hidden);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Restores the cursor to where it was before the text was re-rendered.
        etPassword.setSelection(selectionStart);
        // XOR with true inverts the flag, so the next tap takes the other branch.
        isHidePassword.element ^= true;
    }

    public static final void onWifiCloseClick(CommonDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onWifiConfirmClick(CommonDialog dialog, Function2<? super String, ? super Boolean, Unit> onConfirm, EditText etPassword, RadioButton rbChecked, View view) {
        // Dismissing first runs the dismiss listener that hides the keyboard; the password is
        // still read from the EditText afterwards, since dismissal does not clear its text.
        dialog.dismiss();
        // The first argument is the typed text (an empty string if nothing was entered) and the
        // second is whether the radio was checked.
        onConfirm.invoke(etPassword.getText().toString(), rbChecked.isChecked());
    }

    public static final void onWifiDialogDismiss(EditText etPassword, DialogInterface dialogInterface) {
        KeyboardUtils.INSTANCE.hideKeyboard(etPassword);
    }

    public static final void onAdDialogCloseClick(CommonDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onExitAppClick(Activity activity, CommonDialog dialog, View view) {
        // The activity is finished first, and the dialog is then dismissed.
        activity.finish();
        dialog.dismiss();
    }

    public static final void cancelExitTimerOnDismiss(ExitCountdownTask dialogTimerTask, Timer dialogTimer, DialogInterface dialogInterface) {
        // Cancelling the task stops further runs of it, and cancelling the Timer ends its thread;
        // both are needed to fully stop the countdown.
        dialogTimerTask.cancel();
        dialogTimer.cancel();
    }

    public static final void onRewardCloseClick(CommonDialog dialog, Function0<Unit> onClose, View view) {
        dialog.dismiss();
        onClose.invoke();
    }

    public static final void onDoubleClick(Function1<? super Dialog, Unit> onDouble, CommonDialog dialog, View view) {
        // The dialog is not dismissed here; onDouble gets it and owns closing it.
        onDouble.invoke(dialog);
    }

    public static final void onRewardCloseIconClick(CommonDialog dialog, Function0<Unit> onClose, View view) {
        // Same order as onRewardCloseClick: dismiss, then onClose.
        dialog.dismiss();
        onClose.invoke();
    }

    public static final void onBarrierCloseClick(CommonDialog dialog, Function0<Unit> onClose, View view) {
        dialog.dismiss();
        onClose.invoke();
    }

    public static final void onBarrierLayoutClick(CommonDialog dialog, Function0<Unit> onClose, View view) {
        // The next button and the close icon end the same way, so onClose always follows dismissal
        // whichever one the user taps.
        dialog.dismiss();
        onClose.invoke();
    }

    public static final void onAllowDismissClick(Function0<Unit> onAllowClick, CommonDialog dialog, View view) {
        // onAllowClick runs while the confirmation dialog is still showing, and it is dismissed
        // after.
        onAllowClick.invoke();
        dialog.dismiss();
    }

    /** Either goes back to the first privacy dialog or finishes the activity. */
    public static final void onAllowOrExitClick(boolean shouldFinishOnDisagree, CommonDialog dialog, Activity activity, Function0<Unit> onAllowClick, View view) {
        // True reopens the first privacy prompt with the same onAllowClick; false finishes the
        // activity. Either way the dialog is dismissed at the end.
        if (shouldFinishOnDisagree) {
            dialog.dismiss();
            showPrivacyPolicyDialog(activity, onAllowClick);
        } else {
            activity.finish();
        }
        dialog.dismiss();
    }

    public static final void onCancelPasswordClick(CommonDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onPasswordConfirmClick(CommonDialog dialog, Function0<Unit> onConfirm, View view) {
        dialog.dismiss();
        // Dismissal triggers cancelPasswordTimerOnDismiss before onConfirm runs, so the countdown
        // is already stopped when the callback executes.
        onConfirm.invoke();
    }

    public static final void cancelPasswordTimerOnDismiss(WifiPasswordCountdownTask dialogTimerTask, Timer dialogTimer, DialogInterface dialogInterface) {
        dialogTimerTask.cancel();
        // Cancelling both the task and its Timer ends the countdown thread.
        dialogTimer.cancel();
    }

    public static final void onSubmitCloseClick(CommonDialog dialog, Function0<Unit> onDialogClose, View view) {
        dialog.dismiss();
        // Dismiss first, then the caller's close callback.
        onDialogClose.invoke();
    }

    public static final void onSubmitClick(Function1<? super Dialog, Unit> onSubmit, CommonDialog dialog, View view) {
        // Submit leaves the dialog open and passes it to onSubmit, which decides when to close it.
        onSubmit.invoke(dialog);
    }

    public static final void setDialogFullWidth(CommonDialog dialog, DialogInterface dialogInterface) {
        // getWindow can return null, so the layout is set only when a window exists.
        Window window = dialog.getWindow();
        if (window != null) {
            // Both width and height are set to MATCH_PARENT, so the window fills the screen in
            // both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public static final void onWifiDetailDismissClick(CommonDialog dialog, View view) {
        // Dismisses without running any connect callback.
        dialog.dismiss();
    }
}
