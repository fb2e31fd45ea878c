/*
 * Adds one accessor to DataSetBase that returns an int data set index.
 */
package chart.dataset;

import com.github.mikephil.charting.data.Entry;

public interface EntryDataSet<T extends Entry> extends DataSetBase<T> {
    public int getDataSetIndex();
}
