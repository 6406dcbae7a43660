/*
 * Draws an animated gauge: a 240-degree track arc with a progress arc over it, tick marks with
 * optional labels, a two-tone needle, and a caption with a formatted value in the middle. Settings
 * are read once from DashboardViewAttr during construction into fields and paints. setPercent
 * animates currentPercent (0-100) from its present value to a target, invalidating on every frame.
 * onDraw moves the origin to the view centre and passes currentPercent / 100 to the arc, needle
 * and text painters, whose sizes come from the dimensions recorded in onSizeChanged.
 */
package com.jallenia.wifi.view.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jallenia.wifi.R;

import java.text.DecimalFormat;

public class DashboardView extends View {
    // 起始角度
    public final int startAngle = 150;
    // 角度范围
    public final int sweepAngle = 240;

    // 上下左右多余空间
    public int padding = 30;

    // 画笔
    public Paint outerCirclePaint; // 外圈背景
    public Paint trackPaint;       // 轨道背景
    public Paint progressPaint;    // 进度条
    public Paint textPaint;        // 文字
    public Paint tickPaint;        // 刻度线
    public Paint needlePaint;      // 指针
    public Paint needleBackPaint;  // 指针后半部分
    public Paint centerCirclePaint; // 中心圆点
    public Paint scaleTextPaint;   // 刻度文字

    // 当前百分比（0-100）
    public float currentPercent;
    // 动画执行的时长
    public long animationDuration;
    // 视图宽高
    public int viewWidth;
    public int viewHeight;
    // 进度条画笔的宽度
    public int progressStrokeWidth;
    // 指针宽度
    public int needleWidth;
    // 起始数值
    public float startNum;

    // 最大数值
    public float maxNum;
    public Paint fillPaint;
    public Paint indicatorPaint;
    public Paint centerValuePaint;
    public Paint innerCirclePaint;
    // 进度条的颜色
    public int progressColor;
    public int startColor;
    public int endColor;
    public int textSize, textColor;
    public ValueAnimator animator;
    public TimeInterpolator interpolator = new LinearInterpolator();
    public String text = "";
    public int pointerColor;

    // 目标百分比
    public float targetPercent = 0;
    public String valueText = "";
    public int tickCount; // 刻度总数
    public int labelOffset; // 中间文字的纵向偏移
    public String unit = "";
    public int innerCircleColor = 0;
    /**
     * Built in the three-argument constructor before init, which reads every setting from it.
     */
    public final DashboardViewAttr attr;
    public CharSequence[] labels;
    public RectF arcRect;
    public RectF needleRect;
    public int tickInterval = 3;

    public DashboardView(Context context) {
        this(context, null);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化属性集
        attr = new DashboardViewAttr(context, attrs, defStyleAttr);
        init(context);
    }


    // 更新当前百分比
    private void updatePercent(ValueAnimator animation) {
        currentPercent = (float) animation.getAnimatedValue();
        // 重新绘制
        invalidate();
    }

