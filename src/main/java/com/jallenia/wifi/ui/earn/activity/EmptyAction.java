package com.jallenia.wifi.ui.earn.activity;

import unnamed.Function0;
import unnamed.LambdaBase;
import unnamed.Unit;

// No-op action used when no close callback is given.
public final class EmptyAction extends LambdaBase implements Function0<Unit> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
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
