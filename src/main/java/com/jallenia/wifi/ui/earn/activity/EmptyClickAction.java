package com.jallenia.wifi.ui.earn.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// No-op action passed as the failure callback when receiving an extra reward.
public final class EmptyClickAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Stateless, so one shared instance is passed for every claim. A failed claim leaves the row
     * unchanged.
     */
    public static final EmptyClickAction INSTANCE = new EmptyClickAction();

    @Override
    public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public EmptyClickAction() {
        super(0);
    }

    public final void performAction() {
    }
}
