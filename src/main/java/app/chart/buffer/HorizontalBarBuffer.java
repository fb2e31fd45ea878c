/*
 * Builds rectangles for bars that lie along the horizontal axis: the value span becomes the
 * x-range and the bar width becomes the y-range. It keeps the parent's stacking, inversion and
 * phase rules, except that a zero segment always follows the positive stack.
 */
package app.chart.buffer;

import com.github.mikephil.charting.data.BarEntry;

import chart.dataset.BarDataSet;

public class HorizontalBarBuffer extends BarBuffer {

    public HorizontalBarBuffer(int size, int dataSetCount, boolean stacked) {
        super(size, dataSetCount, stacked);
    }

    @Override
    public void feedData(BarDataSet dataSet) {

        float atIndex;
        float y;
        BarEntry entry;

        float barWidthHalf = this.barWidth / 2f;

        // As in the vertical feeder, a partial phaseX draws only the leading entries.
        float iMax = dataSet.getEntryCount() * phaseX;

        for (int h = 0; h < iMax; h++) {
            entry = dataSet.getEntryForIndex(h);

            if (entry == null)
                continue;

            atIndex = entry.getX();
            y = entry.getY();

            float[] vals = entry.getYVals();
            if (stacked && vals != null) {

                float posY = 0f;
                float negY = -entry.getNegativeSum();
                float yStart = 0f;

                for (int k = 0; k < vals.length; k++) {

                    float value = vals[k];

                    // Zero values take this branch and give a zero-height segment on top of the
                    // positive stack.
                    if (value >= 0.0f) {
                        y = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        y = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    float left = atIndex - barWidthHalf;
                    float right = atIndex + barWidthHalf;
                    float bottom, top;

                    if (inverted) {
                        bottom = y >= yStart ? y : yStart;
                        top = y <= yStart ? y : yStart;
                    } else {
                        top = y >= yStart ? y : yStart;
                        bottom = y <= yStart ? y : yStart;
                    }

                    // multiply the height of the rect with the phase
                    top *= phaseY;
                    bottom *= phaseY;

                    // The arguments are rotated into left, top, right, bottom order: a value span
                    // of 0 to 3 at x 2 with width 1 stores left 0, top 2.5, right 3, bottom 1.5.
                    addBar(bottom, right, top, left);
                }
            } else {

                float left = atIndex - barWidthHalf;
                float right = atIndex + barWidthHalf;
                float bottom, top;

                if (inverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the phase
                if (top != 0) {
                    top *= phaseY;
                } else {
                    bottom *= phaseY;
                }

                addBar(bottom, right, top, left);
            }
        }

        // Rewinds the cursor so the next feed starts over.
        reset();
    }
}
