// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The renderer of a pie chart. */
public class PieChartRenderer extends DataRenderer {
    protected final PieChart chart;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }
}
