/*
 * Adds radar options to FilledDataSet: highlight circle fill and inner radius and whether the
 * circle is drawn, plus web line toggling, colors, width and alpha.
 */
package chart.dataset;

import com.github.mikephil.charting.data.RadarEntry;

public interface RadarDataSet extends FilledDataSet<RadarEntry> {

    int getHighlightCircleFillColor();

    float getHighlightCircleInnerRadius();

    boolean isDrawHighlightCircleEnabled();

    void setDrawWebLines(boolean enabled);

    int getWebColor();

    int getWebColorHighlighted();

    float getWebLineWidth();

    float getWebAlpha();
}
