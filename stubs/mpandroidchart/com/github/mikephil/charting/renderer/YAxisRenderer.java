// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a y axis: a subclass works out the label values and draws the labels and limit lines. */
public abstract class YAxisRenderer {
    protected final ViewPortHandler viewPortHandler;
    protected final YAxis yAxis;
    protected final Transformer transformer;
    protected final Paint axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.yAxis = yAxis;
        this.transformer = transformer;
        limitLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the axis's label values for the range min to max. */
    public abstract void computeAxisValues(float min, float max);

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
