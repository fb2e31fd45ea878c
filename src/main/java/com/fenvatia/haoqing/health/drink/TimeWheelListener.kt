/*
 * Turns a picked hour and minute into seconds of day (hour × 3600 + minute × 60) for the
 * onSelected callback.
 */
package com.fenvatia.haoqing.health.drink

import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew

class TimeWheelListener(
    val onSelected: (Int) -> Unit
) : ThreeWheelPickerViewNew.OnTimeSelectedListener {
    override fun onTimeSelected(first: Int, hour: Int, minute: Int) {
        val selected = (hour * 3600) + (minute * 60)
        onSelected(selected)
    }
}
