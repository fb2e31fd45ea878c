// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.utils;

/** A chart's drawing area, handed to the renderers set on it. */
public class ViewPortHandler {
}
