/*
 * Shows a weight-target plan card: a title and dates, a day-progress bar, and one of two charts.
 * bindTarget fills the texts, posts setProgress, and then calls showChartForType. For "keep"
 * targets (type 2) showChartForType draws the band chart; for other types it draws the plan chart.
 * showChartPlan must call loadPlanData first, because that call fills the shared fields
 * weightUnit, weightCharts, lastWeightChart and currentWeight that the rest of the method reads.
 * showKeepChart runs its own query and leaves those fields untouched.
 */
package com.fenvatia.haoqing.velrono.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.databinding.ViewVelroNoVipProgressBinding
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.logging.FileLogger
import targetplan.WeightPlanHelper
import targetweek.WeekHelper
import com.fenvatia.haoqing.common.UserManager
import app.date.DateUtils2
import app.date.NumberUtils
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import kotlin.math.abs

class VelroNoVipProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly under this
     * ConstraintLayout.
     */
    private val binding = ViewVelroNoVipProgressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Recorded weights inside the plan window, sorted; set by loadPlanData and read by
     * showChartPlan.
     */
    private var weightCharts: List<WeightChart>? = null
    private var lastWeightChart: WeightChart? = null
    private var currentWeight = 0f
    /**
     * Latest recorded weight minus start weight, in display units; a positive value means weight
     * was gained.
     */
    private var weightDiff = 0f
    private var weightUnit: EnumWeightUnit? = null
    /**
     * Read once per view instance, so a later change to this user setting is not seen by an
     * existing view.
     */
    private val kgUnitSupportDouble: Boolean by lazy { UserManager.getInstance().isKgUnitSupportDouble() }

    private val unit: String by lazy { UserManager.getInstance().getUnitName() }

    /**
     * Plan dates are epoch seconds; they are turned into date numbers that bound the database
     * query. When no record exists, currentWeight falls back to startWeight, so the change later
     * computes to 0.
     */
    private fun loadPlanData(targetBean: NewTargetBean) {
        weightUnit = UserInfoUtil.getInstance().getWeightUnit()

        // The 1000L factor keeps the seconds-to-milliseconds product in Long range.
        val startDateNum = DateUtils2.formatAsInt(Date(targetBean.planStartDate * 1000L), EnumDateFormatter.DATE_NUM)
        val endDateNum = DateUtils2.formatAsInt(Date(targetBean.planEndDate * 1000L), EnumDateFormatter.DATE_NUM)

        weightCharts = WeightChartDBManager(context, 11,
            UserInfoUtil.getInstance().getStoredUId(), startDateNum, endDateNum)
            .query(WeightChart::class.java)
        // The list is sorted in place using WeightChart's own ordering, which decides which
        // element last() picks.
        weightCharts?.let {
            Collections.sort(it)
        }

        if (!weightCharts.isNullOrEmpty()) {
            lastWeightChart = weightCharts!!.last()
            currentWeight = lastWeightChart!!.weight
        } else {
            currentWeight = targetBean.startWeight
        }
    }

    fun isTargetDown(targetBean: NewTargetBean): Boolean {
        return targetBean.targetType == 1
    }

    /**
     * A null target skips every text update. showChartForType also returns early on null, so
     * nothing changes. Type 1 maps to "down", 2 to "keep", and any other value to "up".
     */
    fun bindTarget(target: NewTargetBean?) {
        target?.let { targetBean ->
            binding.groupTargetProgress.isVisible = targetBean.targetType != 2
            val targetName = when (targetBean.targetType) {
                1 -> ResourceUtils.getString(R.string.new_target_detail_down)
                2 -> ResourceUtils.getString(R.string.new_target_detail_keep)
                else -> ResourceUtils.getString(R.string.new_target_detail_up)
            }
            val startDate = targetBean.planStartDate
            val endDate = targetBean.planEndDate
            // The +1 counts both ends: if daysBetween gives 29 for a 30-day plan, totalDay is 30.
            val totalDay = DateUtils2.daysBetween(endDate, startDate) + 1
            // On the plan's first day this is 1 (daysBetween 0 plus 1).
            val currentDay = DateUtils2.daysBetween(DateUtils2.todaySeconds(), startDate) + 1
            // Keep targets use the stored currentWeek and compute weeks since plan start only when
            // it is 0. Other types add 1 to WeekHelper.getCurrentWeekIndex, the same value
            // showChartPlan compares with 0.
            val week = if (targetBean.targetType == 2) {
                if (targetBean.currentWeek == 0) {
                    WeightPlanHelper.weeksBetween(DateUtils2.todaySeconds(), targetBean.planStartDate)
                } else {
                    targetBean.currentWeek
                }
            } else {
                WeekHelper.getCurrentWeekIndex(targetBean) + 1
            }
            binding.tvVelroNoProgressTitle.text = ResourceUtils.getFormattedString(R.string.weight_target_vip_home_progress_title, targetName, week)
            binding.tvVelroNoProgressDesc.text = ResourceUtils.getFormattedString(R.string.weight_target_vip_home_progress_desc, targetName)

            // A start or end date of 0 or less leaves that text view as it was.
            if (startDate > 0) {
                binding.tvVelroNoStartDate.text = ResourceUtils.getFormattedString(R.string.weight_target_vip_home_start_date,
                    DateUtils2.format2(Date(startDate * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1).toString())
            }
            if (endDate > 0) {
                binding.tvVelroNoEndDate.text = ResourceUtils.getFormattedString(R.string.weight_target_vip_home_end_date,
                    DateUtils2.format2(Date(endDate * 1000L), EnumDateFormatter.DATE_MONTH_NUM_1).toString())
            }

            binding.tvVelroNoCurrentDate.text = ResourceUtils.getFormattedString(R.string.weight_target_vip_home_cur_date, currentDay.toString())

            // Posting defers setProgress to the view's message queue, so the guideline change runs
            // after this binding pass.
            binding.tvVelroNoCurrentDate.post {
                setProgress(currentDay, totalDay)
            }
        }

        showChartForType(target)
    }

    /**
     * The chart gets two series. The target line is each adjustment start plus the plan end point.
     * The real line is the plan start weight followed by each recorded weight.
     */
    fun showChartPlan(targetBean: NewTargetBean?) {
        targetBean ?: return
        loadPlanData(targetBean)

        // All three weights are converted to the user's unit before any difference is taken.
        val newWeight = NumberUtils.weightToFloat(weightUnit, currentWeight, kgUnitSupportDouble)
        val startWeight = NumberUtils.weightToFloat(weightUnit, targetBean.startWeight, kgUnitSupportDouble)
        val targetWeight = NumberUtils.weightToFloat(weightUnit, targetBean.planEndWeight, kgUnitSupportDouble)

        weightDiff = newWeight - startWeight

        val subWeight = Math.abs(startWeight - targetWeight)

        // Inclusive day count of the whole plan; it is passed to the chart as its span.
        val planDays = DateUtils2.daysBetween(Date(targetBean.planStartDate * 1000L), Date(targetBean.planEndDate * 1000L)) + 1

        // A value of 0 means the plan is still in its first week, which hides the weekly text
        // below.
        val weekCount = WeekHelper.getCurrentWeekIndex(targetBean)
        val dayAvgWeek = NumberUtils.roundHalfUp(targetBean.dailySubWeight * 7, 3)
        val dayAvgWeekFloat = NumberUtils.weightToFloat(weightUnit, dayAvgWeek, kgUnitSupportDouble)
        val targetDataList: MutableList<ReportBarBean> = ArrayList()

        // Adjustment records come first; the plan's end point is appended last, so the target line
        // always ends at planEndDate and planEndWeight.
        for (bean in targetBean.getAjustRecord()) {
            val reportBarBean = ReportBarBean()
            reportBarBean.setDate(Date(bean.getStartDate() * 1000L))
            reportBarBean.setValuesF(bean.getStartWeight())
            targetDataList.add(reportBarBean)
        }

        val finalSingleBean = ReportBarBean()
        finalSingleBean.setDate(Date(targetBean.getPlanEndDate() * 1000L))
        finalSingleBean.setValuesF(targetBean.getPlanEndWeight())
        targetDataList.add(finalSingleBean)

        val realChartWeights: MutableList<ReportBarBean> = ArrayList()
        // The real line always starts at the plan start, even when there are no recorded weights.
        val startRealWeight = ReportBarBean()
        startRealWeight.setDate(Date(targetBean.planStartDate * 1000L))
        startRealWeight.setValuesF(targetBean.startWeight)
        realChartWeights.add(startRealWeight)

        if (weightCharts != null) {
            for (weightChart in weightCharts!!) {
                // Each record's date number is parsed to a Date for positioning and also formatted
                // as the point's label.
                val dateNum = DateUtils2.parse2(weightChart.getDateNum().toString(), EnumDateFormatter.DATE_NUM)
                val dateStr = DateUtils2.formatWithPattern(dateNum, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter())
                val realBarBean = ReportBarBean(dateStr, weightChart.getWeight())
                realBarBean.setDate(dateNum)
                realChartWeights.add(realBarBean)
            }
        }

        // Inclusive days since plan start: on the start day this is 1, so the rate divides the
        // whole change by one day.
        val diffDays = DateUtils2.daysBetween(targetBean.planStartDate,DateUtils2.todaySeconds()) + 1
        val daysWeekWeight = weightDiff / diffDays
        FileLogger.debug("jdoe", " daysWeekWeight = $daysWeekWeight days = $diffDays")
        // Example: a change of -1.4 over 14 days gives -0.1 per day and -0.7 per week. A down
        // target shows "0.7"; a gain of 0.7 shows "-0.7".
        val subWeek = daysWeekWeight * 7
        val subWeekStr = NumberUtils.formatWeightDisplay(weightUnit, abs(subWeek), kgUnitSupportDouble)
        // a weekly change against the target direction is shown as negative
        val totalWeekDiff = (if (isTargetDown(targetBean) && subWeek <= 0) "" else if (!isTargetDown(targetBean) && subWeek >= 0) "" else "-") + subWeekStr

        binding.chartView.setNeedDrawDotted(false)
        val weekSubText = ResourceUtils.getFormattedString(
            R.string.weight_target_chart_sub_text,
            if (isTargetDown(targetBean)) ResourceUtils.getString(R.string.weight_target_chart_sub_down)
            else ResourceUtils.getString(R.string.weight_target_chart_sub_up),
            totalWeekDiff,
            unit
        )
        // Only from the second week on (index not 0) is the weekly-average text shown.
        if (weekCount != 0) {
            binding.chartView.setSubWeekWeightText(weekSubText)
        } else {
            binding.chartView.setSubWeekWeightText(null)
        }
        binding.chartView.setData(targetDataList, realChartWeights, targetBean.totalWeek, planDays)
    }

    /**
     * Exactly one of the two charts is visible: the keep chart for type 2, and the plan chart
     * otherwise.
     */
    fun showChartForType(targetBean: NewTargetBean?) {
        targetBean ?: return

        binding.chartKeepView.isVisible = targetBean.targetType == 2
        binding.chartView.isVisible = targetBean.targetType != 2
        if (targetBean.targetType == 2) {
            showKeepChart(targetBean)
            return
        }

        showChartPlan(targetBean)
    }

    /**
     * Unlike loadPlanData, this queries from plan start up to today, not plan end. It uses a local
     * list that shadows the field.
     */
    private fun showKeepChart(targetBean: NewTargetBean?) {
        targetBean ?: return
        val startDateNum = DateUtils2.formatAsInt(Date(targetBean.planStartDate * 1000L), EnumDateFormatter.DATE_NUM)
        val endDateNum = DateUtils2.formatAsInt(Date(), EnumDateFormatter.DATE_NUM)
        val weightCharts = WeightChartDBManager(
            context, 11,
            UserInfoUtil.getInstance().getStoredUId(), startDateNum, endDateNum
        ).query(WeightChart::class.java)
        weightCharts?.let {
            Collections.sort(it)
        }
        FileLogger.debug("jdoe", "newTarget showPlanData charts = $weightCharts")
        val realChartWeights: MutableList<ReportBarBean> = ArrayList<ReportBarBean>()
        val startRealWeight: ReportBarBean = ReportBarBean()
        startRealWeight.setDate(Date(targetBean.planStartDate * 1000L))
        startRealWeight.setValuesF(targetBean.startWeight)
        realChartWeights.add(startRealWeight)
        if (weightCharts != null && weightCharts.size > 0) {
            for (i in weightCharts.indices) {
                val weight = weightCharts[i]
                val dateNum = DateUtils2.parse2(
                    weight.getDateNum().toString(),
                    EnumDateFormatter.DATE_NUM
                )
                val dateStr = DateUtils2.formatWithPattern(
                    dateNum,
                    EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()
                )
                val realBarBean =
                    ReportBarBean(dateStr, weightCharts.get(i).getWeight())
                realBarBean.setDate(dateNum)
                realChartWeights.add(realBarBean)
            }
        }
        // The inclusive days elapsed so far set the keep chart's span, drawn against the minWeight
        // to maxWeight band.
        val diffDays = DateUtils2.daysBetween(Date(targetBean.planStartDate * 1000L), Date()) + 1

        binding.chartKeepView.setPlanData(realChartWeights, targetBean.minWeight, targetBean.maxWeight, diffDays)
    }

    /**
     * A max of 0 or less falls back to 100 for both the bar and the guideline. Example: progress
     * 15 with max 30 moves the guideline to 0.5 of the width.
     */
    fun setProgress(progress: Int, max: Int) {
        binding.progressVelroNo.max = if (max <= 0) 100 else max
        binding.progressVelroNo.progress = progress
        val guide = binding.guideLine.layoutParams as ConstraintLayout.LayoutParams
        // 百分比
        guide.guidePercent = progress * 1f / if (max <= 0) 100 else max
        // Reassigning the params is what makes the guideline relayout at its new percent.
        binding.guideLine.layoutParams = guide
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

}
