/*
 * Single-line text view that scrolls overflowing text as a marquee without needing real focus,
 * because it reports itself focused at all times.
 */
package com.jallenia.wifi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    public int marqueeNum = -1;

    public MyTextView(Context context) {
        super(context);
        setupMarquee();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMarquee();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupMarquee();
    }

    /**
     * Runs from each constructor, when marqueeNum still holds its initial -1, so setMarqueeNum
     * alone only changes the field; the new limit reaches the view when setupMarquee runs again.
     */
    public final void setupMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(marqueeNum); // 设置重复次数（-1 为无限循环）
        setSingleLine(true);
    }

    // 始终视为获得焦点，使跑马灯持续滚动
    @Override
    public boolean isFocused() {
        return true;
    }

    // 设置跑马灯滚动次数
    public void setMarqueeNum(int num) {
        this.marqueeNum = num;
    }
}
