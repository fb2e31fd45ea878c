/*
 * Shows seven tappable weekday labels and keeps a parallel list of WeekDayBean selection flags.
 * Weekday numbers run from 1, bound to tv_week_monday, to 7, bound to tv_week_sunday, and each
 * number indexes the list at number minus one. Construction inflates the layout and wires the
 * clicks. It then calls updateTodayLabel, which builds a fresh unselected list and marks today's
 * label with 今. A tap toggles the matching bean, syncs that label's selected state, and reports
 * every selected weekday number and name to the listener. setWeekDaySet preloads selections from a
 * JSON integer list without notifying the listener.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.set.WeekDayBean
import app.date.DateUtils2
import java.util.Date

class WeekDaySelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * 周期数据是否被改变的监听器
     */
    interface WeekdayChangeListener {
        fun changeWeekdays(weekdays: IntArray, weekStr: String)
    }

    private lateinit var tvWeekMonday: TextView
    private lateinit var tvWeekTuesday: TextView
    private lateinit var tvWeekWednesday: TextView
    private lateinit var tvWeekThursday: TextView
    private lateinit var tvWeekFriday: TextView
    private lateinit var tvWeekSunday: TextView
    private lateinit var tvWeekSaturday: TextView

    private lateinit var weekdayViews: List<TextView>
    /**
     * Holds seven beans, with weekday 1 at index 0 through weekday 7 at index 6. It is assigned in
     * updateTodayLabel, which init runs.
     */
    private lateinit var weekdaySet: MutableList<WeekDayBean>
    private var changeListener: WeekdayChangeListener? = null

    init {
        this.initView(context, attrs, defStyleAttr)
    }

    /**
     * 获取显示的时候的星期label
     */
    private fun getWeekdayStr(weekBean: WeekDayBean): CharSequence {
        return weekBean.weekdayName
    }

    /**
     * 根据选中状态来设置背景色
     *
     * @param index 从1开始
     */
    private fun setWeekDaySelected(index: Int) {
        // index is 1-based, and any value outside 1..7 falls back to refreshing Monday's label.
        // The label's selected state is copied from the bean, so the bean must be updated before
        // this call.
        when (index) {
            1 -> tvWeekMonday.isSelected =
                weekdaySet[0].select

            2 -> tvWeekTuesday.isSelected =
                weekdaySet[1].select

            3 -> tvWeekWednesday.isSelected =
                weekdaySet[2].select

            4 -> tvWeekThursday.isSelected =
                weekdaySet[3].select

            5 -> tvWeekFriday.isSelected =
                weekdaySet[4].select

            6 -> tvWeekSaturday.isSelected =
                weekdaySet[5].select

            7 -> tvWeekSunday.isSelected =
                weekdaySet[6].select

            else -> tvWeekMonday.isSelected = weekdaySet[0].select
        }
    }

    /**
     * 创建一周的星期
     */
    fun createWeekDays(): MutableList<WeekDayBean> {
        val weekBeans: MutableList<WeekDayBean> = ArrayList<WeekDayBean>()
        // 1 until 8 yields 1..7, so the list order matches the 1-based weekday numbers.
        for (i in 1 until 8) {
            weekBeans.add(createWeekDayBean(i))
        }
        return weekBeans
    }

    /**
     * 初始化星期
     */
    fun initView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_week_day_select, this)
        tvWeekMonday = view.findViewById<TextView>(R.id.tv_week_monday)
        tvWeekTuesday = view.findViewById<TextView>(R.id.tv_week_tuesday)
        tvWeekWednesday = view.findViewById<TextView>(R.id.tv_week_wednesday)
        tvWeekThursday = view.findViewById<TextView>(R.id.tv_week_thursday)
        tvWeekFriday = view.findViewById<TextView>(R.id.tv_week_friday)
        tvWeekSunday = view.findViewById<TextView>(R.id.tv_week_sunday)
        tvWeekSaturday = view.findViewById<TextView>(R.id.tv_week_saturday)

        tvWeekMonday.setOnClickListener(this)
        tvWeekTuesday.setOnClickListener(this)
        tvWeekWednesday.setOnClickListener(this)
        tvWeekThursday.setOnClickListener(this)
        tvWeekFriday.setOnClickListener(this)
        tvWeekSunday.setOnClickListener(this)
        tvWeekSaturday.setOnClickListener(this)

        this.updateTodayLabel()
    }

    /**
     * 更新today的标注
     */
    fun updateTodayLabel() {
        weekdayViews = mutableListOf<TextView>(
            tvWeekMonday,
            tvWeekTuesday,
            tvWeekWednesday,
            tvWeekThursday,
            tvWeekFriday,
            tvWeekSaturday,
            tvWeekSunday
        )

        // Replaces the list with unselected beans. Calling this again after selections clears them
        // in the data, while the labels keep their selected state.
        weekdaySet = this.createWeekDays()

        //显示今天
        when (DateUtils2.getDayOfWeekMonday(Date())) {
            1 -> tvWeekMonday.text = "今"
            2 -> tvWeekTuesday.text = "今"
            3 -> tvWeekWednesday.text = "今"
            4 -> tvWeekThursday.text = "今"
            5 -> tvWeekFriday.text = "今"
            6 -> tvWeekSaturday.text = "今"
            7 -> tvWeekSunday.text = "今"
        }
    }

    /**
     * 通知周期key数据发送变化
     */
    fun notifyChangeListener() {
        // For example, with Monday and Wednesday selected, the listener gets [1, 3] and their
        // names joined by a single space. With nothing selected it still fires, with an empty
        // array and an empty string.
        val changeWeekdaySet = weekdaySet
            .filter { obj: WeekDayBean -> obj.select }

        val changeWeekdays = changeWeekdaySet
            .map { obj: WeekDayBean -> obj.weekday }
            .toIntArray()

        val weekStr = changeWeekdaySet
            .joinToString(" ") { weekBean: WeekDayBean -> this.getWeekdayStr(weekBean) }

        if (changeListener != null) {
            this.changeListener!!.changeWeekdays(changeWeekdays, weekStr)
        }
    }

    /**
     * 设置选中取中
     */
    fun toggleWeekDay(weekday: Int) {
        // weekday must be in 1..7. A value of 0 or 8 would index outside the seven-element list
        // and throw.
        val bean = weekdaySet[weekday - 1]
        bean.select = !bean.select
        this.setWeekDaySelected(weekday)
        this.notifyChangeListener()
    }

    /**
     * 创建星期Bean数据
     */
    fun createWeekDayBean(weekday: Int): WeekDayBean {
        // Any number outside 1..7 yields a bean with weekday 0, an empty name and no selection.
        when (weekday) {
            1 -> return WeekDayBean(
                1,
                "一",
                false
            )

            2 -> return WeekDayBean(
                2,
                "二",
                false
            )

            3 -> return WeekDayBean(
                3,
                "三",
                false
            )

            4 -> return WeekDayBean(
                4,
                "四",
                false
            )

            5 -> return WeekDayBean(
                5,
                "五",
                false
            )

            6 -> return WeekDayBean(
                6,
                "六",
                false
            )

            7 -> return WeekDayBean(
                7,
                "日",
                false
            )

            else -> return WeekDayBean(0, "", false)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val id = v.getId()
        // Ids that match none of these branches only get the analytics call below.
        if (id == R.id.tv_week_monday) {
            this.toggleWeekDay(1)
        } else if (id == R.id.tv_week_tuesday) {
            this.toggleWeekDay(2)
        } else if (id == R.id.tv_week_wednesday) {
            this.toggleWeekDay(3)
        } else if (id == R.id.tv_week_thursday) {
            this.toggleWeekDay(4)
        } else if (id == R.id.tv_week_friday) {
            this.toggleWeekDay(5)
        } else if (id == R.id.tv_week_saturday) {
            this.toggleWeekDay(6)
        } else if (id == R.id.tv_week_sunday) {
            this.toggleWeekDay(7)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setChangeListener(changeListener: WeekdayChangeListener) {
        this.changeListener = changeListener
    }

    /**
     * 设置选中日期，解析星期列表数据
     */
    fun setWeekDaySet(weekDaySet: String) {
        // Null or empty input leaves the current selections unchanged.
        if (TextUtils.isEmpty(weekDaySet)) {
            return
        }

        val weekDays = FDJsonUtil.parseList(weekDaySet, Int::class.javaObjectType)
            .toIntArray()
        // Each parsed number is only ever marked as selected: earlier selections are not cleared
        // and the listener is not called. Values below 1 are skipped, and values above 7 would
        // throw. For example, "[1,5]" selects the Monday and Friday labels.
        for (i in weekDays) {
            if (i - 1 >= 0) {
                weekdaySet[i - 1].select = true
                this.setWeekDaySelected(i)
            }
        }
    }
}
