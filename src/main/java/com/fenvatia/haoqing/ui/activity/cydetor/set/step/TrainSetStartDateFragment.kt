/*
 * Offers three start dates (today, tomorrow and the day after) as tappable rows, each labelled
 * with a localized word plus its month and day. Their Calendars are computed once when the view is
 * created. A tap records the index, passes that index and its Calendar to the
 * SportDayChangeListener, then asks the listener to advance. The listener is optional and is
 * supplied through setChangeListener.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetStartDateBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.utils.common.CalendarUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TrainSetStartDateFragment : BaseMVPViewBindingFragment<IBasePresenter, FragmentTrainSetStartDateBinding>() {
    companion object {
        /**
         * Each index also serves as the day offset from today in initView, so index 2 pairs with
         * the Calendar two days ahead.
         */
        const val TODAY_INDEX = 0
        const val TOMORROW_INDEX = 1
        const val AFTER_TOMORROW_INDEX = 2


        fun newInstance(): TrainSetStartDateFragment {
            return TrainSetStartDateFragment()
        }
    }

    /**
     * Set only in initView. The click handlers read them, so initView has to run before
     * bindClicks.
     */
    private lateinit var calendarToday: Calendar
    private lateinit var calendarTomorrow: Calendar
    private lateinit var calendarAfterTomorrow: Calendar

    private var selectedIndex = 0

    /**
     * Optional. With no listener set, a tap only updates selectedIndex and nothing advances.
     */
    private var listener: SportDayChangeListener? = null


    // 将java.util.Date格式化为MM月dd日格式
    private fun formatDate(date: Date): String {
        // Uses the default locale and time zone, so March 5 formats as 03月05日.
        val sdf = SimpleDateFormat("MM月dd日")
        return sdf.format(date)
    }

    private fun bindClicks() {

        binding.layoutToday.setOnClickListener {
            selectStartDate(TODAY_INDEX)
        }

        binding.layoutTomorrow.setOnClickListener {
            selectStartDate(TOMORROW_INDEX)
        }

        binding.layoutAfterTomorrow.setOnClickListener {
            selectStartDate(AFTER_TOMORROW_INDEX)
        }
    }

    /**
     * An index outside the three constants matches no branch and only updates selectedIndex.
     */
    private fun selectStartDate(index: Int) {
        selectedIndex = index
        when (index) {
            TODAY_INDEX -> {
                listener?.changeStartDate(index, calendarToday)
                listener?.next()
            }

            TOMORROW_INDEX -> {
                listener?.changeStartDate(index, calendarTomorrow)
                listener?.next()
            }

            AFTER_TOMORROW_INDEX -> {
                listener?.changeStartDate(index, calendarAfterTomorrow)
                listener?.next()
            }
        }
    }

    private fun initView() {
        // All three dates come from this single clock reading, so the offsets 0, 1 and 2 always
        // name consecutive days.
        val calendar = CalendarUtils.getCalendar(System.currentTimeMillis())
        calendarToday = CalendarUtils.getDayOffsetDaysStartTime(calendar,  TODAY_INDEX)
        calendarTomorrow = CalendarUtils.getDayOffsetDaysStartTime(calendar, 1)
        calendarAfterTomorrow = CalendarUtils.getDayOffsetDaysStartTime(calendar, 2)

        // Each title is the label string, a space, then the formatted date, for example the today
        // label followed by " 03月05日".
        binding.layoutToday.setTitle(getString(R.string.sport_today)+" "+ formatDate(calendarToday.time))
        binding.layoutTomorrow.setTitle(getString(R.string.sport_tomorrow) + " " +formatDate(calendarTomorrow.time))
        binding.layoutAfterTomorrow.setTitle(getString(R.string.sport_after_tomorrow)+" "+formatDate(calendarAfterTomorrow.time))
    }

    fun setChangeListener(listener: SportDayChangeListener) {
        this.listener = listener

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come before bindClicks so the lateinit calendars exist before any tap can
        // reach selectStartDate.
        initView()
        bindClicks()
    }
}
