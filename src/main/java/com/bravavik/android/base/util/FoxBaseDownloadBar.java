/*
 * Draws a download progress bar. setProgress clamps the percent and asks for a redraw. onDraw
 * paints the full track, then a fill of the same height up to the percent, then the whole-number
 * percent centered on top.
 */
package com.bravavik.android.base.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download progress bar: a rounded track, the part done filled, and the percentage on it.
 */
public class FoxBaseDownloadBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public FoxBaseDownloadBar(Context context) {
        super(context);
    }

    public FoxBaseDownloadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(float progress) {
        // The value is clamped, so 150 draws as 100 and -5 as 0, and the fill stays inside the
        // track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void reset() {
        setProgress(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#FFD9CC"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The same rect is reused for the fill: at width 200 and 40 percent, it ends at x = 80.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.parseColor("#FF5722"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() * 0.45f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of ascent plus descent centers the text vertically. The
        // cast drops fractions, so 99.7 shows as 99%.
        canvas.drawText((int) progress + "%", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
