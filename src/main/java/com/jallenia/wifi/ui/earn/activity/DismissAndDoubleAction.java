/*
 * Reward-ad callback that closes the gold dialog and then asks the activity's view model for the
 * doubled reward, using the secret and type carried by the ReceiveGoldData.
 * DoubleDialogShowHandler passes it as the onRewarded action, so it runs only after a reward ad
 * verifies.
 */
package com.jallenia.wifi.ui.earn.activity;

import android.app.Dialog;

import com.jallenia.base.data.bean.ReceiveGoldData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissAndDoubleAction extends Lambda<Unit> implements Function0<Unit> {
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

    public DismissAndDoubleAction(Dialog dialog, IdiomActivity idiomActivity, ReceiveGoldData receiveGoldData) {
        // super(0) marks this as a zero-argument Kotlin function.
        super(0);
        this.dialog = dialog;
        this.activity = idiomActivity;
        this.data = receiveGoldData;
    }
}
