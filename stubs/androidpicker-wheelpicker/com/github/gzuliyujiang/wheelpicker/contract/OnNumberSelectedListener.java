// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}
