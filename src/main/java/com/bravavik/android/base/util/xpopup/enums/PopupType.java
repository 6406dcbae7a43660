/*
 * Names the three placements a popup can take: centered, at the bottom, or attached to a view.
 */
package com.bravavik.android.base.util.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView
}
