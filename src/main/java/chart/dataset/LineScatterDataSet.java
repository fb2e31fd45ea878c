/*
 * Adds highlight line options to EntryDataSet: a vertical toggle, dashing, line width and the dash
 * effect.
 */
package chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface LineScatterDataSet<T extends Entry> extends EntryDataSet<T> {

    boolean isVerticalHighlightEnabled();

    boolean isDashedHighlight();

    float getHighlightLineWidth();

    DashPathEffect getDashPathEffectForLine();
}
