// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.data;

/** A value on one spoke of a radar chart. */
public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
