/*
 * RecyclerView whose height is measured against an unbounded limit, so it reports the full height
 * of its content.
 */
package com.jallenia.wifi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class MyRecyclerView extends RecyclerView {

    // 重写MyRecyclerView的onMeasure函数以正确展示RecycleView
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with the largest size lets the layout manager measure every item instead of
        // fitting the parent's height; the width keeps the parent's spec.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, MeasureSpec.AT_MOST));
    }
}
