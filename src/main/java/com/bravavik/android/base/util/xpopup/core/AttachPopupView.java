/*
 * A popup whose content sits in the top-start corner of the full-window overlay that BasePopupView
 * adds.
 */
package com.bravavik.android.base.util.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int contentGravity() {
        return Gravity.TOP | Gravity.START;
    }
}
