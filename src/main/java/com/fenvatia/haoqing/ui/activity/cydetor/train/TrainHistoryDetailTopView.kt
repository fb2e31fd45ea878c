/*
 * A header view that inflates the plan summary layout into itself, keeps references to its text,
 * progress and image children, and fills them from a TrainDetailBean. initViews runs from the
 * constructor, so every lookup is done once before bindTrainDetail can be called. Each write is
 * null-safe, so an id missing from the layout only leaves that field null. bindTrainDetail chooses
 * between two layouts by the bean's versionCode. Below 3 it shows the course counts, the daily
 * averages and a ready-made percent. From 3 up it hides those and works out progress from finished
 * days over planned days.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import app.util7.FontCache
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.home.ProgressTextFormatter
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.ProgressView

import time.format.TimeFormatter

import app.date.DensityUtils
import app.date.NumberUtils

/**
 * There is no single-argument constructor, so the view is built from XML or with explicit
 * attributes.
 */
class TrainHistoryDetailTopView : FrameLayout {

    var tvPlanName: TextView? = null
    var tvPlanDuration: TextView? = null

    var tvCountDay: TextView? = null
    var tvCountDayUnit: TextView? = null
    var tvCountDayTitle: TextView? = null

    var tvCountBurn: TextView? = null
    var tvCountBurnUnit: TextView? = null
    var tvCountBurnTitle: TextView? = null

    var tvCountDuration: TextView? = null
    var tvCountDurationUnit: TextView? = null
    var tvCountDurationTitle: TextView? = null

    var tvCompleteCourse: TextView? = null
    var tvCompleteCourseUnit: TextView? = null
    var tvCompleteCourseTitle: TextView? = null

    var tvTrainAverageBurn: TextView? = null
    var tvTrainAverageBurnUnit: TextView? = null
    var tvTrainAverageBurnTitle: TextView? = null

    var tvTrainAverageDuration: TextView? = null
    var tvTrainAverageDurationUnit: TextView? = null
    var tvTrainAverageDurationTitle: TextView? = null

