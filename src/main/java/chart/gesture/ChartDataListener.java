/*
 * Callback contract for reacting to a changed data set and to an entry being highlighted or
 * deselected.
 */
package chart.gesture;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public interface ChartDataListener {
    void onDataSetChanged(DataSet<?> dataSet);
    void onEntryDeselect(Entry e);

    void onEntryHighlight(Entry e);
}
