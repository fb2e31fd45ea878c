/*
 * Lets the user pick training weekdays on a seven-day row and reports each change to a
 * PlanChangeListener. Seven WeekDayBean entries, Monday at index 0 to Sunday at index 6, are the
 * one shared selection state. onViewCreated runs initView first, which builds that list from the
 * weekday argument or from defaults and then clears fast diet days, and bindClickListeners second,
 * which mirrors the list onto the TextViews, places the today marker and wires the clicks.
 * setChangeListener has to be called before the view is created, or the first report of the
 * starting selection goes nowhere.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.FragmentTrainSetWeekdayBinding
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.activity.cydetor.set.WeekDayBean
import toast.ToastUtil
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeFastDietDaysBean
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.utils.common.DateUtils2
import java.util.Date
import java.util.Random

class TrainSetWeekdayFragment : BaseFragment2<BasePresenter, FragmentTrainSetWeekdayBinding>() {
    /**
     * Holds the seven TextViews in the same Monday-first order as weekdaySet, so one index
     * addresses both.
     */
    private lateinit var weekdayView: List<TextView>
    private lateinit var todayView: TextView
    private lateinit var weekdaySet: MutableList<WeekDayBean>
    private var changeListener: PlanChangeListener? = null
    private var trainSetBean: TrainSetBean? = null

    companion object {
        private const val WEEKDAY_KEY = "TRAIN_WEEKDAY"
        private const val FAST_DIET_DAY_KEY = "FAST_DIET_DAY_BEAN"

        /**
         * weekday holds day numbers 1 to 7, Monday being 1; an empty array makes initView choose
         * the default days.
         */
        fun newInstance(weekday: IntArray, bean: RecipeFastDietDaysBean?) = TrainSetWeekdayFragment().apply {
            arguments = Bundle().apply {
                putIntArray(WEEKDAY_KEY, weekday)
                putSerializable(FAST_DIET_DAY_KEY, bean)
            }
        }
    }

    /**
     * Falls back to an empty array when no arguments are set, which takes the default-selection
     * path in initView.
     */
    private val _weekDay by lazy {
        (arguments?.getIntArray(WEEKDAY_KEY)) ?: intArrayOf()
    }

    private val _fastDietDayBean by lazy {
        (arguments?.getSerializable(FAST_DIET_DAY_KEY)) as? RecipeFastDietDaysBean
    }

    /**
     * Evaluated once per fragment instance, so the today marker keeps the weekday on which it was
     * first read.
     */
    private val todayWeekNumLazy by lazy {
        DateUtils2.getWeekIndex(Date())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        todayView = view.findViewById(R.id.tv_week_today)
        initView()
        bindClickListeners()
    }

    fun setChangeListener(changeListener: PlanChangeListener, trainSetBean: TrainSetBean) {
        this.changeListener = changeListener
        this.trainSetBean = trainSetBean
    }

    private fun initView() {
        weekdayView = listOf(
            binding.tvWeekMonday,
            binding.tvWeekTuesday,
            binding.tvWeekWednesday,
            binding.tvWeekThursday,
            binding.tvWeekFriday,
            binding.tvWeekSaturday,
            binding.tvWeekSunday,
        )
        weekdaySet = createWeekDays()
        val weekday = getWeekDay()
        if (weekday.isEmpty()) {
            // 默认周二、周三、周四
            weekdaySet[1].select = true
            weekdaySet[2].select = true
            weekdaySet[3].select = true
            // 今天是周二至周四时随机加选周一或周五，否则加选今天
            val today = DateUtils2.getWeekIndex(Date())
            // For today 2, 3 or 4, today is already selected, so one of the neighbours is added
            // instead; otherwise today becomes the fourth day, e.g. today 6 selects index 5,
            // Saturday.
            when (today) {
                2, 3, 4 -> {
                    // nextInt(10) gives 0 to 9; five of those values are even and pick Monday, and
                    // the other five pick Friday.
                    if (Random().nextInt(10) % 2 == 0) {
                        weekdaySet[0].select = true
                    } else {
                        weekdaySet[4].select = true
                    }
                }
                else -> {
                    weekdaySet[today - 1].select = true
                }
            }
        } else {
            // Numbers outside 1 to 7 are skipped by the bounds check, and a repeated number just
            // sets the same flag again.
            weekday.forEach { i ->
                // 周几是1-7，周1在list中是第一项，index-》0
                val position = i - 1
                if (position >= 0 && position < weekdaySet.size) {
                    weekdaySet[position].select = true
                }
            }
        }

        //快速日
        markFastDietDays()
    }

    private fun createWeekDays(): MutableList<WeekDayBean> {
        val weekDays = mutableListOf<WeekDayBean>()
        for (i in 1..7) {
            weekDays.add(createWeekDay(i))
        }
        return weekDays
    }

    /**
     * Runs after every selection step, so a fast diet day is deselected even when it came from the
     * defaults or the weekday argument.
     */
    private fun markFastDietDays() {
        val fastDietDays = getFastDietDayBean()
        fastDietDays?.let {
            val fastDietDayList = it.dateList ?: emptyList()
            weekdaySet.forEach { weekday ->
                for (fastDietDay in fastDietDayList) {
                    // dateList values are treated as seconds and multiplied by 1000 to build a
                    // millisecond Date.
                    val weekDay = DateUtils2.getWeekday(Date(fastDietDay * 1000L))
                    val fastDiet = weekday.weekday == weekDay.toInt()
                    weekday.fastDietDay = fastDiet
                    // Breaking on a match keeps fastDietDay true; when nothing matches, the last
                    // comparison leaves it false, and an empty list leaves it unchanged.
                    if (fastDiet) {
                        weekday.select = false
                        break
                    }
                }
            }
        }
    }

    private fun getFastDietDayBean(): RecipeFastDietDaysBean? {
        return _fastDietDayBean
    }


    private fun getTodayWeekNum(): Int {
        return todayWeekNumLazy
    }

    private fun getWeekDay(): IntArray {
        return _weekDay
    }

    private fun bindClickListeners() {
        weekdaySet.forEachIndexed { index, weekDayBean ->
            weekdayView[index].isSelected = weekDayBean.select
        }

        // 修改约束条件，让今日标记环绕今天对应的星期
        val constraintSet = ConstraintSet()
        constraintSet.p(binding.trainWeekDayLayout)

        // Used as the circle radius in pixels, while paddingV is the angle in degrees, measured
        // from the anchor's centre.
        val paddingH = DensityUtil2.dp2px(22f)
        val paddingV = 30f

        // Any week number outside 2 to 7 places the marker on Monday.
        val anchor = when (getTodayWeekNum()) {
            2 -> R.id.tv_week_tuesday
            3 -> R.id.tv_week_wednesday
            4 -> R.id.tv_week_thursday
            5 -> R.id.tv_week_friday
            6 -> R.id.tv_week_saturday
            7 -> R.id.tv_week_sunday
            else -> R.id.tv_week_monday
        }

        constraintSet.constrainCircle(R.id.tv_week_today, anchor, paddingH, paddingV)
        constraintSet.d(binding.trainWeekDayLayout)


        binding.tvWeekMonday.setOnClickListener {
            toggleWeekday(1)
        }
        binding.tvWeekTuesday.setOnClickListener {
            toggleWeekday(2)
        }
        binding.tvWeekWednesday.setOnClickListener {
            toggleWeekday(3)
        }
        binding.tvWeekThursday.setOnClickListener {
            toggleWeekday(4)
        }
        binding.tvWeekFriday.setOnClickListener {
            toggleWeekday(5)
        }
        binding.tvWeekSaturday.setOnClickListener {
            toggleWeekday(6)
        }
        binding.tvWeekSunday.setOnClickListener {
            toggleWeekday(7)
        }

        // Reports the starting selection once, before any click happens.
        notifyWeekdayChange()
    }

    private fun toggleWeekday(weekday: Int) {
        // Fast diet days cannot be toggled; the toast is shown and both the bean and the view stay
        // unchanged.
        if (weekdaySet[weekday - 1].fastDietDay) {
            ToastUtil.show(this@TrainSetWeekdayFragment.getString(R.string.fast_diet_day_toast), false)
            return
        }
        weekdaySet[weekday - 1].select = !weekdaySet[weekday - 1].select
        // Only the clicked TextView is refreshed from its bean, which keeps each view's isSelected
        // equal to its select flag.
        when (weekday) {
            1 -> {
                binding.tvWeekMonday.isSelected = weekdaySet[0].select
            }
            2 -> {
                binding.tvWeekTuesday.isSelected = weekdaySet[1].select
            }
            3 -> {
                binding.tvWeekWednesday.isSelected = weekdaySet[2].select
            }
            4 -> {
                binding.tvWeekThursday.isSelected = weekdaySet[3].select
            }
            5 -> {
                binding.tvWeekFriday.isSelected = weekdaySet[4].select
            }
            6 -> {
                binding.tvWeekSaturday.isSelected = weekdaySet[5].select
            }
            7 -> {
                binding.tvWeekSunday.isSelected = weekdaySet[6].select
            }
            else -> {
                binding.tvWeekMonday.isSelected = weekdaySet[0].select
            }
        }

        notifyWeekdayChange()
    }


    private fun notifyWeekdayChange() {
        // The filter keeps the Monday-first order. For example, with Tuesday and Thursday selected
        // the listener receives [2, 4] and "二、四", and with no day selected it receives an empty
        // array and an empty string.
        var weekdayList = weekdaySet.filter { it.select }
        var selectWeekName = weekdayList.joinToString("、") { it.weekdayName }
        var weekday = weekdayList.map { it.weekday }.toIntArray()
        changeListener?.changeWeekdays(weekday, selectWeekName)
    }

    /**
     * Only 1 to 7 are requested by createWeekDays, so each bean's weekday equals its list index
     * plus one.
     */
    private fun createWeekDay(i: Int): WeekDayBean {
        return when (i) {
            1 -> {
                WeekDayBean(1, "一", false, false)
            }
            2 -> {
                WeekDayBean(2, "二", false, false)
            }
            3 -> {
                WeekDayBean(3, "三", false, false)
            }
            4 -> {
                WeekDayBean(4, "四", false, false)
            }
            5 -> {
                WeekDayBean(5, "五", false, false)
            }
            6 -> {
                WeekDayBean(6, "六", false, false)
            }
            7 -> {
                WeekDayBean(7, "日", false, false)
            }
            else -> {
                WeekDayBean(0, "", false, false)
            }
        }
    }
}
