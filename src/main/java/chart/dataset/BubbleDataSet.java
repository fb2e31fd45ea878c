/*
 * Extends EntryDataSet with bubble settings: highlight circle width, maximum size and border
 * drawing.
 */
package chart.dataset;

import com.github.mikephil.charting.data.BubbleEntry;

public interface BubbleDataSet extends EntryDataSet<BubbleEntry> {

    float getHighlightCircleWidth();

    void setMaxSize(float size);

    float getMaxSize();

    boolean isDrawBorder();
}
