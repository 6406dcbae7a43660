/*
 * Supplies one shared zero-argument callback that does nothing but return Unit, handed to a dialog
 * where no action is wanted.
 */
package com.jallenia.wifi.ui.earn.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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
