/*
 * A base View that keeps a default Paint and TextPaint ready for subclasses and caches its current
 * width and height, so drawing code can read them without calling getWidth or getHeight. Every
 * public constructor leads into the three-argument one, which is the only place the paints are
 * created.
 */
package com.jallenia.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CustomView extends View {
    /**
     * This is zero until the first onSizeChanged call, and after that it holds the last height
     * passed in. mWidth follows the same rule.
     */
    public int mHeight;
    public Paint mDeafultPaint;
    public TextPaint mDefaultTextPaint;
    public int mWidth;

    public final Paint getMDeafultPaint() {
        return this.mDeafultPaint;
    }

    public final void setMDeafultPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.mDeafultPaint = paint;
    }

    public final TextPaint getMDefaultTextPaint() {
        return this.mDefaultTextPaint;
    }

    public final void setMDefaultTextPaint(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "<set-?>");
        this.mDefaultTextPaint = textPaint;
    }

    public final int getMWidth() {
        return this.mWidth;
    }

    public final void setMWidth(int width) {
        this.mWidth = width;
    }

    public final int getMHeight() {
        return this.mHeight;
    }

    public final void setMHeight(int height) {
        this.mHeight = height;
    }

    /**
     * A null context is rejected before super runs. Both paints are new for each instance, so
     * changing one view's paint does not affect another view.
     */
    public CustomView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(requireContext(context), attributeSet, defStyleAttr);
        this.mDeafultPaint = new Paint();
        this.mDefaultTextPaint = new TextPaint();
    }

    /**
     * This is a default-argument bridge. Bit 2 of mask replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0, whatever was passed. For example, the one-argument constructor
     * passes mask 6, so both values get their defaults. The two-argument constructor passes mask
     * 4, which keeps its attributeSet and uses style 0.
     */
    public CustomView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CustomView(Context context) {
        this(requireContext(context), (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public CustomView(Context context, AttributeSet attributeSet) {
        this(requireContext(context), attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    // Null check on the context before it reaches the super or delegating constructor.
    private static Context requireContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    /**
     * The cached sizes change only here, after super has run, so they always match the latest
     * layout pass.
     */
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.mWidth = width;
        this.mHeight = height;
    }
}
