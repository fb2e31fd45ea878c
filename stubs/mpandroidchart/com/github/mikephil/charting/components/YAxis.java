// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or right of the chart. */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawBottomYLabelEntry = true;
    private boolean drawTopYLabelEntry = true;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
        xOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public boolean isDrawBottomYLabelEntryEnabled() {
        return drawBottomYLabelEntry;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }
}
