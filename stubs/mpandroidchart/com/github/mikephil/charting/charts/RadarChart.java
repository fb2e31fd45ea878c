// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * A radar chart: one axis per value from the centre, the first at the rotation angle (270 degrees,
 * pointing up: a value chosen here), each series drawn as the polygon through its values.
 */
public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rotationAngle = 270f;

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.LTGRAY);
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setStrokeWidth(dp(2));
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** Degrees between two axes. */
    public float getSliceAngle() {
        RadarDataSet set = data == null ? null : data.getMaxEntryCountSet();
        // With no data or an empty largest set this returns 360; MPAndroidChart divides 360 by
        // that set's entry count with no such guard.
        return 360f / Math.max(1, set == null ? 0 : set.getEntryCount());
    }

    public float getYChartMin() {
        calcAxis();
        return yAxis.axisMinimum;
    }

    /** Pixels per value unit from the centre to the rim. */
    public float getFactor() {
        calcAxis();
        float radius = Math.min(contentRect.width(), contentRect.height()) / 2f;
        // A zero axis range gives a factor of 0 here, where MPAndroidChart divides by the range
        // without this check.
        return yAxis.axisRange == 0f ? 0f : radius / yAxis.axisRange;
    }

    public MPPointF getCenterOffsets() {
        return MPPointF.getInstance(contentRect.centerX(), contentRect.centerY());
    }

    private void calcAxis() {
        if (data != null) {
            // The lower bound is pulled down to at most 0, so all-positive data still starts at
            // the centre; MPAndroidChart's radar chart passes the data's own minimum instead.
            yAxis.calculate(Math.min(0f, data.getYMin()), data.getYMax());
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RadarDataSet maxSet = data.getMaxEntryCountSet();
        if (maxSet == null) {
            return;
        }
        MPPointF center = getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0f, 0f);
        float factor = getFactor();
        float slice = getSliceAngle();
        float rim = yAxis.axisRange * factor;
        for (int j = 0; j < maxSet.getEntryCount(); j++) {
            Utils.getPosition(center, rim, j * slice + rotationAngle, p);
            canvas.drawLine(center.x, center.y, p.x, p.y, webPaint);
        }
        Path path = new Path();
        for (RadarDataSet set : data.getDataSets()) {
            path.reset();
            for (int j = 0; j < set.getEntryCount(); j++) {
                float r = (set.getEntryForIndex(j).getY() - yAxis.axisMinimum) * factor * phase;
                Utils.getPosition(center, r, j * slice + rotationAngle, p);
                if (j == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
            dataPaint.setColor(set.getColor());
            canvas.drawPath(path, dataPaint);
        }
    }
}
