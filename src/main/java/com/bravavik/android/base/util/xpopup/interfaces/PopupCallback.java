/*
 * Told about a BasePopupView's show after the view is attached, and about its dismiss after it is
 * removed.
 */
package com.bravavik.android.base.util.xpopup.interfaces;

import com.bravavik.android.base.util.xpopup.core.BasePopupView;

public interface PopupCallback {
    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
