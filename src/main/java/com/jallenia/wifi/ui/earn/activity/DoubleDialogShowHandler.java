/*
 * Action for the gold dialog that opens after an answer reward has been doubled. When invoked with
 * that dialog, it plays a reward ad, and once the reward verifies it runs DismissAndDoubleAction
 * with the same dialog and data. The ad's close callback is left as the no-op default.
 */
package com.jallenia.wifi.ui.earn.activity;

import android.app.Dialog;

import com.jallenia.base.data.bean.ReceiveGoldData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DoubleDialogShowHandler extends Lambda implements Function1 {
    public final IdiomActivity activity;
    public final ReceiveGoldData data;

    public final void handle(Dialog dialog) {
        IdiomActivity idiomActivity = activity;
        IdiomActivity.launchRewardAdDefaults(idiomActivity, new DismissAndDoubleAction(dialog, idiomActivity, data), null, 2, null);
    }

    @Override
    public Object invoke(Object o) {
        handle((Dialog) o);
        return Unit.INSTANCE;
    }

    public DoubleDialogShowHandler(IdiomActivity idiomActivity, ReceiveGoldData receiveGoldData) {
        super(1);
        this.activity = idiomActivity;
        this.data = receiveGoldData;
    }
}
