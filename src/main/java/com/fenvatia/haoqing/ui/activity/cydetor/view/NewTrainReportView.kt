/*
 * Builds a shareable training-plan report as a ConstraintLayout from the data passed to its
 * constructor. The init block runs initViews, which sets fonts and unit labels and fixes the burn
 * bar list in place. It then binds the user, the report, the burn bars and the weight, fat and
 * muscle curves, in that order. bindTrainReport must run before the three curve binders because it
 * fills startDateText and endDateText, which they pass to their curve views. bindBurnBars sums the
 * burn values into burnTotal and splits that total into change units, which updateChangeUnit shows
 * as a single icon-and-count row.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view

import cydetor.reportbar.BurnBarAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.cydetor.databinding.LayoutShareTrainReportViewBinding
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean
import com.fenvatia.haoqing.ui.activity.cydetor.home.ProgressTextFormatter
import com.fenvatia.haoqing.ui.activity.cydetor.report.EnumTrainDesign
import com.fenvatia.haoqing.ui.activity.cydetor.report.TrainBurnUnitSplitter
import com.fenvatia.haoqing.ui.activity.cydetor.report.TrainChangeUnitBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import app.loader.Loader
import time.format.TimeFormatter
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.NumberUtils
import app.util7.FontCache
import app.util7.UserInfoUtil
import java.util.Date
import kotlin.math.abs
import kotlin.math.max

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class NewTrainReportView(
    context: Context,
    var trainBean: TrainReportBean?,
    var burnBarBeans: List<ReportBarBean>?,
    var weightBarBeans: List<ReportBarBean>?,
    var fatBarBeans: List<ReportBarBean>?,
    var muscleBarBeans: List<ReportBarBean>?
) : ConstraintLayout(context), Loader {

    private val binding: LayoutShareTrainReportViewBinding =
        LayoutShareTrainReportViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read once. Together with unit it decides how formatWeightDisplay renders every weight, fat
     * and muscle change.
     */
    private val kgUnitSupportDouble by lazy { UserInfoUtil.getInstance().hasTwoDecimalPrecision() }
    private val unit: EnumWeightUnit by lazy { UserInfoUtil.getInstance().getWeightUnit() }

    /**
     * Built with 0. bindBurnBars sets its maxValue before handing it the bars.
     */
    private val burnBarAdapter by lazy { BurnBarAdapter(0) }

    private var startDateText: String? = null
    private var endDateText: String? = null
    private var currentTrainReport: TrainReportBean? = null

    private var weightChartBars: List<ReportBarBean>? = null

    private var changeUnits: List<TrainChangeUnitBean>? = null

    /**
     * updateChangeUnit takes this modulo the list size, so any non-negative value picks an element
     * within range.
     */
    private var changeIndex = 0

    /**
     * Sum of every burn bar's values, set by bindBurnBars and then split by TrainBurnUnitSplitter.
     */
    private var burnTotal: Int = 0

    /**
     * Both Loader hooks do nothing; all binding happens from the init block.
     */
    override fun load() {
    }

    override fun initData() {

    }

    /**
     * Every property is declared above this block, so their initializers run before initViews.
     * Values set during binding are not reset afterwards.
     */
    init {
        initViews()
    }

    fun initViews() {
        val boldMonoFont = FontCache.getBoldTypeface(AppContextHolder.getAppContext())
        val regularFont = FontCache.getRegularTypeface(AppContextHolder.getAppContext())
        binding.tvCourseTrainCountDay.typeface = boldMonoFont
        binding.tvCourseBurn.typeface = boldMonoFont
        binding.tvCourseDuration.typeface = boldMonoFont
        binding.tvPlanProgressValue.typeface = regularFont
        binding.tvBurn.typeface = regularFont
        binding.tvWeight.typeface = regularFont
        binding.tvMuscle.typeface = regularFont
        binding.tvFat.typeface = regularFont
        binding.tvWeightUnit.text = UserInfoUtil.getInstance().getWeightUnitName()
        binding.tvMuscleUnit.text = UserInfoUtil.getInstance().getWeightUnitName()
        binding.tvFatUnit.text = UserInfoUtil.getInstance().getWeightUnitName()
        // The change-unit label starts hidden and nothing in this view shows it again.
        binding.tvChangUnit.isVisible = false

        // The adapter and layout manager are attached before bindBurnBars fills the adapter.
        initBurnBar()

        bindUserInfo()
        bindTrainReport(trainBean)
        bindBurnBars(burnBarBeans)
        bindWeightBars(weightBarBeans)
        bindFatBars(fatBarBeans)
        bindMuscleBars(muscleBarBeans)
    }

    private fun initBurnBar() {
        binding.rvBurnBar.apply {
            // Horizontal scrolling is disabled because bindBurnBars spaces the bars so they fit
            // the screen width.
            layoutManager = object : LinearLayoutManager(this@NewTrainReportView.context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            adapter = burnBarAdapter
        }
    }

    private fun bindUserInfo() {
        val user = UserInfoUtil.getInstance().getCurrentUser()
        binding.shareUserNickname.setText(user.realName)
        binding.shareUserImg.loadImage(
            user.avatarUrl,
            if (user.sex.toInt() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        )
    }


    fun bindBurnBars(barBeans: List<ReportBarBean>?) {
        // The bar with the largest values sets the scale. A null or empty list gives 0, which
        // keeps the burn group invisible (still taking space) and shows the empty label.
        val maxValue = barBeans?.maxByOrNull { it.values }?.values ?: 0
        binding.groupBurn.visibility = if (maxValue > 0) View.VISIBLE else View.INVISIBLE
        binding.tvBurnEmpty.isVisible = maxValue <= 0

        // Returns only after the visibility above is set, so the empty state still shows for a
        // null or empty list.
        if (barBeans.isNullOrEmpty()) {
            return
        }
        // Spacing works in pixels. On a 1080px-wide screen at 3x density, 1080 − 4·48 − 2·12 =
        // 864. Seven bars of 18px leave 738, so each of the 6 gaps gets 738 / 6 = 123px, with
        // integer division dropping any remainder.
        val count = barBeans.size
        // Width left after paddings and bars, shared between the gaps
        var barMarginTotal =
            DensityUtils.getScreenWidth(AppContextHolder.getAppContext()) - DensityUtils.dpToPx(AppContextHolder.getAppContext(), 16f) * 4 - DensityUtils.dpToPx(
                AppContextHolder.getAppContext(),
                4f
            ) * 2
        barMarginTotal -= count * DensityUtils.dpToPx(AppContextHolder.getAppContext(), 6f)
        // max(count − 1, 1) keeps a single bar from dividing by zero.
        val marginSpace = barMarginTotal / max(count - 1, 1)

        binding.rvBurnBar.addItemDecoration(BarSpacingDecoration(marginSpace))

        burnBarAdapter.maxValue = maxValue
        binding.tvBurnLimitValue.text = "${maxValue}千卡"
        burnBarAdapter.setList(barBeans)
        // The first and last bars' showTime become the axis date labels; getOrNull tolerates
        // missing entries.
        binding.tvBurnStartDate.text = barBeans.getOrNull(0)?.showTime
        binding.tvBurnEndDate.text = barBeans.getOrNull(count - 1)?.showTime

        // Plain Int sum, for example 120 + 0 + 300 = 420. It feeds both the total label and the
        // unit split.
        var total = 0
        for (bar in barBeans) {
            total += bar.values
        }
        burnTotal = total
        binding.tvBurn.text = "$total"

        changeUnits = TrainBurnUnitSplitter.splitIntoUnits(burnTotal)
        updateChangeUnit()
    }

    private fun updateChangeUnit() {
        // The change layout is hidden when the split gives null or an empty list.
        binding.layoutChange.isVisible = changeUnits?.isNotEmpty() == true
        changeUnits?.takeIf { it.isNotEmpty() }?.let {
            val info = it.get(changeIndex % it.size)
            binding.ivFoodLogo.setBackgroundResource(info.changUnit.imgId)
            binding.tvFoodNum.text = " × ${info.num}${info.changUnit.unit}"
        }
    }

    /**
     * Adds left spacing in front of every bar except the first, so n bars get n − 1 gaps of the
     * given width.
     */
    class BarSpacingDecoration(private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(spacing, 0, 0, 0)
            }
        }
    }

    /**
     * A null report returns at once and leaves startDateText and endDateText null for the curve
     * binders.
     */
    fun bindTrainReport(trainReport: TrainReportBean?) {
        if (trainReport == null) {
            return
        }
        currentTrainReport = trainReport
        // startDate and endDate are in seconds; multiplying by 1000L makes milliseconds in Long
        // arithmetic.
        startDateText =
            DateUtils2.format2(Date(trainReport.startDate * 1000L), EnumDateFormatter.DATE_DOT_MONTH)
        endDateText =
            DateUtils2.format2(Date(trainReport.endDate * 1000L), EnumDateFormatter.DATE_DOT_MONTH)
        binding.shareTime.text =
            DateUtils2.formatWithPattern(Date(trainReport.endDate * 1000L), EnumDateFormatter.DATE_DOT_YEAR.formatter)
        // The muscle section is hidden only when the goal maps to TrainTarget.REDUCE_FAT.
        binding.layoutTrainMuscle.isVisible =
            TrainTarget.getTrainTarget(trainReport.goal) != TrainTarget.REDUCE_FAT

        // The completion label appears only when coursePer is exactly 100; any other value shows
        // the ended label.
        binding.tvTrainReportStatus.setText(if (trainReport.coursePer == 100) "已完成" else "计划已结束")
        binding.tvTrainName.text = trainReport.name

        binding.tvTrainPlanDuration.text = trainReport.dateRange
        binding.ivSummaryReportRank.setBackgroundResource(
            EnumTrainDesign.getInstance(trainReport.rank).imgId
        )
        binding.tvCourseTrainCountDay.text = trainReport.dayCount.toString()
        binding.tvCourseBurn.text =
            NumberUtils.roundIntToInt(trainReport.fatBurningCount).toString()
        binding.tvCourseDuration.text = TimeFormatter.IMPL.formatMinutes(
            trainReport.trainTimeCount
        )
        // The versionCode threshold of 3 chooses between percentage progress and finished-days
        // progress, and also whether the day unit label appears.
        binding.tvProgressDayUnit.isVisible = trainReport.versionCode >= 3

        var progress = 0L
        if (trainReport.versionCode < 3) {
            binding.tvPlanProgress.text = " ${trainReport.coursePer}%"
            progress = trainReport.coursePer.toLong()
        } else {
            binding.tvPlanProgress.text = " ${trainReport.finishDayCount}/${trainReport.trainDay}"
            // A trainDay of 0 or less becomes 1 to avoid dividing by zero.
            val dayCount = if (trainReport.trainDay > 0) trainReport.trainDay else 1
            // Example: 5 finished days out of 20 gives 0.25, rounded to two places, times 100,
            // which is 25.
            progress = (NumberUtils.roundHalfUp(
                trainReport.finishDayCount * (1.0f / (dayCount * 1.0f)), 2
            ) * 100).toLong()
        }
        ProgressTextFormatter.setPercentTextWithSize(
            AppContextHolder.getAppContext(),
            progress.toString(),
            binding.tvPlanProgressValue,
            10f
        )
        // The bar's maximum is 100, so progress is read as a percentage.
        binding.planProgress
            .setMaxValue(100L)
            .setProgressValue(progress)
            .invalidate()
    }

    /**
     * A null list changes nothing; an empty list is still passed to the curve view.
     */
    fun bindWeightBars(barBeans: List<ReportBarBean>?) {
        if (barBeans == null) {
            return
        }
        weightChartBars = barBeans
        // The curve gets the full series, the subset with positive values and the date labels from
        // bindTrainReport.
        binding.curveViewWeight.setData(barBeans, barBeans.filter { it.valuesF > 0f }, startDateText, endDateText)

        // A change needs at least two positive readings. The change is the last positive value
        // minus the first, so 70.5 then 68.0 gives −2.5: the down arrow shows and 2.5 is
        // displayed.
        if (barBeans.filter { it.valuesF > 0f }.size > 1) {
            binding.ivWeightChange.isVisible = true
            val lastData = barBeans.findLast { it.valuesF > 0f }?.valuesF ?: 0f
            val firstData = barBeans.find { it.valuesF > 0f }?.valuesF ?: 0f
            val sumValue = lastData - firstData
            // A change of exactly zero also shows the down arrow.
            if (sumValue > 0) {
                binding.ivWeightChange.setImageResource(com.fenvatia.haoqing.cydetor.R.drawable.ic_sport_plan_report_up)
            } else {
                binding.ivWeightChange.setImageResource(com.fenvatia.haoqing.cydetor.R.drawable.ic_sport_plan_report_down)
            }
            binding.tvWeight.text =
                NumberUtils.formatWeightDisplay(unit, abs(sumValue), kgUnitSupportDouble)
        } else {
            binding.tvWeight.text = NumberUtils.formatWeightDisplay(unit, 0f, kgUnitSupportDouble)
            binding.ivWeightChange.isVisible = false
        }
    }

    /**
     * Follows the same rule as bindWeightBars, using the same weight unit and precision, but the
     * bars are not stored in a field.
     */
    fun bindFatBars(barBeans: List<ReportBarBean>?) {
        if (barBeans == null) {
            return
        }
        binding.curveViewFat.setData(barBeans, barBeans.filter { it.valuesF > 0f }, startDateText, endDateText)
        if (barBeans.filter { it.valuesF > 0f }.size > 1) {
            binding.ivFatChange.isVisible = true
            val lastData = barBeans.findLast { it.valuesF > 0f }?.valuesF ?: 0f
            val firstData = barBeans.find { it.valuesF > 0f }?.valuesF ?: 0f
            val sumValue = lastData - firstData
            if (sumValue > 0) {
                binding.ivFatChange.setImageResource(com.fenvatia.haoqing.cydetor.R.drawable.ic_sport_plan_report_up)
            } else {
                binding.ivFatChange.setImageResource(com.fenvatia.haoqing.cydetor.R.drawable.ic_sport_plan_report_down)
            }
            binding.tvFat.text = NumberUtils.formatWeightDisplay(unit, abs(sumValue), kgUnitSupportDouble)
        } else {
            binding.tvFat.text = NumberUtils.formatWeightDisplay(unit, 0f, kgUnitSupportDouble)
            binding.ivFatChange.isVisible = false
        }
    }

    /**
     * Follows the same rule again. Its section may already be hidden by bindTrainReport when the
     * goal is fat reduction.
     */
    fun bindMuscleBars(barBeans: List<ReportBarBean>?) {
        if (barBeans == null) {
            return
        }
        binding.curveViewMuscle.setData(barBeans, barBeans.filter { it.valuesF > 0f }, startDateText, endDateText)

        if (barBeans.filter { it.valuesF > 0f }.size > 1) {
            binding.ivMuscleChange.isVisible = true
            val lastData = barBeans.findLast { it.valuesF > 0f }?.valuesF ?: 0f
            val firstData = barBeans.find { it.valuesF > 0f }?.valuesF ?: 0f
            val sumValue = lastData - firstData
            if (sumValue > 0) {
                binding.ivMuscleChange.setImageResource(com.fenvatia.haoqing.cydetor.R.drawable.ic_sport_plan_report_up)
            } else {
                binding.ivMuscleChange.setImageResource(com.fenvatia.haoqing.cydetor.R.drawable.ic_sport_plan_report_down)
            }
            binding.tvMuscle.text =
                NumberUtils.formatWeightDisplay(unit, abs(sumValue), kgUnitSupportDouble)
        } else {
            binding.tvMuscle.text = NumberUtils.formatWeightDisplay(unit, 0f, kgUnitSupportDouble)
            binding.ivMuscleChange.isVisible = false
        }
    }
}
