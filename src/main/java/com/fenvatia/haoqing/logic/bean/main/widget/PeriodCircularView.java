/*
 * Draws a circular cycle chart: a full base ring, a progress arc for the cycle list, a period arc,
 * a small dot for today and a haloed dot for a predicted day. setCycleData turns chart indexes
 * into degrees in proportion to the cycle length and into dot angles in radians, and
 * updateDotPositions converts those angles to pixel points on the ring. onMeasure builds the
 * square arcRect that onDraw and updateDotPositions both need, so a layout pass has to come before
 * drawing. Arc angles are in degrees from 3 o'clock, with -90 meaning 12 o'clock.
 */
package com.fenvatia.haoqing.logic.bean.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;

import java.util.List;

import display.DensityUtil;

public class PeriodCircularView extends View {
    /**
     * Read from CircularView styleable index 1, defaulting to 16dp; all three arcs are drawn at
     * this width.
     */
    public final float strokeWidth;
    /**
     * 背景圆
     */
    public final Paint basePaint;
    public final int baseStartAngle;
    public final int baseSweep;
    /**
     * 列表圆弧
     */
    public final Paint progressPaint;
    /**
     * 周期圆弧
     */
    public final Paint periodPaint;
    public final int defaultStartAngle = -90;
    public int listSweep;
    public int periodStartAngle = 100;
    public int periodSweep;
    /**
     * Set in onMeasure; updateDotPositions does nothing while it is null.
     */
    public RectF arcRect;


    /**
     * DOT1 小圆点
     */
    public final Paint dot1Paint;
    public final int dot1Radius;
    /**
     * angle1 and angle2 are in radians. NaN, the initial value, means onDraw skips that dot.
     */
    public float angle1 = Float.NaN;

    /**
     * DOT2 带光晕的圆点
     */
    public final Paint dot2Paint;
    // 光晕
    public final Paint dot2HaloPaint;
    // dot1和dot2的圆点位置
    public float dot1X, dot1Y;
    public float dot2X, dot2Y;
    public final int dot2Radius;
    public final int dot2HaloRadius; // 光晕大小
    public float angle2 = Float.NaN;

    public PeriodCircularView(Context context) {
        this(context, null);
    }

