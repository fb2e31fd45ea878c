/*
 * Binds each TrainSetCalendarBean to a calendar view and a title row in the list. Tapping a cell
 * in state 6 or 7 tells the optional listener to change the sport day count by +1 or -1, state 9
 * shows a toast, and every other state does nothing. bindData returns a flag, kept as isToday,
 * that picks the title colour.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainSetCalendarBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import trainstep.StepChangeListener
import app.util7.ResourceUtils

class SportDayCalendarAdapter :
    BaseQuickAdapter<TrainSetCalendarBean, BaseViewHolder>(R.layout.item_select_sport_day_calendar) {
    /**
     * Null until setChangeListener runs; until then taps still redraw the cell, but the count
     * change is dropped.
     */
    private var changeListener: StepChangeListener? = null
    fun setChangeListener(changeListener: StepChangeListener) {
        this.changeListener = changeListener
    }

    override fun convert(holder: BaseViewHolder, bean: TrainSetCalendarBean) {
        // The click listener is set on each bind, so a recycled holder's view always gets it.
        var mCalendarView =
            holder.getView<SelectSportDayCalendarView>(R.id.calendar_view)
        //日历格子点击
        mCalendarView.setOnCellClickListener { view, calendarCell ->
            when (calendarCell.getState()) {
                6 -> {
                    view.postInvalidate()
                    changeListener?.changeSportDay(1)
                }
                7 -> {
                    view.postInvalidate()
                    changeListener?.changeSportDay(-1)
                }
                9 -> {
                    view.postInvalidate()
                    ToastUtils.showToast(
                        context.getString(R.string.fast_diet_day_toast),
                        false
                    )
                }
            }
        }
       val isToday =  mCalendarView.bindData(
            bean.showDate,
            bean.userTrainEveryCourseList,
            bean.startCalendar,
            bean.startDay
        )
        holder.getView<TextView>(R.id.tv_title).apply {
            text=bean.title
            // Both branches set a colour so a recycled row never keeps the colour of the item
            // bound before it.
            if(isToday){
                setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_10))
            }else{
                setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color))
            }
        }
    }
}
