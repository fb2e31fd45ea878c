/*
 * Custom FrameLayout that shows seven weekday labels, replaces today's label with "今" and lets the
 * user toggle any day on or off. weekdaySet holds one WeekDayBean per day at index weekday-1 and
 * holds the state; each click flips the bean, copies its flag into the matching TextView's
 * selected state, then reports the selected day numbers and names to the ChangeListener.
 * setWeekDaySet restores a saved selection from a JSON string without calling the listener. All
 * lateinit fields are set from init, so they exist before any click or setter runs.
 */
package com.fenvatia.scale.ui.activity.messagepush.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.ui.activity.cydetor.set.WeekDayBean
import com.fenvatia.utils.common.DateUtils2

import java.util.Date

class WeekDaySelectView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // 1--7 对应周一到周日
    private lateinit var weekdaySet: List<WeekDayBean>

    private lateinit var tvWeekViews: List<TextView>

    private lateinit var tvWeekMonday: TextView

    private lateinit var tvWeekTuesday: TextView

    private lateinit var tvWeekWednesday: TextView

    private lateinit var tvWeekThursday: TextView

    private lateinit var tvWeekFriday: TextView

    private lateinit var tvWeekSunday: TextView

    private lateinit var tvWeekSaturday: TextView

    /**
     * Nullable: changes are dropped until setChangeListener is called.
     */
    private var changeListener: ChangeListener? = null

    init {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * Produces beans for days 1 to 7 in order, all unselected, which gives the weekday-1 indexing
     * every other method relies on.
     */
    private fun createWeekDayBeans(): List<WeekDayBean> {
        val weekdaySet = mutableListOf<WeekDayBean>()
        for (i in 1..7) {
            weekdaySet.add(createWeekDayBean(i))
        }
        return weekdaySet
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Because a root is passed, the layout's views are attached to this view, and the returned
        // view is this same view.
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.layout_week_day_select, this)
        tvWeekMonday = viewRoot.findViewById(R.id.tv_week_monday)
        tvWeekTuesday = viewRoot.findViewById(R.id.tv_week_tuesday)
        tvWeekWednesday = viewRoot.findViewById(R.id.tv_week_wednesday)
        tvWeekThursday = viewRoot.findViewById(R.id.tv_week_thursday)
        tvWeekFriday = viewRoot.findViewById(R.id.tv_week_friday)
        tvWeekSunday = viewRoot.findViewById(R.id.tv_week_sunday)
        tvWeekSaturday = viewRoot.findViewById(R.id.tv_week_saturday)

        tvWeekMonday.setOnClickListener(this)
        tvWeekTuesday.setOnClickListener(this)
        tvWeekWednesday.setOnClickListener(this)
        tvWeekThursday.setOnClickListener(this)
        tvWeekFriday.setOnClickListener(this)
        tvWeekSunday.setOnClickListener(this)
        tvWeekSaturday.setOnClickListener(this)

        // This call also builds weekdaySet, so it must run before any toggle or setWeekDaySet.
        setupTodayLabel()
    }

    private fun setupTodayLabel() {
        tvWeekViews = listOf(tvWeekMonday, tvWeekTuesday, tvWeekWednesday, tvWeekThursday,
                tvWeekFriday, tvWeekSaturday, tvWeekSunday)
        weekdaySet = createWeekDayBeans()
        // The branches treat the result as 1 for Monday through 7 for Sunday; any other value
        // leaves every label unchanged.
        when (DateUtils2.getWeekday(Date())) {
            1 -> {
                tvWeekMonday.text = "今"
            }
            2 -> {
                tvWeekTuesday.text = "今"
            }
            3 -> {
                tvWeekWednesday.text = "今"
            }
            4 -> {
                tvWeekThursday.text = "今"
            }
            5 -> {
                tvWeekFriday.text = "今"
            }
            6 -> {
                tvWeekSaturday.text = "今"
            }
            7 -> {
                tvWeekSunday.text = "今"
            }
        }
    }

    private fun notifyWeekdayChange() {
        // filter keeps list order, so the output is ascending. For example, Monday, Wednesday and
        // Sunday selected gives [1, 3, 7] and "一 三 日". With nothing selected, the result is an
        // empty array and an empty string.
        val weekdays = weekdaySet.filter { it.select }.map { it.weekday }.toIntArray()
        val weekdayNames = weekdaySet.filter { it.select }.map { it.weekdayName }.joinToString(" ")
        this.changeListener?.changeWeekdays(weekdays, weekdayNames)
    }

    private fun toggleWeekday(weekday: Int) {
        // weekday must be 1 to 7, or the index falls outside the list.
        weekdaySet[weekday - 1].select = !weekdaySet[weekday - 1].select
        setWeekDaySelected(weekday)
        notifyWeekdayChange()
    }

    /**
     * The else branch returns weekday 0 with an empty name; createWeekDayBeans only passes 1 to 7.
     */
    private fun createWeekDayBean(i: Int): WeekDayBean {
        return when (i) {
            1 -> WeekDayBean(1, "一", false)
            2 -> WeekDayBean(2, "二", false)
            3 -> WeekDayBean(3, "三", false)
            4 -> WeekDayBean(4, "四", false)
            5 -> WeekDayBean(5, "五", false)
            6 -> WeekDayBean(6, "六", false)
            7 -> WeekDayBean(7, "日", false)
            else -> WeekDayBean(0, "", false)
        }
    }

    //设置第几天被选中了
    private fun setWeekDaySelected(weekday: Int) {
        // Any value outside 1 to 7 falls back to updating the Monday label from the Monday bean.
        when (weekday) {
            1 -> tvWeekMonday.isSelected = weekdaySet[0].select
            2 -> tvWeekTuesday.isSelected = weekdaySet[1].select
            3 -> tvWeekWednesday.isSelected = weekdaySet[2].select
            4 -> tvWeekThursday.isSelected = weekdaySet[3].select
            5 -> tvWeekFriday.isSelected = weekdaySet[4].select
            6 -> tvWeekSaturday.isSelected = weekdaySet[5].select
            7 -> tvWeekSunday.isSelected = weekdaySet[6].select
            else -> tvWeekMonday.isSelected = weekdaySet[0].select
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Click ids that do not match any label are ignored, but the click is still tracked below.
        when (view.id) {
            R.id.tv_week_monday -> {
                toggleWeekday(1)
            }
            R.id.tv_week_tuesday -> {
                toggleWeekday(2)
            }
            R.id.tv_week_wednesday -> {
                toggleWeekday(3)
            }
            R.id.tv_week_thursday -> {
                toggleWeekday(4)
            }
            R.id.tv_week_friday -> {
                toggleWeekday(5)
            }
            R.id.tv_week_saturday -> {
                toggleWeekday(6)
            }
            R.id.tv_week_sunday -> {
                toggleWeekday(7)
            }
        }
        // Reports the click to the Sensors Analytics SDK after the toggle has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setChangeListener(changeListener: ChangeListener) {
        this.changeListener = changeListener
    }

    /**
     * 根据保存的星期列表设置选中状态
     */
    fun setWeekDaySet(weekDaySet: String) {
        // A null or empty string leaves the current selection unchanged.
        if (!TextUtils.isEmpty(weekDaySet)) {
            val weekDaySetList = FDJsonUtil.toBean(weekDaySet, Int::class.java)
            for (weekday in weekDaySetList.toIntArray()) {
                // Skips zero and negative day numbers, which have no slot in the list.
                if (weekday - 1 >= 0) {
                    // This only turns days on, so days that were already selected stay selected,
                    // and the listener is not notified.
                    weekdaySet[weekday - 1].select = true
                    setWeekDaySelected(weekday)
                }
            }
        }
    }

    /**
     * Receives the selected day numbers in ascending order together with their names joined by
     * spaces.
     */
    interface ChangeListener {
        fun changeWeekdays(weekdays: IntArray, weekdayNames: String)
    }
}
