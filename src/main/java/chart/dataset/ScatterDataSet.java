/*
 * Adds scatter shape settings to LineScatterDataSet: an IShapeRenderer plus shape size, hole
 * radius and hole size.
 */
package chart.dataset;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;

public interface ScatterDataSet extends LineScatterDataSet<Entry> {

    IShapeRenderer getScatterShape();

    float getScatterShapeSize();

    float getScatterShapeHoleRadius();

    int getScatterShapeHoleSize();
}
