/*
 * Inflates the week-day label views from a layout, relabels them when the week start mode changes,
 * and moves the selected mark to the picked day. Labels come from a seven-entry string array that
 * is rotated according to the mode. selectedIndex remembers which child to clear on the next
 * selection and starts at 0.
 */
package com.fenvatia.haoqing.logic.advertisement.reward.calenderview

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.WeekBar
import com.fenvatia.haoqing.`fun`.advertise.R

/**
 * Week bar of the reward ad calendar; labels shift with the week start mode.
 */
class RewardAdWeekBar(context: Context) : WeekBar(context) {
    private var selectedIndex = 0

    override fun onWeekStartChange(mode: Int) {
        var i = 0
        val childCount = childCount
        // Every child must be a TextView, or the cast throws.
        while (i < childCount) {
            (getChildAt(i) as TextView).text = getWeekLabel(i, mode)
            i++
        }
    }

    private fun getWeekLabel(index: Int, mode: Int): String {
        // Mode 1 uses the array order as it is. Mode 2 shifts forward by one, so index 0 gives
        // array[1] and index 6 wraps to array[0]. Any other mode shifts back, so index 0 gives
        // array[6]. This assumes at most seven children.
        val array = context.resources.getStringArray(com.fenvatia.scale.R.array.week_string_array)
        return when (mode) {
            1 -> {
                array[index]
            }
            2 -> {
                if (index == 6) {
                    array[0]
                } else {
                    array[index + 1]
                }
            }
            else -> {
                if (index == 0) {
                    array[6]
                } else {
                    array[index - 1]
                }
            }
        }
    }

    override fun onDateSelected(calendar: Calendar, index: Int, ex: Boolean) {
        // Clears the previous child first, so only one label is marked selected at a time.
        getChildAt(selectedIndex).isSelected = false

        // getViewIndexByCalendar maps the date to its child position for the current week start.
        val ranking = getViewIndexByCalendar(calendar, index)
        getChildAt(ranking).isSelected = true
        selectedIndex = ranking
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.reward_ad_week_bar, this, true)
        // Opaque white background behind the labels.
        this.setBackgroundColor(0xFFFFFFFF.toInt())
    }
}
