/*
 * Extends FilledDataSet over plain entries with line options: LineDataSet mode, cubic intensity,
 * circle markers and holes, dashes, fill alpha and an IFillFormatter.
 */
package chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.IFillFormatter;

public interface LineChartDataSet extends FilledDataSet<Entry> {

    boolean isDrawLinear();

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    boolean isDrawCircles();

    int getCircleColor(int index);

    int getCircleColorCount();

    float getCircleRadius();

    boolean isDashedLine();

    DashPathEffect getFillDashPathEffect();

    int getCircleHoleColor();

    float getFillAlpha();

    IFillFormatter getLineTransformer();

    @Deprecated
    boolean isDrawSteppedEnabled();

    @Deprecated
    boolean isDrawCircleHole();
}
