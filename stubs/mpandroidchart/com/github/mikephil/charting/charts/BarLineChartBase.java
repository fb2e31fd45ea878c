// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** A chart with an x axis and left and right y axes. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean dragEnabled = true;
    protected boolean scaleXEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean pinchZoom;
    protected boolean drawGridBackground;
    protected final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        calculateAxes();
    }

    private void calculateAxes() {
        if (data == null) {
            return;
        }
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());
    }

    /** Pixel x of an x value. */
    protected float toPixelX(float x) {
        float range = xAxis.axisRange == 0f ? 1f : xAxis.axisRange;
        return contentRect.left + (x - xAxis.getAxisMinimum()) / range * contentRect.width();
    }

    /** Pixel y of a y value on the given axis. */
    protected float toPixelY(float y, YAxis axis) {
        float range = axis.axisRange == 0f ? 1f : axis.axisRange;
        return contentRect.bottom - (y - axis.getAxisMinimum()) / range * contentRect.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calculateAxes();
        float labelHeight = dp(axisLeft.getTextSize());
        contentRect.top += labelHeight / 2;
        contentRect.bottom -= labelHeight / 2;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()
                && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            textPaint.setTextSize(labelHeight);
            float widest = 0f;
            for (int i = 0; i < axisLeft.entryCount; i++) {
                widest = Math.max(widest, textPaint.measureText(axisLeft.getFormattedLabel(i)));
            }
            contentRect.left += widest + dp(8);
        }
        if (drawGridBackground) {
            axisPaint.setStyle(Paint.Style.FILL);
            axisPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(contentRect, axisPaint);
        }
        drawYAxis(canvas, axisLeft, contentRect.left);
        drawYAxis(canvas, axisRight, contentRect.right);
        drawData(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x) {
        if (!axis.isEnabled()) {
            return;
        }
        axisPaint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            axisPaint.setColor(axis.getGridColor());
            axisPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
            for (int i = 0; i < axis.entryCount; i++) {
                float y = toPixelY(axis.entries[i], axis);
                canvas.drawLine(contentRect.left, y, contentRect.right, y, axisPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            axisPaint.setColor(axis.getAxisLineColor());
            axisPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(x, contentRect.top, x, contentRect.bottom, axisPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(axis.getTextSize()));
            textPaint.setColor(axis.getTextColor());
            textPaint.setTypeface(axis.getTypeface());
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            textPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float labelX = left == outside ? x - dp(4) : x + dp(4);
            for (int i = 0; i < axis.entryCount; i++) {
                float y = toPixelY(axis.entries[i], axis) + textPaint.getTextSize() / 3;
                canvas.drawText(axis.getFormattedLabel(i), labelX, y, textPaint);
            }
        }
    }

    /** Draws the data sets inside contentRect. */
    protected abstract void drawData(Canvas canvas);
}
