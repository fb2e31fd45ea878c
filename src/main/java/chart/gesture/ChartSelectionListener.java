package chart.gesture;

import com.github.mikephil.charting.data.Entry;

import chart.highlight.HighlightInfo;

/**
 * Callbacks for a chart entry being selected or the selection being cleared.
 */
public interface ChartSelectionListener {
    public void onEntrySelected(Entry entry, HighlightInfo highlight);
    public void onNothingSelected();
}
