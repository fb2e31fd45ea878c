// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** An axis: its range, its labels and how its lines are drawn. */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter valueFormatter;
    protected int gridColor = Color.GRAY;
    protected float gridLineWidth = 1f;
    protected int axisLineColor = Color.GRAY;
    protected float axisLineWidth = 1f;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected int labelCount = 6;
    protected boolean forceLabels;
    protected float granularity = 1f;
    protected boolean granularityEnabled;
    protected boolean customAxisMin;
    protected boolean customAxisMax;
    protected final List<LimitLine> limitLines = new ArrayList<>();

    /** Values of the labels after calculate; entryCount of them are used. */
    public float[] entries = new float[0];
    public int entryCount;
    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;
    /** Label values shifted half a step, for labels centred between entries. */
    public float[] centeredEntries = new float[0];
    /** Decimal places the labels need. */
    public int decimals;
    protected boolean centerAxisLabels;

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            // With no formatter set, this falls back to a plain ValueFormatter; MPAndroidChart
            // instead builds a default axis formatter from the axis's decimal count.
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public String getFormattedLabel(int index) {
        return index < 0 || index >= entryCount ? "" : getValueFormatter().getAxisLabel(entries[index], this);
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Width in dp. */
    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** Number of labels (2 to 25); with force, exactly that many, evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public void resetAxisMinimum() {
        customAxisMin = false;
    }

    public void resetAxisMaximum() {
        customAxisMax = false;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** Sets the range from the data (unless fixed by setAxisMinimum/Maximum) and the label values. */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
        axisRange = Math.abs(max - min);
        // Here calculate also fills the label values; in MPAndroidChart calculate only sets the
        // range, and the axis renderer computes the entries, decimals and centred entries. This
        // stub fills only entries and entryCount and never sets decimals or centeredEntries.
        computeLabels(min, max);
    }

    private void computeLabels(float min, float max) {
        int count = labelCount;
        if (forceLabels) {
            entries = new float[count];
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                entries[i] = min + i * step;
            }
            entryCount = count;
            return;
        }
        // The raw step is rounded up to 1, 2, 5 or 10 times a power of ten, and granularity is
        // applied only after that. MPAndroidChart applies granularity first and rounds
        // differently, so label values can differ. For example, a range of 0 to 7 with 6 labels
        // gives 7/6 ≈ 1.17, which rounds to 2 here and yields labels 0, 2, 4 and 6.
        double interval = roundToNiceNumber((max - min) / count);
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double f = first; f <= max + interval * 1e-6; f += interval) {
            n++;
        }
        entries = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * interval;
            entries[i] = v == 0.0 ? 0f : (float) v; // no negative zero
        }
        entryCount = n;
    }

    private static double roundToNiceNumber(double value) {
        if (value <= 0 || Double.isInfinite(value) || Double.isNaN(value)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(value)));
        double digit = value / magnitude;
        double nice = digit <= 1 ? 1 : digit <= 2 ? 2 : digit <= 5 ? 5 : 10;
        return nice * magnitude;
    }
}
