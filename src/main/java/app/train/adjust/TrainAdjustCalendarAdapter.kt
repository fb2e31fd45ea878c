/*
 * Binds each TrainSetCalendarBean to a calendar view and keeps one set of selected sport days that
 * all rows share. Each bind first seeds selectedDays from the bean's non-relax courses. It then
 * attaches a click listener: state 6 selects a day, state 7 deselects it, and state 9 only shows a
 * toast. Select and deselect report +1 or -1 to the StepChangeListener. deselectedDays records
 * days the user removed, so later binds do not seed them back. selectedDaysText turns the final
 * set into a comma-separated string.
 */
package app.train.adjust

import android.widget.TextView
import trainstep.StepChangeListener
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainSetCalendarBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.SelectSportDayCalendarView
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import java.util.HashSet

class TrainAdjustCalendarAdapter :
    BaseQuickAdapter<TrainSetCalendarBean, BaseViewHolder>(R.layout.item_select_sport_day_calendar) {

    /**
     * This set is public and writable from outside. Its values come from course startDate during a
     * bind and from cellDay.date.toZeoDateUnix() during a click.
     */
    var selectedDays: MutableSet<Int> = HashSet()

    /**
     * Only clicks on state 7 fill this set, and a later click on state 6 for the same day empties
     * that entry again.
     */
    private val deselectedDays: MutableSet<Int> = HashSet()

    private var changeListener: StepChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: TrainSetCalendarBean) {
        val calendarView: SelectSportDayCalendarView = helper.getView(R.id.calendar_view)

        // Every non-relax course not deselected by the user adds its start date on each bind, so
        // existing sport days count as selected before any click.
        val traingPlans = item.userTrainEveryCourseList
        traingPlans?.let {
            for (plan in it) {
                if (plan.isRelaxDay != 1 && plan.startDate !in deselectedDays)
                    selectedDays.add(plan.startDate)
            }
        }

        // The listener is replaced on every bind. It writes to the adapter-level sets, so clicks
        // in any row edit the same selection.
        calendarView.setOnCellClickListener { view, cellDay ->
            when (cellDay.state) {
                //如果是运动日
                6 -> {
                    view.postInvalidate()
                    // Adding to one set and removing from the other keeps the two sets disjoint.
                    selectedDays.add(cellDay.date.toZeoDateUnix())
                    deselectedDays.remove(cellDay.date.toZeoDateUnix())
                    // The listener is null until setChangeListener is called, so clicks made
                    // before that still change the sets but report no count.
                    changeListener?.changeSportDay(1)
                }

                //如果是选择过的运动日
                7 -> {
                    view.postInvalidate()
                    selectedDays.remove(cellDay.date.toZeoDateUnix())
                    deselectedDays.add(cellDay.date.toZeoDateUnix())

                    changeListener?.changeSportDay(-1)
                }

                //如果是不可编辑
                9 -> view.postInvalidate().also { ToastUtils.showToast(context.getString(R.string.fast_diet_day_toast), false) }
                else -> {}
            }
        }

        // bindData's result picks the title color: theme_text_color_10 when it returns true,
        // theme_text_color otherwise.
        val isSetted =
            calendarView.bindData(item.showDate, item.userTrainEveryCourseList, item.startCalendar, item.startDay)
        val textView: TextView = helper.getView(R.id.tv_title)
        textView.text = item.title
        if (isSetted) {
            textView.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_10))
        } else {
            textView.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color))
        }
    }


    //获取选择的运动日
    fun selectedDaysText(): String {

        // Sorts the days ascending, then strips the brackets and spaces from the list's text. For
        // example, {20, 5, 12} becomes "[5, 12, 20]" and then "5,12,20". An empty set gives "".
        return selectedDays.sortedWith(SelectedDayComparator())
            .toString()
            .replace("[", "")
            .replace("]", "")
            .replace(" ", "")

    }

    fun setChangeListener(listener: StepChangeListener) {
        this.changeListener = listener
    }

    /**
     * Gives plain ascending integer order. It returns 0 only for equal values, and a set never
     * holds duplicates.
     */
    internal class SelectedDayComparator<T : Int> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            if (o1 < o2) {
                return -1
            } else if (o1 > o2) {
                return 1
            }
            return 0
        }
    }
}
