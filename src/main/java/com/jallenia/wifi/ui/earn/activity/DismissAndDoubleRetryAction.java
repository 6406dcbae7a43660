package com.jallenia.wifi.ui.earn.activity;

import android.app.Dialog;

import com.jallenia.base.data.bean.ReceiveGoldData;

import unnamed.Function0;
import unnamed.LambdaBase;
import unnamed.Unit;

/**
 * Same steps as DismissAndDoubleAction, used by showGoldRewardDialog after its reward ad is
 * verified. The dialog is dismissed before the request.
 */
public final class DismissAndDoubleRetryAction extends LambdaBase implements Function0<Unit> {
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
        super(0);
        this.dialog = dialog;
        this.activity = idiomActivity;
        this.data = receiveGoldData;
    }
}
