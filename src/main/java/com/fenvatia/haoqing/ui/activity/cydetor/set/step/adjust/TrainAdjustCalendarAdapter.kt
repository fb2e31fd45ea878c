/*
 * Binds each month row to a SelectSportDayCalendarView and keeps the chosen sport days for all
 * months in two sets that every row shares. On each bind, training-day start dates go into
 * selectedDates unless the user has removed them. Cell clicks then move dates between the two sets
 * and report +1 or -1 to the listener. getSelectedDatesString sorts the selection and joins it
 * with commas.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step.adjust

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainSetCalendarBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.SelectSportDayCalendarView
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.SportDayChangeListener
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils

class TrainAdjustCalendarAdapter : BaseQuickAdapter<TrainSetCalendarBean, BaseViewHolder>(R.layout.item_select_sport_day_calendar) {
    /**
     * Read only when a cell is clicked, so it can be set any time before the first click; while it
     * is null, clicks still update the sets but report nothing.
     */
    private var changeListener: SportDayChangeListener? = null

    /**
     * Shared by every month row, so dates picked in one month stay when another row binds; being a
     * set, it ignores the repeated adds from rebinding.
     */
    private val selectedDates = HashSet<Int>()

    /**
     * Holds dates the user took out, so the seeding loop in convert does not add them back on the
     * next bind; a state-6 click removes a date from this set again.
     */
    private val deselectedDates = HashSet<Int>()

    override fun convert(holder: BaseViewHolder, item: TrainSetCalendarBean) {
        val calendarInfo = holder.getView<SelectSportDayCalendarView>(R.id.calendar_view)

        // This runs on every bind. Relax days (isRelaxDay == 1) and days the user deselected are
        // skipped, so only training days start out selected.
        item.userTrainEveryCourseList?.forEach { dayBean ->
            if (dayBean.isRelaxDay != 1 && dayBean.startDate !in deselectedDates) {
                selectedDates.add(dayBean.startDate)
            }
        }

        // cell state 6 adds a sport day, 7 removes it, 9 only shows a toast
        calendarInfo.setOnCellClickListener { clickCalendarView, cell ->
            if (cell.getState() == 6) {
                clickCalendarView.postInvalidate()
                // Both sets use the same key, built from cell.getDate(), so clicking the same cell
                // again finds and moves the same entry.
                selectedDates.add(cell.getDate().toZeoDateUnix())
                deselectedDates.remove(cell.getDate().toZeoDateUnix())
                changeListener?.changeSportDay(1)
            } else if (cell.getState() == 7) {
                clickCalendarView.postInvalidate()
                selectedDates.remove(cell.getDate().toZeoDateUnix())
                deselectedDates.add(cell.getDate().toZeoDateUnix())
                changeListener?.changeSportDay(-1)
            } else if (cell.getState() == 9) {
                clickCalendarView.postInvalidate()
                ToastUtils.showToast(context.getString(R.string.fast_diet_day_toast), false)
            }
        }
        // The listener is attached before the data is set; the returned Boolean only picks the
        // title colour below.
        val isFirstMonth = calendarInfo.setCalendarData(
            item.showDate, item.userTrainEveryCourseList,
            item.startCalendar, item.startDay
        )

        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = item.title
        if (isFirstMonth) {
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.theme_text_color_10))
        } else {
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.theme_text_color))
        }
    }

    /**
     * For example, the set {20, 5, 13} sorts to [5, 13, 20], which prints as "[5, 13, 20]" and
     * becomes "5,13,20"; an empty set gives an empty string.
     */
    fun getSelectedDatesString(): String {
        return selectedDates.sorted().toString().replace("[", "").replace("]", "").replace(" ", "")
    }

    fun setChangeListener(changeListener: SportDayChangeListener) {
        this.changeListener = changeListener
    }
}
