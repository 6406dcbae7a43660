package com.jallenia.wifi.ui.earn.activity;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * A Function0 that does nothing and returns Unit. One shared instance serves every caller.
 */
public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
