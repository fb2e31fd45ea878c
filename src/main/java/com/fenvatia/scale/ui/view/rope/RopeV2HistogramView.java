/*
 * Custom view that draws one bar rising from the bottom edge, its height value/max of the view
 * height scaled by 0.9, with a minimum height for any positive value and rounded top corners.
 * setValue and setMax only store numbers, and drawBar reads them on every draw. With the centre
 * line enabled, it draws a thin vertical line above the bar and fills the bar with two overlapping
 * gradients, one vertical and one horizontal; otherwise it uses a single fade from the top colour
 * to transparent.
 */
package com.fenvatia.scale.ui.view.rope;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.NumberUtils;

/**
 * @desc 柱状图view
 */
public class RopeV2HistogramView extends View {
    private final String tag = RopeV2HistogramView.class.getSimpleName();

    private Paint fillPaint;
    private Paint strokePaint;
    private int topColor;
    private int bottomColor;
    private int baseColor;
    private int midColor;
    private int max;
    private int value;
    protected float radius;
    /**
     * A positive bar is never drawn shorter than 13 dp, so tiny values stay visible; a zero value
     * still gives no bar.
     */
    private final int minBarHeight;
    private boolean centerLineVisible = false; // 是否显示中心线

    private int barHeight;
    private int width;

    /**
     * Caps a full-value bar at 90% of the view height, leaving room above it for the centre line.
     */
    private static final float BAR_RATIO = 0.9f;//柱状图占比


    public RopeV2HistogramView(Context context) {
        super(context);
        minBarHeight = DensityUtil.dpToPx(getContext(), 13f);
        initPaints();
    }

    public RopeV2HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        minBarHeight = DensityUtil.dpToPx(getContext(), 13f);
        initPaints();

    }

    public RopeV2HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minBarHeight = DensityUtil.dpToPx(getContext(), 13f);
        initPaints();
    }

    @RequiresApi(api = 21)
    public RopeV2HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        minBarHeight = DensityUtil.dpToPx(getContext(), 13f);
        initPaints();

    }

    private void initPaints() {

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        // Used only for the centre line; drawLine ignores the paint style, so the 1 dp stroke
        // width sets the line thickness.
        strokePaint.setColor(getResources().getColor(R.color.white50));
        strokePaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1f));

        radius = DensityUtil.dpToPx(getContext(), 2f);

        topColor = getResources().getColor(R.color.white70);
        midColor = getResources().getColor(R.color.white40);
        bottomColor = getResources().getColor(R.color.white30);
        baseColor = getResources().getColor(R.color.transparent);
    }

    /**
     * 设置是否需要显示中心线
     *
     * @param visible
     */
    public void setCenterLineVisible(boolean visible) {
        // Skipping an unchanged flag avoids a redundant redraw; postInvalidate lets the flag be
        // set from any thread.
        if (centerLineVisible == visible) {
            return;
        }

        centerLineVisible = visible;
        postInvalidate();
    }

    /**
     * 绘制柱状图
     */
    private void drawBar(Canvas canvas) {
        int height = canvas.getHeight();
        // Example: a 200 px tall canvas with value 30 and max 60 gives 200 * 30 / 60 * 0.9 = 90
        // px. With max 0 the float division gives Infinity or NaN.
        float heightPx = (float) height * value / max * BAR_RATIO;
        width = canvas.getWidth();
        //根据比例设置柱的高度,但是不能小于最小高度
        barHeight = NumberUtils.toInt(heightPx > 0 ? Math.max(heightPx, minBarHeight) : heightPx);

        // The rectangle spans the full width and barHeight pixels up from the bottom; a value well
        // above max makes it taller than the view, so its top is clipped.
        RectF rectf = new RectF(0, canvas.getHeight() - barHeight, width, canvas.getHeight());
        Path barPath = new Path();

        //整个柱状图的渐变线
        LinearGradient linearGradient = new LinearGradient(0, canvas.getHeight() - barHeight, 0, canvas.getHeight(),
                new int[]{topColor, baseColor}, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(linearGradient);

        // Radii pairs for top-left, top-right, bottom-right and bottom-left: only the top corners
        // are rounded.
        float[] rid = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        if (centerLineVisible) {//显示中心线
            // The line runs from the top of the view down to the bar's top, so it shortens as the
            // bar grows.
            canvas.drawLine(width / 2f, 0, width / 2f, getHeight() - barHeight, strokePaint);
            if (barHeight > 0) {
                //绘制渐变色,渐变色
                LinearGradient barFillVerticalLinearGradient = new LinearGradient(0, canvas.getHeight() - barHeight, 0, canvas.getHeight(),
                        new int[]{topColor, midColor, bottomColor, midColor, topColor}, new float[]{0, 0.1f, 0.5f, 0.9f, 1f},
                        Shader.TileMode.CLAMP);
                fillPaint.setShader(barFillVerticalLinearGradient);

                barPath.addRoundRect(rectf, rid, Path.Direction.CW);
                canvas.drawPath(barPath, fillPaint);

                LinearGradient barFillHorizontalLinearGradient = new LinearGradient(0, 0, width, 0,
                        new int[]{topColor, midColor, bottomColor, midColor, topColor}, new float[]{0, 0.2f, 0.5f, 0.8f, 1f},
                        Shader.TileMode.CLAMP);
                // Drawn over the vertically filled bar, this horizontal pass keeps the side edges
                // brighter and the middle dimmer.
                fillPaint.setShader(barFillHorizontalLinearGradient);

                barPath.addRoundRect(rectf, rid, Path.Direction.CW);
                canvas.drawPath(barPath, fillPaint);
                // Returning here skips the plain fill below, which would otherwise paint the
                // default top-to-transparent gradient over both passes.
                return;
            }
        }
        // Reached without the centre line, or with it when barHeight is 0; with a zero height the
        // rectangle is empty and nothing visible is filled.
        barPath.addRoundRect(rectf, rid, Path.Direction.CW);
        canvas.drawPath(barPath, fillPaint);
    }

    public int getMax() {
        return max;
    }

    /**
     * Like setValue, this triggers no redraw; the new max is read at the next draw.
     */
    public void setMax(int max) {
        this.max = max;
    }


    /**
     * Stores the value only; the bar changes at the next draw, so a caller wanting an immediate
     * update must invalidate the view.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽高取测量规格中的尺寸
        int newH = MeasureSpec.getSize(heightMeasureSpec);
        int newW = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(newW, newH);
    }

}
