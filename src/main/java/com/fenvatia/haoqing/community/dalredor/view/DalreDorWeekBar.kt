/*
 * A calendar week header that inflates its day labels from a layout, marks the label of the
 * selected date as selected, and relabels every child when the first day of the week changes.
 * selectedIndex remembers the marked child so that the next selection or onWeekChildClear can
 * unmark it.
 */
package com.fenvatia.haoqing.community.dalredor.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.WeekBar
import com.fenvatia.haoqing.community.R

class DalreDorWeekBar(context: Context) : WeekBar(context) {
    private var selectedIndex: Int = 0

    init {
        LayoutInflater.from(context).inflate(
            R.layout.buddy_space_detail_week_bar,
            this,
            true,
        )
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDateSelected(calendar: Calendar, size: Int, isFrist: Boolean) {
        // selectedIndex starts at 0, so the first selection unmarks child 0 whether or not it was
        // marked.
        val oldView = getChildAt(selectedIndex)
        oldView.isSelected = false
        val position = getViewIndexByCalendar(calendar, size)
        val newView = getChildAt(position)
        newView.isSelected = true
        selectedIndex = position
    }

    fun getWeekLabel(index: Int, firstDayOfWeek: Int): String {
        val weekArray = resources.getStringArray(com.fenvatia.scale.R.array.week_string_array)
        // Example: with firstDayOfWeek 2, index 0 shows weekArray[1] and index 6 wraps to
        // weekArray[0]; any value other than 1 or 2 shifts the other way, so index 0 shows
        // weekArray[6].
        return when (firstDayOfWeek) {
            1 -> weekArray[index]
            2 -> {
                val nextIndex = if (index == 6) 0 else index + 1
                weekArray[nextIndex]
            }
            else -> {
                val previousIndex = if (index != 0) index - 1 else 6
                weekArray[previousIndex]
            }
        }
    }

    override fun onWeekStartChange(firstDayOfWeek: Int) {
        for (index in 0 until childCount) {
            (getChildAt(index) as TextView).text = getWeekLabel(index, firstDayOfWeek)
        }
    }

    fun onWeekChildClear() {
        getChildAt(selectedIndex).isSelected = false
    }
}
