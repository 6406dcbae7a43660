package com.jallenia.wifi.ui.earn.activity;

import unnamed.Function0;
import unnamed.LambdaBase;
import unnamed.Unit;

// No-op action passed as the failure callback when receiving an extra reward.
public final class EmptyClickAction extends LambdaBase implements Function0<Unit> {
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
