/*
 * Action for the gold dialog shown after an extra-reward tier is claimed. When invoked with that
 * dialog, it dismisses it at once and requests the doubled reward using the data's secret and
 * type. Unlike DoubleDialogShowHandler, it plays no reward ad first.
 */
package com.jallenia.wifi.ui.earn.activity;

import android.app.Dialog;

import com.jallenia.base.data.bean.ReceiveGoldData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReceiveGoldDialogHandler extends Lambda implements Function1 {
    public final IdiomActivity activity;
    public final ReceiveGoldData data;

    public final void handle(Dialog dialog) {
        dialog.dismiss();
        IdiomActivity.viewModelOf(activity).receiveDoubleReward(data.getDoublePointSecret(), data.getDesType());
    }

    @Override
    public Object invoke(Object o) {
        handle((Dialog) o);
        return Unit.INSTANCE;
    }

    public ReceiveGoldDialogHandler(IdiomActivity idiomActivity, ReceiveGoldData receiveGoldData) {
        super(1);
        this.activity = idiomActivity;
        this.data = receiveGoldData;
    }
}
