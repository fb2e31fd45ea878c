/*
 * Fragment step where the user picks training weekdays, numbered Monday=1 to Sunday=7. Saved
 * weekdays and an optional fast-diet-days bean come in through the arguments bundle and are read
 * lazily. When the view is created, seven WeekDayBean entries are built, and either a default
 * pattern or the saved days is selected. Weekdays that hold a fast-diet day are then locked and
 * unselected. bindViews then syncs each TextView, places the today marker, wires the click
 * handlers and reports the selection; setDependencies must run before that, or the first report is
 * dropped because the listener is still null.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import app.date.DateUtils2
import app.date.DensityUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetWeekdayBinding
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.WeekDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import trainstep.StepChangeListener
import java.util.Date
import java.util.Random

class TrainSetWeekdayFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentTrainSetWeekdayBinding>() {

    /**
     * Index order matches weekdaySet, with Monday at 0, and bindViews pairs the two lists by
     * index.
     */
    private lateinit var weekdayView: List<TextView>
    private lateinit var todayView: TextView
    private lateinit var weekdaySet: MutableList<WeekDayBean>

    /**
     * An empty array, meaning no weekdays were passed, makes initView select the default pattern.
     */
    val weekdayArgs: IntArray by lazy { loadWeekdayArgs() }
    private val fastDietDayBean: RecipeFastDietDaysBean? by lazy { loadFastDietDayBean() }
    /**
     * The marker mapping in targetWeekdayViewId expects 1..7; any other value places the marker on
     * Monday.
     */
    val todayWeekday: Int by lazy { computeTodayWeekday() }

    private var trainSetBean: TrainSetBean? = null
    private var weekdayChangeListener: StepChangeListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        todayView = view.findViewById(R.id.tv_week_today)

        initView()
        bindViews()
    }

    /**
     * Example: if Tuesday to Thursday are selected, this sends [2,3,4] and "二、三、四". Nothing is
     * sent while the listener is null.
     */
    fun notifyWeekdaysChanged() {
        val selectedDays = weekdaySet.filter { it.select }
        val weekdays = selectedDays.map { it.weekday }.toIntArray()
        val weekdayText = selectedDays.joinToString("、") { it.weekdayName }
        weekdayChangeListener?.changeWeekdays(weekdays, weekdayText)
    }

    fun setDependencies(changeListener: StepChangeListener, trainSetBean: TrainSetBean) {
        this.weekdayChangeListener = changeListener
        this.trainSetBean = trainSetBean
    }


    private fun initView() {
        weekdayView = listOf(
            binding.tvWeekMonday, binding.tvWeekTuesday, binding.tvWeekWednesday,
            binding.tvWeekThursday, binding.tvWeekFriday, binding.tvWeekSaturday,
            binding.tvWeekSunday
        )

        weekdaySet = createWeekdaySet()

        // The default selects indexes 1 to 3, Tuesday to Thursday. If today is Saturday (6),
        // weekdaySet[5] is added. If today is Wednesday, Monday or Friday is added depending on
        // the parity of a random 0..9.
        if (weekdayArgs.isEmpty()) {
            weekdaySet[1].select = true
            weekdaySet[2].select = true
            weekdaySet[3].select = true
            /**
             * 默认：选中周二至周四；
             * 当天是周二至周四时，再随机选中周一或周五；
             * 否则再选中当天
             */
            val weekday = DateUtils2.getDayOfWeekMonday(Date())
            if (weekday == 2 || weekday == 3 || weekday == 4) {
                if (Random().nextInt(10)%2 == 0) {
                    weekdaySet[0].select = true
                } else {
                    weekdaySet[4].select = true
                }
            } else {
                weekdaySet[weekday-1].select = true
            }

        } else {
            // Saved values are 1-based, so 3 selects index 2. Out-of-range values are skipped, and
            // duplicates just reselect the same day.
            weekdayArgs.forEach {
                val index = it -1
                if (index >= 0 && index < weekdaySet.size) {
                    weekdaySet[index].select = true
                }
            }
        }

        /**
         * 标记易瘦餐所在的星期几
         */
        markFastDietDays()
    }

    fun createWeekdaySet(): MutableList<WeekDayBean> {
        return (1 until 8).map { createWeekDayBean(it) }.toMutableList()
    }

    private fun loadWeekdayArgs(): IntArray {
        return arguments?.getIntArray(ARG_TRAIN_WEEKDAY) ?: IntArray(0)
    }

    private fun loadFastDietDayBean(): RecipeFastDietDaysBean? {
        return (arguments?.getSerializable(ARG_FAST_DIET_DAY_BEAN) as? RecipeFastDietDaysBean)
    }

    private fun computeTodayWeekday(): Int {
        return DateUtils2.getDayOfWeekMonday(Date())
    }

    /**
     * This runs after selection, so it overrides both the default and the saved choices. Each
     * dateList value is taken as epoch seconds and turned into milliseconds before the ISO weekday
     * is looked up. On a match, the day is locked and unselected, and the inner loop breaks, so a
     * non-matching earlier date cannot clear the flag. A null bean or null dateList leaves every
     * day unchanged.
     */
    fun markFastDietDays() {
        /**
         * 标记：当前训练日是否在易瘦餐日
         */
        fastDietDayBean?.let { bean ->
            // 遍历要设置为false的日期
            val datesToDisable = bean.dateList ?: mutableListOf()
            // Example: a date that falls on a Wednesday locks weekdaySet[2] and deselects it.
            for (weekDay in weekdaySet) {
                for (dateToDisableId in datesToDisable) {
                    // 将时间戳转换为星期值
                    val dateToDisable = dateToDisableId
                    val dayOfWeek = DateUtils2.getWeekdayIso(Date(dateToDisable * 1000L)).toInt()

                    // 如果训练日星期和要设置为false的日期星期相同，则将select值置为false
                    if (weekDay.weekday == dayOfWeek) {
                        weekDay.fastDietDay = true
                        weekDay.select = false
                        // 退出当前内层循环
                        break
                    } else {
                        weekDay.fastDietDay = false
                    }
                }
            }
        }
    }

    /**
     * Runs after initView has filled weekdaySet. It ends with an initial notify so the listener
     * receives the starting selection.
     */
    fun bindViews() {
        weekdaySet.forEachIndexed { index, weekDayBean ->
            weekdayView[index].isSelected = weekDayBean.select
        }

        updateTodayMarker()

        // Each click handler passes the 1-based day; toggleWeekday subtracts one to get the list
        // index.
        binding.tvWeekMonday.setOnClickListener { toggleWeekday(1) }
        binding.tvWeekTuesday.setOnClickListener { toggleWeekday(2) }
        binding.tvWeekWednesday.setOnClickListener { toggleWeekday(3) }
        binding.tvWeekThursday.setOnClickListener { toggleWeekday(4) }
        binding.tvWeekFriday.setOnClickListener { toggleWeekday(5) }
        binding.tvWeekSaturday.setOnClickListener { toggleWeekday(6) }
        binding.tvWeekSunday.setOnClickListener { toggleWeekday(7) }

        notifyWeekdaysChanged()
    }

    fun updateTodayMarker() {
        val anchorId = targetWeekdayViewId(todayWeekday)
        // Cloning the current constraints first means applyTo changes only the today marker's
        // circle constraint and keeps every other view's layout.
        val constraintSet = ConstraintSet().apply { clone(binding.trainWeekDayLayout) }
        safeCurrentMarker(constraintSet, anchorId)
        constraintSet.applyTo(binding.trainWeekDayLayout)
    }

    private fun targetWeekdayViewId(weekday: Int): Int {
        return when (weekday) {
            1 -> R.id.tv_week_monday
            2 -> R.id.tv_week_tuesday
            3 -> R.id.tv_week_wednesday
            4 -> R.id.tv_week_thursday
            5 -> R.id.tv_week_friday
            6 -> R.id.tv_week_saturday
            7 -> R.id.tv_week_sunday
            else -> R.id.tv_week_monday
        }
    }

    private fun safeCurrentMarker(constraintSet: ConstraintSet, anchorId: Int) {
        // The marker is placed 22dp from the centre of the weekday view, at 30 degrees, which
        // ConstraintLayout measures clockwise from the top.
        constraintSet.constrainCircle(
            R.id.tv_week_today,
            anchorId,
            DensityUtils.dp2px(context, 22f),
            30f
        )
    }

    /**
     * day is 1-based. Tapping a locked fast-diet day shows a toast and returns before any state
     * change or notify.
     */
    fun toggleWeekday(day: Int) {
        val index = day - 1

        /**
         * 限制：易瘦餐在的日期不能调整
         */
        if (weekdaySet[index].fastDietDay) {
            ToastUtils.showToast(getString(R.string.fast_diet_day_toast), false)
            return
        }
        weekdaySet[index].select = !weekdaySet[index].select
        
        // Only the tapped view is refreshed, not the whole row.
        when (day) {
            1 -> binding.tvWeekMonday.isSelected = weekdaySet[0].select
            2 -> binding.tvWeekTuesday.isSelected = weekdaySet[1].select
            3 -> binding.tvWeekWednesday.isSelected = weekdaySet[2].select
            4 -> binding.tvWeekThursday.isSelected = weekdaySet[3].select
            5 -> binding.tvWeekFriday.isSelected = weekdaySet[4].select
            6 -> binding.tvWeekSaturday.isSelected = weekdaySet[5].select
            7 -> binding.tvWeekSunday.isSelected = weekdaySet[6].select
            else -> binding.tvWeekMonday.isSelected = weekdaySet[0].select
        }

        notifyWeekdaysChanged()
    }

    /**
     * Any day outside 1..7 yields a placeholder with number 0 and an empty name; createWeekdaySet
     * only passes 1..7.
     */
    fun createWeekDayBean(day: Int): WeekDayBean {
        return when (day) {
            1 -> WeekDayBean(1, "一", false, false)
            2 -> WeekDayBean(2, "二", false, false)
            3 -> WeekDayBean(3, "三", false, false)
            4 -> WeekDayBean(4, "四", false, false)
            5 -> WeekDayBean(5, "五", false, false)
            6 -> WeekDayBean(6, "六", false, false)
            7 -> WeekDayBean(7, "日", false, false)
            else -> WeekDayBean(0, "", false, false)
        }
    }

    companion object {
        const val ARG_TRAIN_WEEKDAY = "TRAIN_WEEKDAY"
        const val ARG_FAST_DIET_DAY_BEAN = "FAST_DIET_DAY_BEAN"

        /**
         * A null bean is stored as null, so loadFastDietDayBean returns null and no weekday is
         * locked.
         */
        fun newInstance(weekday: IntArray, fastDietDayBean: RecipeFastDietDaysBean?): TrainSetWeekdayFragment {
            return TrainSetWeekdayFragment().apply {
                arguments = Bundle().apply {
                    putIntArray(ARG_TRAIN_WEEKDAY, weekday)
                    putSerializable(ARG_FAST_DIET_DAY_BEAN, fastDietDayBean)
                }
            }

        }
    }

}
