/*
 * Turns one bar data set into a flat float array of rectangles, four floats each in left, top,
 * right, bottom order. feedData writes one rectangle per plain entry or one per segment of a
 * stacked entry, scales heights by the inherited phases, and then rewinds the write cursor so the
 * next feed overwrites from the start. Set bar width and inversion before feeding.
 */
package app.chart.buffer;

import com.github.mikephil.charting.data.BarEntry;

import chart.dataset.BarDataSet;

/**
 * 垂直柱状图 BufferBuilder
 */
public class BarBuffer extends BarBufferBase<BarDataSet> {

    public int dataSetIndex = 0; // 第几组数据

    public boolean inverted = false; //是否翻转

    public float barWidth = 1f; // 柱子宽度

    public int dataSetCount = 1; // 横轴点分布，即有 几组数据

    public boolean stacked = false;


    public BarBuffer(int size, int dataSetCount, boolean stacked) {
        super(size);

        this.dataSetCount = dataSetCount;
        this.stacked = stacked;
    }

    /**
     * Writes at the shared cursor and advances it by four, so the buffer needs four floats per
     * rectangle or this throws ArrayIndexOutOfBoundsException.
     */
    public void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    @Override
    public void feedData(BarDataSet dataSet) {
        float atIndex;
        float val;
        BarEntry entry;

        float barWidthHalf = this.barWidth / 2f;

        // With 10 entries and phaseX 0.5 the limit is 5.0, so only entries 0 to 4 are drawn; a
        // limit of 5.5 would also draw entry 5.
        float iMax = dataSet.getEntryCount() * phaseX;

        for (int h = 0; h < iMax; h++) {
            entry = dataSet.getEntryForIndex(h);

            // A null entry writes nothing, so later rectangles move up in the array.
            if (entry == null)
                continue;

            atIndex = entry.getX();
            val = entry.getY();

            float[] vals = entry.getYVals();

            if (stacked && vals != null) {
                float posY = 0f;
                // Negative segments start at the negated entry.getNegativeSum() and stack upward from there.
                float negY = -entry.getNegativeSum();
                float yStart = 0f;

                // Example with values 3, -2, -1 and a negative sum of 3: the segments span 0 to 3,
                // -3 to -1 and -1 to 0.
                for (int k = 0; k < vals.length; k++) {

                    float value = vals[k];

                    // While either stack is still at 0, a zero segment becomes a zero-height
                    // rectangle at 0 instead of sitting on top of the positive stack.
                    if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                        // 0值且与非零柱重叠时的处理
                        val = value;
                        yStart = val;
                    } else if (value >= 0.0f) {
                        val = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        val = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    float left = atIndex - barWidthHalf;
                    float right = atIndex + barWidthHalf;
                    float bottom, top;

                    // Inversion changes which edge gets the larger of the two values; otherwise
                    // top holds the larger.
                    if (inverted) {
                        bottom = val >= yStart ? val : yStart;
                        top = val <= yStart ? val : yStart;
                    } else {
                        top = val >= yStart ? val : yStart;
                        bottom = val <= yStart ? val : yStart;
                    }

                    // multiply the height of the rect with the phase
                    top *= phaseY;
                    bottom *= phaseY;

                    addBar(left, top, right, bottom);
                }
            } else {

                float left = atIndex - barWidthHalf;
                float right = atIndex + barWidthHalf;
                float bottom, top;

                if (inverted) {
                    bottom = val >= 0 ? val : 0;
                    top = val <= 0 ? val : 0;
                } else {
                    top = val >= 0 ? val : 0;
                    bottom = val <= 0 ? val : 0;
                }

                // multiply the height of the rect with the phase
                if (top != 0) {
                    top *= phaseY;
                } else {
                    bottom *= phaseY;
                }

                addBar(left, top, right, bottom);
            }
        }

        // The written rectangles stay readable until the next feed overwrites them.
        reset();
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setDataSetIndex(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}
