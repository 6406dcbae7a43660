/*
 * BasePopupView reads the Boolean fields it uses through Boolean.TRUE.equals, so a null value
 * there counts as off. The defaults turn on the shadow and dismissal on outside taps.
 */
package com.bravavik.android.base.util.xpopup.core;

import com.bravavik.android.base.util.xpopup.enums.PopupType;
import com.bravavik.android.base.util.xpopup.interfaces.PopupCallback;

/**
 * The settings of one popup, filled by XPopup.Builder.
 */
public class PopupInfo {
    public PopupType popupType;
    public Boolean dismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean hasStatusBar = true;
    public Boolean hasNavigationBar = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean destroyOnDismiss = false;
    public boolean fullScreen;
    public boolean hasBlur;
    public PopupCallback popupCallback;
}
