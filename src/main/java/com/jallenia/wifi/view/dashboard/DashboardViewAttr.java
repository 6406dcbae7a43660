/*
 * Reads every DashboardView attribute in its constructor into final fields, so the values are
 * fixed once the dial is built; the getters hand them out unchanged. Sizes given in sp or dp
 * become whole pixels against the device's display metrics, and a missing caption or unit falls
 * back to an empty string.
 */
package com.jallenia.wifi.view.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.jallenia.wifi.R;

/**
 * The dial's settings, read once from the layout's attributes (styleable DashboardView): the scale
 * labels, caption text and unit, sizes in px, colours and the value range. Unset colours are 0
 * (none) except the text, scale, progress and pointer colours.
 */
public class DashboardViewAttr {
    private final CharSequence[] labels;
    private final int textSize;
    private final int textColor;
    /**
     * Never null: a missing dvText becomes an empty string.
     */
    private final String text;
    private final int progressStroke;
    private final String unit;
    private final int innerCircleColor;
    private final int startColor;
    private final int endColor;
    private final float startNum;
    private final float maxNum;
    private final int progressColor;
    private final int pointerColor;
    private final int padding;
    private final int scaleTextColor;
    private final int scaleTextSize;

    public DashboardViewAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr lets a theme attribute supply defaults; the defStyleRes of 0 means there is
        // no fallback style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashboardView, defStyleAttr, 0);
        // Pixels per sp follow the user's font scale, so the text defaults grow with it: at a
        // scaled density of 3, the 14 sp text size becomes 42 px.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
        // At a density of 2, dp is 2, so the default progress stroke is round(10 * 2) = 20 px.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        // getTextArray gives null when dvLabels is not set, so labels and getLabels() may be null.
        labels = a.getTextArray(R.styleable.DashboardView_dvLabels);
        // getDimensionPixelSize turns a given dimension into whole pixels; the default is rounded
        // here with Math.round to match.
        textSize = a.getDimensionPixelSize(R.styleable.DashboardView_dvTextSize, Math.round(14 * sp));
        textColor = a.getColor(R.styleable.DashboardView_dvTextColor, Color.WHITE);
        String caption = a.getString(R.styleable.DashboardView_dvText);
        text = caption == null ? "" : caption;
        progressStroke = a.getDimensionPixelSize(R.styleable.DashboardView_dvProgressStroke, Math.round(10 * dp));
        String unitText = a.getString(R.styleable.DashboardView_dvUnit);
        unit = unitText == null ? "" : unitText;
        innerCircleColor = a.getColor(R.styleable.DashboardView_dvInnerCircleColor, 0);
        startColor = a.getColor(R.styleable.DashboardView_dvStartColor, 0);
        endColor = a.getColor(R.styleable.DashboardView_dvEndColor, 0);
        // Without attributes, the dial's range runs from 0 to 100.
        startNum = a.getFloat(R.styleable.DashboardView_dvStartNum, 0f);
        maxNum = a.getFloat(R.styleable.DashboardView_dvMaxNum, 100f);
        progressColor = a.getColor(R.styleable.DashboardView_dvProgressColor, Color.parseColor("#3D7EFF"));
        pointerColor = a.getColor(R.styleable.DashboardView_dvPointerColor, Color.parseColor("#305E9E"));
        padding = a.getDimensionPixelSize(R.styleable.DashboardView_dvPadding, 0);
        scaleTextColor = a.getColor(R.styleable.DashboardView_dvScaleTextColor, Color.parseColor("#A0B4D8"));
        scaleTextSize = a.getDimensionPixelSize(R.styleable.DashboardView_dvScaleTextSize, Math.round(10 * sp));
        // recycle hands the TypedArray back for reuse, so it comes after the last read; the array
        // must not be read afterwards.
        a.recycle();
    }

    /**
     * Returns the field's own array, not a copy.
     */
    public CharSequence[] getLabels() {
        return labels;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    public int getProgressStroke() {
        return progressStroke;
    }

    public String getUnit() {
        return unit;
    }

    public int getInnerCircleColor() {
        return innerCircleColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public float getStartNum() {
        return startNum;
    }

    public float getMaxNum() {
        return maxNum;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getPointerColor() {
        return pointerColor;
    }

    public int getPadding() {
        return padding;
    }

    public int getScaleTextColor() {
        return scaleTextColor;
    }

    public int getScaleTextSize() {
        return scaleTextSize;
    }
}
