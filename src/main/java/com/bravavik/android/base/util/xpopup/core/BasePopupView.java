/*
 * On first use, show() inflates the content. Each show then colors the backdrop and wires outside
 * taps from popupInfo, attaches the view over the whole decor view and calls the callback.
 * dismiss() detaches the view. When destroyOnDismiss is set, it also drops the content and resets
 * created, so the next show inflates it again.
 */
package com.bravavik.android.base.util.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bravavik.android.base.util.xpopup.XPopup;

/**
 * A popup drawn over the activity's content: show() adds it to the window's decor view (its
 * content, the layout of getImplLayoutId(), placed by contentGravity()), dismiss() takes it away.
 */
public abstract class BasePopupView extends FrameLayout {
    /**
     * Public so that a builder can fill it in; show() creates a default one if it is still null.
     */
    public PopupInfo popupInfo;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's content. */
    protected abstract int getImplLayoutId();

    protected abstract int contentGravity();

    /** Called once, after the content is inflated. */
    protected void onCreate() {
    }

    public boolean isShow() {
        return getParent() != null && getVisibility() == View.VISIBLE;
    }

    public BasePopupView show() {
        // Showing again while attached does nothing. A context that is not an Activity has no
        // window to attach to, so the popup stays hidden.
        if (isShow() || !(getContext() instanceof Activity)) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = new LayoutParams(content.getLayoutParams());
            params.gravity = contentGravity();
            // The content consumes its own taps, so only taps on the backdrop reach the
            // outside-tap listener below.
            content.setClickable(true);
            addView(content, params);
            created = true;
            onCreate();
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? XPopup.shadowColor : 0);
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) {
                dismiss();
            }
        });
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (popupInfo.popupCallback != null) {
            popupInfo.popupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        // Does nothing when the view is not attached, so a repeated dismiss does not call
        // onDismiss twice.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (popupInfo != null && popupInfo.popupCallback != null) {
                popupInfo.popupCallback.onDismiss(this);
            }
            if (popupInfo != null && Boolean.TRUE.equals(popupInfo.destroyOnDismiss)) {
                removeAllViews();
                created = false;
            }
        }
    }
}
