/*
 * Callback contract that receives the selected entry with its highlight, or a notice that nothing
 * is selected.
 */
package chart.gesture;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

public interface ChartSelectionListener {
    public void onEntrySelected(Entry entry, Highlight highlight);
    public void onNothingSelected();
}
