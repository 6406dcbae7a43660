package com.jallenia.wifi.ui.earn.activity;

import unnamed.Function0;
import unnamed.LambdaBase;
import unnamed.Unit;

/**
 * An action that does nothing, used when the confirm dialog needs no follow-up step.
 */
public final class NoOpAction extends LambdaBase implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.a;
    }
}
