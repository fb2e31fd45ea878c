// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.data;

import java.util.List;

/** The values of one series of a radar chart, one per axis. */
public class RadarDataSet extends DataSet<RadarEntry> {
    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }
}
