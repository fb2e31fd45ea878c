// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.data;

import java.util.List;

/** The series of a radar chart. */
public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(List<RadarDataSet> dataSets) {
        super(dataSets);
    }

    /** The series with the most values (the first of them), or null without series. */
    public RadarDataSet getMaxEntryCountSet() {
        RadarDataSet max = null;
        for (RadarDataSet set : dataSets) {
            if (max == null || set.getEntryCount() > max.getEntryCount()) {
                max = set;
            }
        }
        return max;
    }
}
