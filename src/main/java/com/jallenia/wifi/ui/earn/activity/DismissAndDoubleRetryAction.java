/*
 * Does the same steps as DismissAndDoubleAction: dismiss the gold dialog, then request the doubled
 * reward with the data's secret and type. showGoldRewardDialog creates it as the onRewarded
 * action, so it runs only once the reward ad verifies.
 */
package com.jallenia.wifi.ui.earn.activity;

import android.app.Dialog;

import com.jallenia.base.data.bean.ReceiveGoldData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissAndDoubleRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final Dialog dialog;
    public final IdiomActivity activity;
    public final ReceiveGoldData data;

    @Override
    public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        dialog.dismiss();
        IdiomActivity.viewModelOf(activity).receiveDoubleReward(
                data.getDoublePointSecret(),
                data.getDesType()
        );
    }

    public DismissAndDoubleRetryAction(Dialog dialog, IdiomActivity idiomActivity, ReceiveGoldData receiveGoldData) {
        // super(0) marks this as a zero-argument Kotlin function.
        super(0);
        this.dialog = dialog;
        this.activity = idiomActivity;
        this.data = receiveGoldData;
    }
}