    /**
     * Holds the widgets used only by the old layout, so they can be shown or hidden together by
     * versionCode.
     */
    var groupOldPlanExtra: Group? = null
    var tvPlanProgressDesc: TextView? = null
    /**
     * Its setters are chained and finished with initPaint in bindTrainDetail.
     */
    var planProgressView: ProgressView? = null
    var tvPlanProgressValue: TextView? = null
    var tvPlanProgressUnit: TextView? = null
    private var topBgImage: ImageDraweeView? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Children are inflated here, so they exist before any caller can bind data.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs, defStyleAttr)
    }

    /**
     * Null entries are skipped, so widgets missing from the layout don't fail here.
     */
    private fun setTypeFaceBold(vararg views: TextView?) {
        views.forEach {
            it?.typeface = FontCache.getBoldTypeface(context)
        }
    }

    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as root attaches the layout as children of this FrameLayout. The returned
        // view is therefore this view, and the lookups below search its new children.
        val contentView = LayoutInflater.from(context).inflate(R.layout.train_detail_everyday_header_content, this)
        tvPlanName = contentView.findViewById(R.id.tv_plan_name)
        tvPlanDuration = contentView.findViewById(R.id.tv_plan_duration)

        tvCountDay = contentView.findViewById(R.id.tv_train_count_day)
        tvCountDayUnit = contentView.findViewById(R.id.tv_train_count_day_unit)
        tvCountDayTitle = contentView.findViewById(R.id.tv_train_count_day_title)

        tvCountBurn = contentView.findViewById(R.id.tv_train_count_burn)
        tvCountBurnUnit = contentView.findViewById(R.id.tv_train_count_burn_unit)
        tvCountBurnTitle = contentView.findViewById(R.id.tv_train_count_burn_title)

        tvCountDuration = contentView.findViewById(R.id.tv_train_count_duration)
        tvCountDurationUnit = contentView.findViewById(R.id.tv_train_count_duration_unit)
        tvCountDurationTitle = contentView.findViewById(R.id.tv_train_count_duration_title)

        tvCompleteCourse = contentView.findViewById(R.id.tv_train_count_complete_course)
        tvCompleteCourseUnit = contentView.findViewById(R.id.tv_train_count_complete_course_unit)
        tvCompleteCourseTitle = contentView.findViewById(R.id.tv_train_count_complete_course_title)

        tvTrainAverageBurn = contentView.findViewById(R.id.tv_train_count_average_burn)
        tvTrainAverageBurnUnit = contentView.findViewById(R.id.tv_train_count_average_burn_unit)
        tvTrainAverageBurnTitle = contentView.findViewById(R.id.tv_train_count_average_burn_title)

        tvTrainAverageDuration = contentView.findViewById(R.id.tv_train_count_average_duration)
        tvTrainAverageDurationUnit = contentView.findViewById(R.id.tv_train_count_average_duration_unit)
        tvTrainAverageDurationTitle = contentView.findViewById(R.id.tv_train_count_average_duration_title)

        groupOldPlanExtra = contentView.findViewById(R.id.group_old_extra)
        tvPlanProgressDesc = contentView.findViewById(R.id.tv_plan_progress)
        planProgressView = contentView.findViewById(R.id.plan_progress)
        tvPlanProgressValue = contentView.findViewById(R.id.tv_plan_progress_value)
        tvPlanProgressUnit = contentView.findViewById(R.id.tv_progress_day_unit)
        topBgImage = contentView.findViewById(R.id.iv_train_detail_top_bg)

        // 设置部分字体
        setTypeFaceBold(tvCountDay, tvCountBurn, tvCountDuration, tvCompleteCourse, tvTrainAverageBurn, tvTrainAverageDuration)
        // The progress value keeps the regular font, while the six count numbers are bold.
        tvPlanProgressValue?.typeface = FontCache.getRegularTypeface(context)
    }

    /**
     * A null bean leaves every widget exactly as it was.
     */
    fun bindTrainDetail(bean: TrainDetailBean?) {
        bean?.let { it ->
            it.run {
                tvPlanName?.text = name
                tvPlanDuration?.text = dateRange
                // The image is requested at 360dp converted to pixels.
                topBgImage?.loadImageResized(imgUrl, DensityUtils.dpToPx(context, 360f))

                // 兼容旧版本
                groupOldPlanExtra?.visibility = if (versionCode < 3) View.VISIBLE else View.GONE
                // This is the reverse of the old group: the unit shows only from versionCode 3 up.
                // For example, versionCode 2 shows the group and hides this unit.
                tvPlanProgressUnit?.visibility = if (versionCode >= 3) View.VISIBLE else View.GONE
                // Titles and units are rewritten on every bind because the same view can show
                // either version. The newer branch sets only the three counts it still shows.
                if (versionCode < 3) {
                    tvCountDayTitle?.text = "累计运动"
                    tvCountDayUnit?.text = "天"
                    tvCountBurnTitle?.text = "累计燃脂"
                    tvCountBurnUnit?.text = "千卡"
                    tvCountDurationTitle?.text = "累计运动"
                    tvCountDurationUnit?.text = "分钟"
                    tvCompleteCourseTitle?.text = "完成课程"
                    tvCompleteCourseUnit?.text = "个"
                    tvTrainAverageBurnTitle?.text = "平均每天"
                    tvTrainAverageBurnUnit?.text = "千卡"
                    tvTrainAverageDurationTitle?.text = "平均每天"
                    tvTrainAverageDurationUnit?.text = "分钟"
                } else {
                    tvCountDayTitle?.text = "累计训练"
                    tvCountDayUnit?.text = "天"
                    tvCountBurnTitle?.text = "运动消耗"
                    tvCountBurnUnit?.text = "千卡"
                    tvCountDurationTitle?.text = "运动时长"
                    tvCountDurationUnit?.text = "分钟"
                }

                // Without trainData, the labels above are still set but every number keeps its
                // previous text.
                trainData?.let { trainData ->
                    if (versionCode < 3) {
                        tvCountDay?.text = "${trainData.trainCount}"
                        // Burn totals are rounded to a whole number before they are shown.
                        tvCountBurn?.text = NumberUtils.roundIntToInt(trainData.fatBurningCount).toString()
                        tvCountDuration?.text = TimeFormatter.formatMinutes(trainData.trainTimeCount)
                        tvCompleteCourse?.text = "${trainData.courseCount}"

                        tvTrainAverageBurn?.text = NumberUtils.roundIntToInt(trainData.fatBurningAvg).toString()
                        tvTrainAverageDuration?.text = TimeFormatter.formatMinutes(trainData.trainTimeAvg)

                        // Old plans carry the completion percent ready-made. It drives both the
                        // text and the bar, against a maximum of 100.
                        tvPlanProgressDesc?.text = "${trainData.courseFinPer}%"
                        planProgressView?.setMaxValue(100)
                            ?.setProgressValue(trainData.courseFinPer.toLong())
                            ?.initPaint()
                        // The percent text uses the raw courseFinPer, the same value as the bar.
                        ProgressTextFormatter.setPercentTextWithSize(context, "${trainData.courseFinPer}", tvPlanProgressValue, 10f)
                    } else {
                        tvCountDay?.text = "${trainData.trainCount}"
                        tvCountBurn?.text = NumberUtils.roundIntToInt(trainData.fatBurningCount).toString()
                        tvCountDuration?.text = TimeFormatter.formatMinutes(trainData.trainTimeCount)

                        // Shows finished days against planned days, for example 6/20.
                        tvPlanProgressDesc?.text = "${trainData.finishDayCount}/${trainDay}"
                        // 计算占比
                        val totalTimes = if (trainDay <= 0) 1 else trainDay
                        // Worked example: 6 finished days out of 20 gives 6 × (1/20) = 0.30 after
                        // rounding to two decimals, so progressValue is 30. A trainDay of zero or
                        // below divides by 1 instead of by zero.
                        val per = NumberUtils.roundHalfUp((trainData.finishDayCount * (1f / (totalTimes * 1f))), 2)
                        val progressValue = (per * 100).toLong()
                        planProgressView?.setMaxValue(100)
                            ?.setProgressValue(progressValue)
                            ?.initPaint()
                        // The text uses the same whole percent as the bar, so the two always
                        // agree.
                        ProgressTextFormatter.setPercentTextWithSize(context, "$progressValue", tvPlanProgressValue, 10f)
                    }
                }
            }

        }
    }
}
