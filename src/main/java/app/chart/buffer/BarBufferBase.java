/*
 * Holds the fixed-size float array that bar feeders fill, with the write cursor, the animation
 * phases and a render range clamped at zero.
 */
package app.chart.buffer;

/**
 * 柱状图 抽象 BufferBuilder
 */
public abstract class BarBufferBase<T> {

    public float phaseX = 1f, phaseY = 1f;

    public final float[] buffer;


    public int from = 0, to = 0; //只渲染的区间

    /**
     * Write cursor into buffer; subclasses advance it, and reset() sets it back to 0.
     */
    public int index = 0;

    public BarBufferBase(int size) {
        buffer = new float[size];
    }

    public void setFrom(int from) {
        this.from = from < 0 ? 0 : from;
    }

    public void setTo(int to) {
        this.to = to < 0 ? 0 : to;
    }

    public void reset() {
        index = 0;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public int size() {
        return buffer.length;
    }

    public abstract void feedData(T data);
}
