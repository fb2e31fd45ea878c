/*
 * Declares what a chart needs from one series of entries. This covers visibility and highlight
 * flags, label and axis side, colors, x and y bounds, and lookup of entries by index or x value.
 * It also covers adding and removing entries, legend form settings, value text styling, drawing
 * offset and a value formatter. Implementations supply all behaviour; the interface holds no
 * state.
 */
package chart.dataset;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Basic contract of a data set that is rendered in a chart.
 */
public interface DataSetBase<T extends Entry> {

    void calcMinMax();

    int getEntryCount();

    int getValueTextColor();

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    String getLabel();

    void setLabel(String label);

    YAxis.AxisDependency getAxisDependency();

    void setAxisDependency(YAxis.AxisDependency dependency);

    int getColor();

    /**
     * Picks a color by entry index, while getColor takes no index.
     */
    int getColorAt(int index);

    List<Integer> getColors();

    void setColors(List<Integer> colors);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    T  getEntryForIndex(int index);

    int getEntryPosition(int entryIndex);

    int getValueTextColorAt(int index);

    /**
     * The DataSet.Rounding argument chooses which neighbouring entry is returned when no entry
     * lies exactly at xValue.
     */
    T getEntryForXValueClosest(float xValue, float yValue, DataSet.Rounding rounding);

    List<T> getEntriesForXValue(float xValue);

    T getEntryForXValue(float xValue, float yValue);

    Legend.LegendForm getForm();

    float getFormSize();

    float getFormLineWidth();

    DashPathEffect getFormLineDashPathEffect();

    /**
     * Same rounding choice as getEntryForXValueClosest, but yields a position instead of an entry.
     */
    int getEntryIndex(float x, float y, DataSet.Rounding rounding);

    int indexOfEntry(T e);

    boolean containsEntry(T e);

    boolean addEntry(T e);

    void insertEntry(T e);

    /**
     * Highlights come back as MPAndroidChart Highlight objects: as a list, as one, or by index.
     */
    List<com.github.mikephil.charting.highlight.Highlight> getHighlights();

    com.github.mikephil.charting.highlight.Highlight getHighlight();

    com.github.mikephil.charting.highlight.Highlight getHighlightAt(int index);

    boolean removeEntry(T r);

    boolean removeEntryAt(int index);

    boolean removeEntryByXValue(float xValue);

    boolean removeFirst();

    boolean removeLast();

    void clear();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setDrawIcons(boolean enabled);

    boolean isDrawIconsEnabled();

    boolean isStacked();

    void setYRange(float min, float max);

    float getLineWidth();

    void setLineWidth(float width);

    void setValueTextColor(int color);

    void setValueTypeface(Typeface tf);

    Typeface getValueTypeface();

    com.github.mikephil.charting.utils.MPPointF getOffset();

    void setOffset(com.github.mikephil.charting.utils.MPPointF offset);

    /**
     * Paired getter and setter exchanging a ValueFormatter, the library type that turns values
     * into text.
     */
    ValueFormatter getTransformer();

    void setTransformer(ValueFormatter transformer);
}
