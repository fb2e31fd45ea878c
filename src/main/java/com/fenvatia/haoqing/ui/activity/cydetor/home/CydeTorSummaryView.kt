/*
 * Shows a summary of a custom training plan: medal, count, burn, duration, progress, status, date
 * range and name. The numeric views get a bold typeface when the view is constructed.
 * bindLastState fills everything from a TrainLastStateBean. The progress is either a stored
 * percentage or a finished-days ratio, depending on the bean's versionCode. The host sets one
 * shared click listener for the three action texts and can narrow the content width with
 * updateSummaryWidth.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.NumberUtils
import app.locator.SportTextUtils
import app.util7.FontCache
import app.util7.ResourceUtils
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.ViewCydeTorSummaryInfoBinding
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean
import com.fenvatia.haoqing.ui.activity.cydetor.report.EnumTrainDesign
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Date
import kotlin.math.roundToInt

/**
 * 课表信息区域
 */
class CydeTorSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding: ViewCydeTorSummaryInfoBinding =
        ViewCydeTorSummaryInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        initTypeface()
    }

    /**
     * One listener serves all three action views, so it must tell them apart, for example by view
     * id; passing null clears all three.
     */
    fun setClickListeners(listener: View.OnClickListener?) {
        binding.tvTrainDetailReport.setOnClickListener(listener)
        binding.tvTrainHistory.setOnClickListener(listener)
        binding.tvCustomNewPlan.setOnClickListener(listener)
    }

    /**
     * 初始化数字字体
     */
    fun initTypeface() {
        // Applies the cached bold typeface to the four numeric text views; it runs from init, so
        // calling it again only reapplies the same font.
        val boldTypeface = FontCache.getBoldTypeface(context)
        binding.tvTrainCourseCount.typeface = boldTypeface
        binding.tvTrainBurn.typeface = boldTypeface
        binding.tvTrainDuration.typeface = boldTypeface
        binding.tvPlanProgressValue.typeface = boldTypeface
    }

    /**
     * 绑定数据
     *
     * @param lastStateBean
     */
    fun bindLastState(lastStateBean: TrainLastStateBean) {
        // When userTrainData is null, only the date range and plan name below are updated and the
        // stat views keep their previous text.
        val trainData = lastStateBean.userTrainData
        // 绑定勋章
        if (trainData != null) {
            binding.ivSummaryReportRank.setBackgroundResource(
                EnumTrainDesign.getInstance(
                    trainData.rank
                ).imgId
            )
            // 绑定训练次数
            binding.tvTrainCourseCount.text = trainData.trainCount.toString()
            // 绑定消耗
            binding.tvTrainBurn.text = trainData.fatBurningCount.toString()
            // 绑定时长
            binding.tvTrainDuration.text = SportTextUtils.formatMinutes(trainData.trainTimeCount)
            // 绑定进度
            val progress = if (lastStateBean.versionCode < 3) { // 计划进度版本
                // Below versionCode 3, the progress is the stored courseFinPer percentage, shown
                // directly and with the day unit hidden.
                binding.tvPlanProgress.text = trainData.courseFinPer.toString() + "%"
                binding.tvProgressDayUnit.visibility = View.GONE
                trainData.courseFinPer.toLong()
            } else { // 天数进度版本
                // From versionCode 3, progress is finished days over trainDay; a null or
                // non-positive trainDay counts as 1 and a null finishDayCount as 0. For example, 3
                // of 7 gives 3 × (1/7) ≈ 0.4286, rounded half up to 0.43, then times 100 and
                // truncated toLong.
                binding.tvPlanProgress.text =
                    "${trainData.finishDayCount.toString()}/${lastStateBean.trainDay}"
                binding.tvProgressDayUnit.visibility = View.VISIBLE
                (NumberUtils.roundHalfUp(
                    (
                        (trainData.finishDayCount ?: 0) *
                            (1.0f / (1.0f * (if ((lastStateBean.trainDay ?: 1) > 0)lastStateBean.trainDay ?: 1 else 1)))
                        )
                        ,
                    2
                ) * 100).toLong()
            }
            // The same progress number is also rendered as percent text in tvPlanProgressValue
            // with a size argument of 10.
            ProgressTextFormatter.setPercentTextWithSize(
                context,
                progress.toString(),
                binding.tvPlanProgressValue,
                10.0f
            )

            // The bar's maximum is fixed at 100, so progress is expected as a 0–100 percentage;
            // initPaint follows the value setters.
            binding.planProgress.setMaxValue(100).setProgressValue(progress).initPaint()

            // The status text depends on whether finishDayCount equals trainDay; with Kotlin's
            // nullable ==, two nulls also count as equal.
            binding.tvTrainStatus.text = if (trainData.finishDayCount == lastStateBean.trainDay) {
                ResourceUtils.getString(R.string.sport_plan_progress_title)
            } else {
                ResourceUtils.getString(R.string.sport_plan_end_title)
            }
        }
        // startDate and endDate are epoch seconds, multiplied by 1000 for Date's milliseconds and
        // formatted in the dotted-year pattern.
        binding.tvPlanDuration.text =
            DateUtils2.formatWithPattern(
                Date(lastStateBean.startDate * 1000L), EnumDateFormatter.DATE_DOT_YEAR.formatter
            ) + " - " + DateUtils2.formatWithPattern(
                Date(lastStateBean.endDate * 1000L), EnumDateFormatter.DATE_DOT_YEAR.formatter
            )
        binding.tvSummaryTrainPlanName.text = lastStateBean.name
    }

    /**
     * 设置训练信息宽度
     */
    fun updateSummaryWidth(isSimple:Boolean) {
        val params = binding.summaryContentView.layoutParams
        // In simple mode the width is 60% of the screen, so 1080 px gives 648. Otherwise the width
        // is 0, which under a ConstraintLayout parent means match constraints.
        params.width = if (isSimple) (DensityUtils.getScreenWidth(BaseApplication.mContext) * 0.6f).roundToInt() else 0
        binding.summaryContentView.layoutParams = params
    }
}
