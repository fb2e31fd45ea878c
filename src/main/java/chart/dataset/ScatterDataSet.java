package chart.dataset;

import com.github.mikephil.charting.data.Entry;

import c8.e;

public interface ScatterDataSet extends LineScatterDataSet<Entry> {

    e getScatterShape();

    float getScatterShapeSize();

    float getScatterShapeHoleRadius();

    /**
     * Hole size is an int, while the hole radius is a float.
     */
    int getScatterShapeHoleSize();
}
