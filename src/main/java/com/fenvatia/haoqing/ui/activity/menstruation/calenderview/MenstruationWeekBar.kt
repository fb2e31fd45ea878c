/*
 * Week header for the cycle calendar. It inflates its labels from a layout, relabels them when the
 * week start changes, and marks the label matching the selected date.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.calenderview

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView

import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.WeekBar
import com.fenvatia.haoqing.menstruation.R

/**
 * 星期栏
 *
 */
class MenstruationWeekBar(context: Context) : WeekBar(context) {

    private var selectedIndex = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.menstruation_week_bar, this, true)
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Reads a string array that needs at least seven entries. Type 1 uses the position as is; type
     * 2 shifts forward one (position 6 gives entry 0); any other type shifts back one (position 0
     * gives entry 6).
     */
    private fun getWeekText(position: Int, type: Int): String {
        val texts = getContext().getResources().getStringArray(com.fenvatia.scale.R.array.week_string_array)
        if (type == 1) {
            return texts[position]
        }
        if (type == 2) {
            return texts[if (position == 6) 0 else position + 1]
        }
        return texts[if (position == 0) 6 else position - 1]
    }

    override fun onDateSelected(calendar: Calendar, selectedIndex: Int, isClick: Boolean) {
        // Clears the label marked last time, which is child 0 before the first call, then marks
        // the new one.
        getChildAt(this.selectedIndex).setSelected(false)
        val position: Int = getViewIndexByCalendar(calendar, selectedIndex)
        getChildAt(position).setSelected(true)
        this.selectedIndex = position
    }

    override fun onWeekStartChange(type: Int) {
        val count: Int = getChildCount()
        for (i in 0..count - 1) {
            // Every child must be a TextView, or this cast throws.
            val tv: TextView = getChildAt(i) as TextView
            tv.setText(getWeekText(i, type))
        }
    }
}
