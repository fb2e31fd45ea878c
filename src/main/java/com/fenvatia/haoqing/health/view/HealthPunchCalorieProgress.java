/*
 * Draws a circular progress ring: a full thin track circle, then a thicker arc that starts at the
 * top and runs clockwise, shifting from a start color to an end color along its length. The arc is
 * drawn one degree at a time so each slice can get its own interpolated color. setCurrentAngle
 * sets the sweep in degrees, capped at 360, and requests a redraw. Without a set size, the view
 * measures to 110 px.
 */
package com.fenvatia.haoqing.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import display.DensityUtil;

/**
 * des:打卡中心 环形进度
 */

public class HealthPunchCalorieProgress extends View {

    public final static int FULL_CIRCLE_DEGREES = 360; //360度 整个圆

    public Paint progressPaint;     //进度
    public Paint trackPaint;        //跟踪

    public int trackColor;          //跟踪颜色
    public int progressStartColor;  //进度开始颜色
    public int progressEndColor;    //进度结束颜色

    public int strokeWidth;
    /**
     * Sweep of the progress arc in degrees; 100 until setCurrentAngle is called.
     */
    public int currentAngle;
    /**
     * -90 degrees puts the start of the arc at the top of the circle.
     */
    public int startAngle;

    public Context context;

    public HealthPunchCalorieProgress(Context context) {
        this(context, null);
    }

    public HealthPunchCalorieProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthPunchCalorieProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.strokeWidth = DensityUtil.dpToPx(8.0F);
        this.startAngle = -90;
        this.currentAngle = 100;
        // initPaints copies this track color into trackPaint before it reassigns trackColor, so
        // the track is drawn in this color. Both progress colors set here are replaced there.
        trackColor = Color.parseColor("#d7f0f4");
        progressStartColor = Color.parseColor("#00d5c8");
        progressEndColor = Color.parseColor("#00a8c1");

        this.context = context;
        initPaints();
    }

    public final void initPaints() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setAntiAlias(true);               //抗锯齿
        progressPaint.setStrokeJoin(Paint.Join.ROUND);  //圆角连接
        progressPaint.setStrokeCap(Paint.Cap.ROUND);    //笔画开始/结束的处理风格
        progressPaint.setStyle(Paint.Style.STROKE);     //轮廓性绘制
        progressPaint.setStrokeWidth(strokeWidth);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(DensityUtil.dpToPx(5.0F));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);

        progressStartColor = Color.parseColor("#00CFC7");
        progressEndColor = Color.parseColor("#00AFC2");
        trackColor = Color.parseColor("#E9EDF2");
    }

    /**
     * EXACTLY uses the given size, AT_MOST the smaller of the default and the limit (110 with a
     * limit of 80 gives 80), and UNSPECIFIED the default.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }

        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawProgress(canvas);
    }

    public final void drawProgress(Canvas canvas){
        // Insetting by half the stroke width keeps the wide progress stroke inside the view's
        // bounds.
        RectF rectF = new RectF(strokeWidth >> 1, strokeWidth >> 1, getWidth() - (strokeWidth >> 1), getHeight() - (strokeWidth >> 1));

        canvas.drawArc(rectF, startAngle, FULL_CIRCLE_DEGREES, false, trackPaint);
        progressPaint.setStrokeWidth(strokeWidth);
        // Draws currentAngle + 1 one-degree arcs; for currentAngle 100, slice 50 gets fraction 0.5
        // and so the color halfway between the two ends.
        for(int i = 0; i <= currentAngle; i++){
            final float sweepRatio= i / (float)currentAngle;
            progressPaint.setColor(interpolateColor(sweepRatio, progressStartColor, progressEndColor));
            canvas.drawArc(rectF, startAngle + i, 1, false, progressPaint);
        }
    }

    /**
     * 获取2个颜色中间 百分比的颜色
     * @param fraction 百分比
     * @param a        起始颜色
     * @param b        终止颜色
     * @return  颜色
     */
    public int interpolateColor(float fraction, int a, int b) {
        // Only values above 1 are clamped; the drawing loop passes values from 0 to 1.
        if (fraction > 1) {
            fraction = 1;
        }
        int alphaDiff = Color.alpha(b) - Color.alpha(a);
        int redDiff = Color.red(b) - Color.red(a);
        int blueDiff = Color.blue(b) - Color.blue(a);
        int greenDiff = Color.green(b) - Color.green(a);
        int resultAlpha = (int)(Color.alpha(a) + fraction * alphaDiff);
        int resultRed = (int)(Color.red(a) + fraction * redDiff);
        int resultBlue = (int)(Color.blue(a) + fraction * blueDiff);
        int resultGreen = (int)(Color.green(a) + fraction * greenDiff);
        // Halfway from #00CFC7 to #00AFC2: red stays 0, green is 207 + 0.5 × −32 = 191, and blue
        // is 199 + 0.5 × −5 = 196 after truncation.
        return Color.argb(resultAlpha, resultRed, resultGreen, resultBlue);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Raw pixels, not converted from dp.
        int defaultSize = 110;

        int width = measureSize(defaultSize, widthMeasureSpec);
        int height = measureSize(defaultSize, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    public void setCurrentAngle(int currentAngle) {
        // Values above 360 become 360; postInvalidate lets this be called off the UI thread.
        currentAngle = currentAngle >= 360 ? 360 : currentAngle;
        this.currentAngle = currentAngle;
        postInvalidate();
    }
}
