// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.animation;

/** A chart's animation state, handed to the renderers set on it. */
public class ChartAnimator {
}
