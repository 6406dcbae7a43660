/*
 * A popup whose content is centered both ways in the full-window overlay that BasePopupView adds.
 */
package com.bravavik.android.base.util.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int contentGravity() {
        return Gravity.CENTER;
    }
}