    public PeriodCircularView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodCircularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.fenvatia.scale.R.styleable.CircularView);
        strokeWidth = attributes.getDimension(1, DensityUtil.dpToPx(16.0F));
        basePaint = new Paint();
        initStrokePaint(basePaint, ContextCompat.getColor(BaseApplication.mContext, R.color.color_f4f4f4), strokeWidth);
        progressPaint = new Paint();
        initStrokePaint(progressPaint, ContextCompat.getColor(BaseApplication.mContext, R.color.color_FF6BA8), strokeWidth);
        periodPaint = new Paint();
        initStrokePaint(periodPaint, ContextCompat.getColor(BaseApplication.mContext, R.color.color_8369FF), strokeWidth);

        int dot2HaloStartColor = ContextCompat.getColor(context, com.meishu.sdk.R.color.white);
        int dot1ColorInt = ContextCompat.getColor(context, R.color.color_DAD6FF);
        int dot2ColorInt = ContextCompat.getColor(context, R.color.new_theme_blue);

        dot1Paint = new Paint();
        initFillPaint(dot1Paint, dot1ColorInt);
        dot1Radius = DensityUtil.dpToPx(2.0F);

        dot2HaloPaint = new Paint();
        initFillPaint(dot2HaloPaint, dot2HaloStartColor);
        dot2HaloRadius = DensityUtil.dpToPx(7.0F);

        dot2Paint = new Paint();
        initFillPaint(dot2Paint, dot2ColorInt);
        dot2Radius = DensityUtil.dpToPx(2.0F);

        baseStartAngle = attributes.getInteger(12, 0);
        baseSweep = attributes.getInteger(13, 360);
        attributes.recycle();
    }

    /**
     * The radius is half the square's width, so the dots sit on the stroke's center line; for
     * center (100,100), radius 80 and angle -π/2 the dot lands at (100,20).
     */
    public final void updateDotPositions() {
        if (arcRect == null) {
            return;
        }
        float radius = (arcRect.right - arcRect.left) / 2;
        dot1X = (float) (arcRect.centerX() + (radius * Math.cos(angle1)));
        dot1Y = (float) (arcRect.centerY() + (radius * Math.sin(angle1)));

        dot2X = (float) (arcRect.centerX() + (radius * Math.cos(angle2)));
        dot2Y = (float) (arcRect.centerY() + (radius * Math.sin(angle2)));
    }

    public void setCycleData(List<MenstruationMonthBean.CellState> cycleList, List<MenstruationMonthBean.CellState> periodList, MenstruationMonthBean.CellState currentItem, int predictIndex, int length) {
        // A zero length or a predictIndex not above 0 shows fixed placeholder arcs and dots
        // instead of dividing by length.
        if (length == 0 || predictIndex <= 0) {  //默认值
            listSweep = 50;
            periodStartAngle = 100;
            periodSweep = 100;
            angle1 = (float) Math.toRadians(72);
            angle2 = (float) Math.toRadians(-90);
            updateDotPositions();
            postInvalidate();
            return;
        }
        int startIndex = 0;
        if (cycleList.size() > 0) {
            // Integer degrees: 5 of 28 days gives 1800/28 = 64. An empty list keeps the previous
            // sweep and leaves startIndex at 0.
            listSweep = (360 * cycleList.size()) / length;
            startIndex = cycleList.get(0).getMenstrualChartIndex();
        }
        if (periodList.size() > 0) {
            // The period arc starts at its first index's distance from the cycle start, so it
            // lines up with the progress arc.
            periodStartAngle = (360 * (periodList.get(0).getMenstrualChartIndex() - startIndex)) / length;
            periodSweep = (360 * periodList.size()) / length;
        }
        int todayIndex = currentItem.getMenstrualChartIndex();
        // Index 0 leaves the previous angle in place. Otherwise the angle is -90 + 360*(index -
        // start)/length in float. For example, index 7 of 28 gives 0 radians, at 3 o'clock.
        if(todayIndex != 0){
            angle1 = (float) Math.toRadians(-90 + (360 * (todayIndex - startIndex)) / (float) length);
        }
        if (predictIndex != 0) {
            angle2 = (float) Math.toRadians(-90 + (360 * (predictIndex - startIndex)) / (float) length);
        }
        updateDotPositions();
        // When today and the predicted day coincide, dot2 takes dot1's colour resource; otherwise
        // it keeps the theme blue.
        if (todayIndex == predictIndex) {
            dot2Paint.setColor(ContextCompat.getColor(BaseApplication.mContext, R.color.color_DAD6FF));
        } else {
            dot2Paint.setColor(ContextCompat.getColor(BaseApplication.mContext, R.color.new_theme_blue));
        }
        postInvalidate();
    }

    public final void initFillPaint(Paint paint, int color) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public final void initStrokePaint(Paint paint, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(width);
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: later arcs paint over the base ring, and the halo is drawn before its dot
        // so the dot stays visible.
        canvas.drawArc(arcRect, baseStartAngle, baseSweep, false, basePaint);
        canvas.drawArc(arcRect, defaultStartAngle, listSweep, false, progressPaint);
        canvas.drawArc(arcRect, periodStartAngle + defaultStartAngle, periodSweep, false, periodPaint);
        if (!Float.isNaN(angle1)) {
            canvas.drawCircle(dot1X, dot1Y, dot1Radius, dot1Paint);
        }
        if (!Float.isNaN(angle2)) {
            canvas.drawCircle(dot2X, dot2Y, dot2HaloRadius, dot2HaloPaint);
            canvas.drawCircle(dot2X, dot2Y, dot2Radius, dot2Paint);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int xPadding = getPaddingLeft() + getPaddingRight();
        int yPadding = getPaddingTop() + getPaddingBottom();

        int width = getMeasuredWidth() - xPadding;
        int height = getMeasuredHeight() - yPadding;

        int size = Math.min(width, height);
        // 取最大绘制线条宽度
        float maxStrokeWidth = Math.max(basePaint.getStrokeWidth(), progressPaint.getStrokeWidth());
        // The ring is shrunk by the stroke width so the stroke fits inside; a 300x200 view without
        // padding and a 48px stroke gives size 200, realSize 152 and offsets 74 and 24.
        int realSize = (int) (size - maxStrokeWidth);

        int xOffset = (width - realSize) / 2;
        int yOffset = (height - realSize) / 2;
        int left = getPaddingLeft() + xOffset;
        int top = getPaddingTop() + yOffset;
        // Rebuilt on every measure pass, after which the dots are moved to match the new
        // rectangle.
        arcRect = new RectF(left, top, left + realSize, top + realSize);
        updateDotPositions();
    }
}
