// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker).
package com.github.gzuliyujiang.wheelpicker.contract;

/** Turns one wheel item into its label. */
public interface WheelFormatter {
    String formatItem(Object item);
}
