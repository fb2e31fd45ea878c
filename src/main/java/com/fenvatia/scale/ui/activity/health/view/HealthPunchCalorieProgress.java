/*
 * Draws a circular progress ring: a full track circle, then a clockwise arc from the top whose
 * colour shifts from gradientStartColor to gradientEndColor. The gradient is built by drawing
 * one-degree arcs, each coloured by blendColor at its share of the sweep. setCurrentAngle caps the
 * sweep at 360 and schedules a redraw, and the view measures to 110 pixels per side unless the
 * parent fixes or limits its size.
 */
package com.fenvatia.scale.ui.activity.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.date.DensityUtils;

public class HealthPunchCalorieProgress extends View {

    public static final int FULL_ANGLE = 360;
    /**
     * The drawing rectangle is inset by half this width, so the stroke stays inside the view's
     * bounds.
     */
    private int strokeWidth = DensityUtils.dpToPx(8.0f);
    private int startAngle = -90;
    /**
     * Length of the coloured arc in degrees, measured clockwise from startAngle.
     */
    private int sweepAngle = 100;
    private int trackColor = Color.parseColor("#d7f0f4");
    private int gradientStartColor = Color.parseColor("#00d5c8");
    private int gradientEndColor = Color.parseColor("#00a8c1");

    private Paint arcPaint;
    private Paint trackPaint;
    private Context context;

    private void drawProgress(Canvas canvas) {
        RectF progressRect =
                new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // The track is a full circle, so startAngle has no visible effect on it.
        canvas.drawArc(progressRect, startAngle, FULL_ANGLE, false, trackPaint);

        final int progressSweep = sweepAngle;
        arcPaint.setStrokeWidth(strokeWidth);
        // 逐度绘制，形成渐变色进度
        for (int index = 0; index <= progressSweep; index++) {
            float progressRatio = index / (float) progressSweep;
            arcPaint.setColor(blendColor(progressRatio, gradientStartColor, gradientEndColor));
            canvas.drawArc(progressRect, startAngle + index, 1, false, arcPaint);
        }
    }

    private void initPaints() {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true); // 设置画笔的锯齿效果
        arcPaint.setStrokeJoin(Paint.Join.ROUND); // 设置画笔边缘的画法
        arcPaint.setStrokeCap(Paint.Cap.ROUND); // 把线的两端也兼容进去
        arcPaint.setStyle(Paint.Style.STROKE); // 设置画笔样式为描边
        arcPaint.setStrokeWidth(strokeWidth); // 设置画笔粗细


        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(DensityUtils.dpToPx(5.0f));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);

        // trackPaint has already copied the earlier trackColor, so only the gradient colours set
        // here reach the drawing.
        gradientStartColor = Color.parseColor("#00CFC7");
        gradientEndColor = Color.parseColor("#00AFC2");
        trackColor = Color.parseColor("#E9EDF2");
    }

    public HealthPunchCalorieProgress(Context context) {
        this(context, null);
    }

    public HealthPunchCalorieProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthPunchCalorieProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    /**
     * Interpolates each channel in a straight line and truncates to int; fractions above 1 are
     * clamped. Example: a red of 0 to 200 at fraction 0.25 gives 50.
     */
    public int blendColor(float fraction, int startColor, int endColor) {
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }

        int startA = Color.alpha(startColor);
        int startR = Color.red(startColor);
        int startB = Color.blue(startColor);
        int startG = Color.green(startColor);

        int endA = Color.alpha(endColor);
        int endR = Color.red(endColor);
        int endB = Color.blue(endColor);
        int endG = Color.green(endColor);

        int currentA = (int) (startA + fraction * (endA - startA));
        int currentR = (int) (startR + fraction * (endR - startR));
        int currentB = (int) (startB + fraction * (endB - startB));
        int currentG = (int) (startG + fraction * (endG - startG));

        return Color.argb(currentA, currentR, currentG, currentB);
    }

    /**
     * Standard MeasureSpec handling: an exact size wins, an upper limit caps defaultSize, and
     * otherwise defaultSize is used.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // 当测量模式为 EXACTLY 时，使用实际大小
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // 当测量模式为 AT_MOST 时，取默认大小和实际大小的较小值
            result = Math.min(defaultSize, specSize);
        } else {
            // 当测量模式为 UNSPECIFIED 时，使用默认大小
            result = defaultSize;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The default of 110 is in raw pixels, not dp.
        setMeasuredDimension(measureSize(110, widthMeasureSpec), measureSize(110, heightMeasureSpec));
    }

    /**
     * Values of 360 or more are clamped to a full circle.
     */
    public void setCurrentAngle(int value) {
        sweepAngle = value >= FULL_ANGLE ? FULL_ANGLE : value;
        postInvalidate();
    }


}
