/*
 * Holds global popup defaults and a builder that gathers display options into a PopupInfo and
 * attaches it to a popup view. The setters fill one PopupInfo owned by the Builder. applyTo sets
 * the popup type from the view's class, then hands that object to the view.
 */
package com.bravavik.android.base.util.xpopup;

import android.content.Context;
import android.graphics.Color;

import com.bravavik.android.base.util.xpopup.core.AttachPopupView;
import com.bravavik.android.base.util.xpopup.core.BasePopupView;
import com.bravavik.android.base.util.xpopup.core.BottomPopupView;
import com.bravavik.android.base.util.xpopup.core.CenterPopupView;
import com.bravavik.android.base.util.xpopup.core.PopupInfo;
import com.bravavik.android.base.util.xpopup.enums.PopupType;
import com.bravavik.android.base.util.xpopup.interfaces.PopupCallback;

public class XPopup {
    /**
     * defaultBgColor and defaultAnimDuration have no setters and are read through the getters;
     * shadowColor is public and any caller can change it.
     */
    private static int defaultBgColor = Color.parseColor("#121212");         //全局默认背景
    private static int defaultAnimDuration = 360;  //全局默认动画时间
    public static int shadowColor = Color.parseColor("#55343434");
    public static int getDefaultBgColor() {
        return defaultBgColor;
    }
    public static int getDefaultAnimDuration() {
        return defaultAnimDuration;
    }
    /**
     * 建造者
     */
    public static class Builder {

        /**
         * One PopupInfo per Builder, and every view given to applyTo receives this same object, so
         * later setter calls also change popups already built with it.
         */
        private final PopupInfo popupInfo = new PopupInfo();
        private Context context;
        public Builder(Context context) {
            this.context = context;
        }
        public Builder setPopupType(PopupType type) {
            popupInfo.popupType = type;
            return this;
        }
        /**
         * The Boolean setters store boxed values unchanged, null included; setFullScreen and
         * setHasBlur take primitives.
         */
        public Builder setDismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }
        public Builder setHasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }
        public Builder setHasStatusBar(Boolean hasStatusBar) {
            popupInfo.hasStatusBar = hasStatusBar;
            return this;
        }
        public Builder setHasNavigationBar(Boolean hasNavigationBar) {
            popupInfo.hasNavigationBar = hasNavigationBar;
            return this;
        }
        public Builder setAutoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }
        public Builder setDestroyOnDismiss(Boolean destroyOnDismiss) {
            popupInfo.destroyOnDismiss = destroyOnDismiss;
            return this;
        }
        public Builder setFullScreen(boolean fullScreen) {
            popupInfo.fullScreen = fullScreen;
            return this;
        }

        public Builder setHasBlur(boolean hasBlur) {
            popupInfo.hasBlur = hasBlur;
            return this;
        }

        public Builder setPopupCallback(PopupCallback popupCallback){
            popupInfo.popupCallback = popupCallback;
            return this;
        }
        public BasePopupView applyTo(BasePopupView popupView) {
            // The view's class decides the type and overrides setPopupType for these three kinds;
            // any other view keeps whatever type was set, or the PopupInfo default, and the same
            // view is returned for chaining.
            if (popupView instanceof CenterPopupView) {
                setPopupType(PopupType.Center);
            } else if (popupView instanceof BottomPopupView) {
                setPopupType(PopupType.Bottom);
            } else if (popupView instanceof AttachPopupView) {
                setPopupType(PopupType.AttachView);
            }
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
