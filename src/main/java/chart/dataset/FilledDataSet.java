/*
 * Adds fill settings to LineScatterDataSet: whether to fill, fill line width, fill color, color
 * count and drawable.
 */
package chart.dataset;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface FilledDataSet<T extends Entry> extends LineScatterDataSet<T> {

    boolean isDrawFilled();

    void setDrawFilled(boolean filled);

    float getFillLineWidth();

    int getFillColor();

    int getFillColorCount();

    Drawable getFillDrawable();
}