    // 初始化动画
    private void setAnimator(final float target) {
        // 开始之前先取消之前的动画
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // 计算动画执行的时长
        animationDuration = (long) Math.abs(target - currentPercent) * 20L;
        // Starts from where the needle is, so a run that cancels another continues from there.
        animator = ValueAnimator.ofFloat(currentPercent, target).setDuration(animationDuration);
        // The duration set above is 20 ms per whole percentage point, with the fraction dropped
        // before multiplying: 10 to 60 gives 1000 ms, 10 to 22.5 gives 12 × 20 = 240 ms, and an
        // equal target gives 0.
        animator.setInterpolator(interpolator);
        // 实时更新进度
        animator.addUpdateListener(animation -> updatePercent(animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after cancel(), so a run that is replaced still stores
                // its own target here until the new run ends.
                super.onAnimationEnd(animation);
                // 记录目标百分比
                targetPercent = target;
                //边界检测
                if (currentPercent < 0) {
                    // Values outside 0-100 are allowed while the animation runs and are only
                    // pulled back once it ends: setPercent(-5) finishes at 0, setPercent(120) at
                    // 100.
                    currentPercent = 0;
                    invalidate();
                }
                if (currentPercent > 100) {
                    currentPercent = 100;
                    invalidate();
                }
            }
        });
        animator.start();
    }

    public final void init(Context context) {
        loadAttributes();
        initPaints();
    }

    /**
     * Reads every setting from attr. viewWidth is still 0 during construction, so needleWidth
     * becomes 0 here; drawNeedle recomputes it from the real width on each frame.
     */
    public final void loadAttributes() {
        // 指针宽度
        needleWidth = viewWidth / 15;
        // 从属性集中读取属性值
        this.labels = attr.getLabels();
        tickInterval = 5;
        // Without labels the gauge shows 36 unlabeled ticks; the empty array keeps the length
        // checks in drawTickMarks working.
        if (this.labels == null || this.labels.length == 0) {
            this.labels = new String[0];
            this.tickCount = 36;
        } else {
            // One major tick per label, with tickInterval - 1 minor ticks between labels: 8 labels
            // give 1 + 7 × 5 = 36 ticks, with labels on ticks 0, 5, ..., 35.
            this.tickCount = 1 + (this.labels.length - 1) * tickInterval;
        }

        textSize = attr.getTextSize();
        textColor = attr.getTextColor();
        // The caption sits 2 offsets below the centre and the value 2.5: half an offset, 1.2 text
        // sizes (the value's height), apart.
        labelOffset = Math.round(textSize * 2.4f);
        text = attr.getText();
        progressStrokeWidth = attr.getProgressStroke();
        unit = attr.getUnit();
        innerCircleColor = attr.getInnerCircleColor();
        startColor = attr.getStartColor();
        endColor = attr.getEndColor();
        startNum = attr.getStartNum();
        maxNum = attr.getMaxNum();
        progressColor = attr.getProgressColor();
        pointerColor = attr.getPointerColor();
        // A padding attribute of 0 means not set: the arc is then inset by its own stroke width
        // plus 10 px, e.g. a stroke of 20 gives a padding of 30.
        if (attr.getPadding() == 0) {
            padding = progressStrokeWidth + 10;
        } else {
            padding = attr.getPadding();
        }
    }


    public final void initPaints() {
        // 绘制外圈背景
        outerCirclePaint = new Paint();
        outerCirclePaint.setAntiAlias(true);
        outerCirclePaint.setStyle(Paint.Style.STROKE);
        outerCirclePaint.setStrokeWidth(2);
        outerCirclePaint.setColor(getResources().getColor(R.color.color_243f89));
        outerCirclePaint.setDither(true);
        // 绘制内圈
        innerCirclePaint = new Paint();
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setStyle(Paint.Style.FILL);
        innerCirclePaint.setStrokeWidth(2);
        innerCirclePaint.setDither(true);
        // 绘制圆弧轨道
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(progressStrokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(getResources().getColor(R.color.color_243f89));
        trackPaint.setDither(true);
        // 绘制进度圆弧
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置笔帽为圆形
        // Plain colour used while no gradient is set; updateGradient replaces it with a shader
        // when both gradient colours are non-zero.
        progressPaint.setColor(progressColor);
        progressPaint.setDither(true);
        // 填充画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        // 指针画笔
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(pointerColor);
        indicatorPaint.setStrokeWidth(needleWidth);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setDither(true);
        // 绘制文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setDither(true);
        // 绘制刻度线
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(getResources().getColor(R.color.color_184b76));
        tickPaint.setStrokeWidth(2);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setDither(true);
        needlePaint = new Paint();
        needlePaint.setAntiAlias(true);
        needlePaint.setColor(getResources().getColor(R.color.color_305e9e));
        needlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needlePaint.setDither(true);
        // 背部指针
        needleBackPaint = new Paint();
        needleBackPaint.setAntiAlias(true);
        needleBackPaint.setColor(getResources().getColor(R.color.color_16457e));
        needleBackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needleBackPaint.setDither(true);
        // 中心圆点
        centerCirclePaint = new Paint();
        centerCirclePaint.setAntiAlias(true);
        centerCirclePaint.setColor(getResources().getColor(R.color.color_113867));
        centerCirclePaint.setStyle(Paint.Style.FILL);
        centerCirclePaint.setDither(true);
        // 刻度文字画笔
        scaleTextPaint = new Paint();
        scaleTextPaint.setAntiAlias(true);
        scaleTextPaint.setStyle(Paint.Style.FILL);
        scaleTextPaint.setTextAlign(Paint.Align.LEFT);
        scaleTextPaint.setColor(attr.getScaleTextColor());  // 刻度文字颜色
        scaleTextPaint.setTextSize(attr.getScaleTextSize());  // 刻度文字大小
    }


    // 更新进度条的渐变
    public final void updateGradient() {
        // arcRect is rebuilt from the current size first, since drawing depends on it.
        updateArcRect();
        // A colour value of 0 means unset, so a gradient needs both ends; otherwise progressColor
        // stays in use.
        if (startColor != 0 && endColor != 0) {
            SweepGradient sweepGradient = new SweepGradient(0, 0,
                    new int[]{startColor, endColor}, null);
            Matrix matrix = new Matrix();
            // The sweep is centred on the origin that onDraw moves to the view centre, and it
            // starts at 3 o'clock. Rotating it 90 degrees puts its start and seam at 6 o'clock,
            // inside the gap of the arc, which runs from 150 to 390 degrees. The arc therefore
            // covers gradient fractions 60/360 to 300/360.
            matrix.preRotate(90, 0, 0);
            sweepGradient.setLocalMatrix(matrix);
            progressPaint.setShader(sweepGradient);
        }
    }

    public final int measureSize(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // Any mode other than EXACTLY, including AT_MOST from wrap_content, yields 200 dp,
            // e.g. 600 px at density 3.0, without checking the parent's limit.
            result = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, getResources().getDisplayMetrics()));
        }
        return result;
    }

    /**
     * The outer ring's radius of viewWidth / 2 - 2 keeps its 2 px stroke inside the view; the
     * filled inner circle, 2 px smaller, is drawn only when innerCircleColor is non-zero.
     */
    public final void drawBackground(Canvas canvas) {
        // 绘制外圈背景
        canvas.drawCircle(0, 0, viewWidth / 2 - 2, outerCirclePaint);
        canvas.save();
        // 绘制内圈
        if (innerCircleColor != 0) {
            innerCirclePaint.setColor(innerCircleColor);
            canvas.drawCircle(0, 0, viewWidth / 2 - 4, innerCirclePaint);
        }
    }

    public final void drawScale(Canvas canvas) {
        // 绘制刻度
        drawTickMarks(canvas);
    }

    public final void drawProgress(Canvas canvas, float currentPercent) {
        // 绘制圆弧轨道
        drawProgressArc(canvas, currentPercent);
        //绘制指针
        drawNeedle(canvas, currentPercent);
    }

    // 绘制轨道
    public final void drawProgressArc(Canvas canvas, float currentPercent) {
        // 背景轨道
        canvas.drawArc(arcRect, 150, 240, false, trackPaint);
        // 确保百分比在 0 到 1 之间
        float validPercent = Math.min(1f, Math.max(0f, currentPercent));
        // 进度圆弧
        if (validPercent > 0) {
            // Angles run clockwise from 3 o'clock, so the arc starts at the lower left at 150
            // degrees and the progress sweep is 240 × fraction: 0.25 fills 60 degrees, ending at
            // 210.
            canvas.drawArc(
                    arcRect,
                    150,
                    240 * validPercent,
                    false,
                    progressPaint
            );
        }
    }

    /**
     * An empty unit hides both the caption and the value. The caption is drawn 2 label offsets
     * below the centre, and the value, at 1.2 times the text size, 2.5 offsets below; each is
     * centred by shifting it left by half its width. The value maps the fraction onto
     * startNum..maxNum with one decimal: start 0, max 200 and fraction 0.456 give 91.2 plus the
     * unit.
     */
    public final void drawValueText(Canvas canvas, float percent) {
        // 如果单位为空，则不显示文字
        if (TextUtils.isEmpty(unit)) return;

        // 设置上方文字的大小
        textPaint.setTextSize(textSize);
        // 计算文字宽度
        float textWidth = textPaint.measureText(text);
        // 绘制上方文字，居中对齐
        canvas.drawText(text, -textWidth/2, labelOffset * 2, textPaint);

        // 设置下方文字的大小
        textPaint.setTextSize(textSize * 1.2f);
        // 计算数值文字应该显示的数值，包含单位
        valueText = new DecimalFormat("0.0").format(startNum + ((maxNum - startNum) * percent)) + unit;
        // 计算数值文字宽度
        float valueWidth = textPaint.measureText(valueText);
        // 绘制下方文字，居中对齐
        canvas.drawText(valueText, -valueWidth/2, labelOffset * 2.5f, textPaint);
    }

    /**
     * Each line is drawn straight up from the origin while the canvas is turned. The first turn of
     * -120 degrees moves 12 o'clock to 150 degrees, the arc's start, and the last tick lands on
     * the arc's end. innerRadius is negative (upward), one stroke width inside the arc's radius,
     * so adding to it moves toward the centre.
     */
    public final void drawTickMarks(Canvas canvas) {
        canvas.save();
        // 先旋转到起始角度
        canvas.rotate(-120, 0, 0);

        // 刻度起始位置（圆弧轨道内侧）
        int innerRadius = -viewHeight / 2 + padding + progressStrokeWidth;

        // 计算每个刻度之间的角度
        float angleStep = 240f / (tickCount - 1);  // 如果是36个刻度，就有35个间隔

        // 绘制刻度
        for (int i = 0; i < tickCount; i++) {
            canvas.save();
            // Tick i sits i × angleStep along the arc: with 36 ticks the step is 240 / 35 ≈ 6.86
            // degrees, so tick 5 is about 34.3 degrees along.
            canvas.rotate(i * angleStep, 0, 0);

            // Every tickInterval-th tick is a major tick, 20 px long against 10 px for minor ones;
            // both start 5 px inside innerRadius.
            if (i == 0 || i % tickInterval == 0) {
                // 较长的主刻度线
                canvas.drawLine(0, innerRadius + 5, 0, innerRadius + 25, tickPaint);
                // 绘制刻度文字
                if (labels.length > i % tickInterval) {
                    // In the major branch i % tickInterval is 0, so the check above only requires
                    // a non-empty labels array; index i / tickInterval stays in range because
                    // tickCount was derived from the label count.
                    String tick = labels[i / tickInterval].toString();
                    Paint.FontMetricsInt fontMetrics = scaleTextPaint.getFontMetricsInt();
                    int y = innerRadius + 40 + (fontMetrics.bottom - fontMetrics.top) / 2;
                    canvas.drawText(tick, -measureTextWidth(scaleTextPaint, tick) / 2, y, scaleTextPaint);
                }
            } else {
                // 较短的辅助刻度线
                canvas.drawLine(0, innerRadius + 5, 0, innerRadius + 15, tickPaint);
            }
            canvas.restore();
        }
        canvas.restore();
    }


    // 测量文字宽度
    public final float measureTextWidth(Paint paint, String text) {
        if (TextUtils.isEmpty(text)) return 0;
        return paint.measureText(text);
    }

    public final void drawNeedle(Canvas canvas, float currentPercent) {
        // Recomputed on each frame from the current width, e.g. 300 px gives a needle 20 px wide;
        // the integer division in the rectangle below drops odd halves.
        needleWidth = viewWidth / 15;
        needleRect = new RectF(-needleWidth / 2, -needleWidth / 2, needleWidth / 2, needleWidth / 2);
        // Both needle paths point straight down (+y). Rotating by (fraction - 0.5) × 240 - 180
        // aims them: fraction 0 gives -300, the same as 60, so down (90) turns to 150, the arc's
        // start; 0.5 points straight up; 1 gives -60, ending at 30, the arc's end.
        canvas.save();

        // 按当前百分比旋转指针
        canvas.rotate((currentPercent - 0.5f) * 240 - 180, 0, 0);

        // 绘制指针
        Path path = new Path();
        path.moveTo(0, needleWidth / 2);
        // 绘制半圆
        path.arcTo(needleRect, 270, -90);
        // The tip stops at the tick radius, viewHeight / 2 - padding - progressStrokeWidth from
        // the centre.
        path.lineTo(0, viewHeight / 2 - padding - progressStrokeWidth);
        path.lineTo(0, needleWidth / 2);
        path.close();

        // Mirrors the first path by sweeping the base semicircle the other way, so each path is
        // one half of the needle, split along its axis.
        Path path1 = new Path();
        path1.moveTo(0, needleWidth / 2);
        // 绘制半圆
        path1.arcTo(needleRect, 270, 90);
        path1.lineTo(0, viewHeight / 2 - padding - progressStrokeWidth);
        path1.lineTo(0, needleWidth / 2);
        path1.close();

        // 绘制中心圆点
        Path circlePath = new Path();
        circlePath.addCircle(0, 0, needleWidth / 4, Path.Direction.CW);

        canvas.drawPath(path1, needleBackPaint);
        canvas.drawPath(path, needlePaint);
        canvas.drawPath(circlePath, centerCirclePaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取View的宽高
        int mWidth = measureSize(widthMeasureSpec);
        int mHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn after the needle so it sits on top, and every drawing step uses
        // coordinates relative to the centre set by the translate that follows.
        super.onDraw(canvas);

        // 将 0-100 的百分比换算为 0-1
        float displayPercent = currentPercent / 100;

        // 将 Canvas 平移到中心点
        canvas.translate(viewWidth / 2, viewHeight / 2);

        // 绘制背景
        drawBackground(canvas);

        // 绘制刻度
        drawScale(canvas);

        // 绘制进度
        drawProgress(canvas, displayPercent);

        // 绘制中间文字
        drawValueText(canvas, displayPercent);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size must be stored before updateGradient, which rebuilds arcRect from it.
        viewWidth = getWidth();
        viewHeight = getHeight();
        // 更新进度条渐变
        updateGradient();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Jumps the needle, without animating, to the last target recorded by a finished or
        // cancelled animation.
        currentPercent = targetPercent;
    }

    /**
     * 动态设置当前的百分比
     *
     * @param percent 百分比
     */
    public void setPercent(float percent) {
        // 初始化动画
        setAnimator(percent);
    }

    /**
     * 动态设置结束颜色
     *
     * @param endColor 结束渐变色
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
        // 更新渐变
        updateGradient();
    }

    /**
     * 动态设置起始数值
     *
     * @param startNum 起始数值
     */
    public void setStartNum(float startNum) {
        this.startNum = startNum;
    }

    /**
     * 动态设置最大数值
     *
     * @param maxNum 最大数值
     */
    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * 动态设置进度条宽度
     *
     * @param progressStroke 进度条宽度
     */
    public void setProgressStroke(int progressStroke) {
        // The argument is in dp and is converted to px, e.g. 8 at density 2.0 gives 16 px.
        this.progressStrokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, progressStroke, getResources().getDisplayMetrics()));
        progressPaint.setStrokeWidth(progressStrokeWidth);
        trackPaint.setStrokeWidth(progressStrokeWidth);
        invalidate();
    }

    /**
     * 动态设置开始颜色
     *
     * @param startColor 开始渐变色
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
        // 更新渐变
        updateGradient();
    }

    /**
     * 设置动画插值器
     *
     * @param interpolator 插值器
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * 动态设置文字大小
     *
     * @param textSize 文字大小
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }

    /**
     * 动态设置文字内容
     *
     * @param text 文字内容
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * 设置文字颜色
     */
    public void setTextColor(int mTextColor) {
        this.textColor = mTextColor;
        textPaint.setColor(mTextColor);
        invalidate();
    }

    /**
     * 动态设置数值单位
     *
     * @param unit 数值单位
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * A rectangle around the centre origin, inset on each side by padding plus the view's own
     * padding; the arc's stroke is centred on its edge.
     */
    public final void updateArcRect() {
        // 计算进度条的显示区域
        arcRect = new RectF(
                -viewWidth / 2 + padding + getPaddingLeft(),
                getPaddingTop() - viewHeight / 2 + padding,
                viewWidth / 2 - getPaddingRight() - padding,
                viewHeight / 2 - getPaddingBottom() - padding
        );
    }
}
