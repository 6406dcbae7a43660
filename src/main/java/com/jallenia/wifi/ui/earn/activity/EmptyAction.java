/*
 * Shared do-nothing Function0 that launchRewardAdDefaults puts in place of the ad-close callback
 * when its mask has bit 2 set.
 */
package com.jallenia.wifi.ui.earn.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// No-op action used when no close callback is given.
public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }

    public final void performAction() {
    }
}
