/*
 * Binds each TrainSetCalendarBean to a calendar view inside a list item and sets the title colour
 * from the result of filling the calendar's cells. Every cell tap goes to one handler. Taps that
 * change the number of sport days reach the listener registered through setChangeListener as a
 * delta of +1 or -1. Fast-diet taps show a toast instead. The listener is optional, so taps made
 * before one is registered only redraw.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainSetCalendarBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import calendar.CalendarCell

class TrainSetCalendarAdapter : BaseQuickAdapter<TrainSetCalendarBean, BaseViewHolder>(R.layout.item_select_sport_day_calendar, null) {

    private var changeListener: SportDayChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: TrainSetCalendarBean) {
        val calendarView: SelectSportDayCalendarView = holder.getView(R.id.calendar_view)
        // Set again on every bind, so a recycled item view always routes taps to this adapter's
        // handler.
        calendarView.setOnCellClickListener { view, cell ->
            handleCellClick(view, cell)
        }

        // The Boolean returned by the calendar picks the title colour: true gives
        // theme_text_color_10, false gives theme_text_color.
        val updateCells = calendarView.updateCells(item.showDate, item.userTrainEveryCourseList, item.startCalendar, item.startDay)

        holder.getView<TextView>(R.id.tv_title).apply {
            text = item.title
            if (updateCells) {
                setTextColor(ResourceUtils.getColor(R.color.theme_text_color_10))
            } else {
                setTextColor(ResourceUtils.getColor(R.color.theme_text_color))
            }
        }
    }


    private fun handleCellClick(view: View, cell: CalendarCell){
        // cell types: 6 adds a sport day, 7 removes one, 9 is a fast-diet day
        when (cell.type) {
            6 -> {
                // Redraws the tapped calendar even when no listener is set.
                view.postInvalidate()
                changeListener?.changeSportDay(1)
            }
            7 -> {
                view.postInvalidate()
                changeListener?.changeSportDay(-1)
            }
            9 -> {
                view.postInvalidate()
                // Only a toast is shown here; no change is reported to the listener.
                ToastUtils.show(context.getString(R.string.fast_diet_day_toast), false)
            }
            else -> {

            }
        }

    }

    fun setChangeListener(listener: SportDayChangeListener) {
        this.changeListener = listener
    }

}
