/*
 * Adds bar styling to EntryDataSet: border width and color, highlight alpha, stack labels and
 * size, and shadow settings.
 */
package chart.dataset;

import com.github.mikephil.charting.data.BarEntry;

public interface BarDataSet extends EntryDataSet<BarEntry> {

    float getBarBorderWidth();

    int getBarBorderColor();

    int getHighLightAlpha();

    String[] getStackLabels();

    int getStackSize();

    int getBarShadowColor();

    boolean isDrawBarShadow();
}
