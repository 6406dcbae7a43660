package com.jallenia.wifi.ui.earn.activity;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * A Function0 that does nothing and returns Unit. One shared INSTANCE is reused everywhere.
 */
public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpCallback() {
        super(0);
    }
}
