// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.utils;

/** Maps values to pixels for an axis renderer; the app's renderers pass none and call none of it. */
public class Transformer {
}
