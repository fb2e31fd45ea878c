/*
 * Header view for a training-plan detail screen. It inflates a fixed layout, keeps references to
 * its text, progress and image views, and fills them from a TrainDetailBean in bindData.
 * versionCode decides how it renders. Below 3, it shows an extra group with course counts, daily
 * averages and a course-completion percentage. At 3 or above, it hides that group and shows
 * finished days against the planned day count. bindData can be called again, and each call
 * rewrites the labels and values of its branch.
 */
package com.fenvatia.scale.ui.activity.cydetor.train

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.lib.util.FontUtil
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.home.TrainProgressHelper
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.SportFormatter
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.NumberUtils

/**
 * @Desc 每日训练顶部
 */
class TrainHistoryDetailTopView : FrameLayout {

    /**
     * Every view field stays null until initView fills it from the inflated layout. All later uses
     * go through ?., so a view missing from the layout is skipped without an error.
     */
    var tvPlanName: TextView? = null
    var tvPlanDuration: TextView? = null

    // 训练天数
    var tvCountDay: TextView? = null
    var tvCountDayUnit: TextView? = null
    var tvCountDayTitle: TextView? = null
    // 累计燃脂
    var tvCountBurn: TextView? = null
    var tvCountBurnUnit: TextView? = null
    var tvCountBurnTitle: TextView? = null
    // 累计运动
    var tvCountDuration: TextView? = null
    var tvCountDurationUnit: TextView? = null
    var tvCountDurationTitle: TextView? = null

    // 组 旧内容
    // 完成课程
    var tvCompleteCourse: TextView? = null
    var tvCompleteCourseUnit: TextView? = null
    var tvCompleteCourseTitle: TextView? = null
    // 平均每天燃脂
    var tvTrainAverageBurn: TextView? = null
    var tvTrainAverageBurnUnit: TextView? = null
    var tvTrainAverageBurnTitle: TextView? = null
    // 平均每天运动
    var tvTrainAverageDuration: TextView? = null
    var tvTrainAverageDurationUnit: TextView? = null
    var tvTrainAverageDurationTitle: TextView? = null

    // 组-老版本 独有内容
    var groupOldPlanExtra: Group? = null
    var tvPlanProgressDesc: TextView? = null
    var planProgressView: com.fenvatia.scale.ui.view.ProgressView? = null
    var tvPlanProgressValue: TextView? = null
    var tvPlanProgressUnit: TextView? = null

    private var imageBg: ImageDraweeView? = null

    /**
     * Only the XML-inflation constructors exist. Both lead to the three-argument one, which
     * inflates the layout at once.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this as root attaches the layout's views as children of this FrameLayout,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.train_detail_everyday_header_content, this)
        tvPlanName = findViewById(R.id.tv_plan_name)
        tvPlanDuration = findViewById(R.id.tv_plan_duration)

        tvCountDay = findViewById(R.id.tv_train_count_day)
        tvCountDayUnit = findViewById(R.id.tv_train_count_day_unit)
        tvCountDayTitle = findViewById(R.id.tv_train_count_day_title)
        tvCountBurn = findViewById(R.id.tv_train_count_burn)
        tvCountBurnUnit = findViewById(R.id.tv_train_count_burn_unit)
        tvCountBurnTitle = findViewById(R.id.tv_train_count_burn_title)
        tvCountDuration = findViewById(R.id.tv_train_count_duration)
        tvCountDurationUnit = findViewById(R.id.tv_train_count_duration_unit)
        tvCountDurationTitle = findViewById(R.id.tv_train_count_duration_title)

        tvCompleteCourse = findViewById(R.id.tv_train_count_complete_course)
        tvCompleteCourseUnit = findViewById(R.id.tv_train_count_complete_course_unit)
        tvCompleteCourseTitle = findViewById(R.id.tv_train_count_complete_course_title)
        tvTrainAverageBurn = findViewById(R.id.tv_train_count_average_burn)
        tvTrainAverageBurnUnit = findViewById(R.id.tv_train_count_average_burn_unit)
        tvTrainAverageBurnTitle = findViewById(R.id.tv_train_count_average_burn_title)
        tvTrainAverageDuration = findViewById(R.id.tv_train_count_average_duration)
        tvTrainAverageDurationUnit = findViewById(R.id.tv_train_count_average_duration_unit)
        tvTrainAverageDurationTitle = findViewById(R.id.tv_train_count_average_duration_title)

        // 组 旧内容
        groupOldPlanExtra = findViewById(R.id.group_old_extra)
        tvPlanProgressDesc = findViewById(R.id.tv_plan_progress)
        planProgressView = findViewById(R.id.plan_progress)
        tvPlanProgressValue = findViewById(R.id.tv_plan_progress_value)
        tvPlanProgressUnit = findViewById(R.id.tv_progress_day_unit)

        imageBg = findViewById(R.id.iv_train_detail_top_bg)

        // The six headline numbers get the bold face. The progress value gets the number typeface
        // instead.
        setTypeFaceBold(tvCountDay, tvCountBurn, tvCountDuration, tvCompleteCourse, tvTrainAverageBurn, tvTrainAverageDuration)

        tvPlanProgressValue?.typeface = FontUtil.getNumberTypeface(context)
    }

    private fun setTypeFaceBold(vararg targetTv: TextView?) {
        targetTv.forEach {
            it?.typeface = FontUtil.getBoldTypeface(context)
        }
    }

    /**
     * A null bean leaves every view unchanged. The labels are set before the numbers, so a bean
     * without trainData still updates the titles, units and visibility.
     */
    fun bindData(bean: TrainDetailBean?) {
        bean?.let { bean ->
            tvPlanName?.text = bean.name
            tvPlanDuration?.text = bean.dateRange

            imageBg?.setImageUrlResized(bean.imgUrl, DensityUtil2.dpToPx(360f))
            // 组-老版本 独有内容
            groupOldPlanExtra?.visibility = if (bean.versionCode >= 3) View.GONE else View.VISIBLE
            // The extra group and the progress unit toggle in opposite directions. At versionCode
            // 3 or above the group is hidden and the unit is shown, and below 3 the reverse.
            tvPlanProgressUnit?.visibility = if (bean.versionCode >= 3) View.VISIBLE else View.GONE

            // Only this branch sets the titles and units of the course-count and average rows,
            // because those rows are hidden in the other branch.
            if (bean.versionCode < 3) { // 老文案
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


            } else { // 最新文案
                // The three headline rows get new titles. The old-only rows keep whatever text
                // they had, since their group is hidden.
                tvCountDayTitle?.text = "累计训练"
                tvCountDayUnit?.text = "天"

                tvCountBurnTitle?.text = "运动消耗"
                tvCountBurnUnit?.text = "千卡"

                tvCountDurationTitle?.text = "运动时长"
                tvCountDurationUnit?.text = "分钟"
            }

            // If trainData is null, the number views keep their earlier values while the labels
            // above have already changed.
            bean.trainData?.let { data ->
                if (bean.versionCode < 3) { // 老版本
                    tvCountDay?.text = data.trainCount.toString()
                    // Calorie totals and averages are shown as whole numbers, while durations go
                    // through SportFormatter.
                    tvCountBurn?.text = NumberUtils.roundToInt(data.fatBurningCount).toString()
                    tvCountDuration?.text = SportFormatter.formatDuration(data.trainTimeCount)

                    tvCompleteCourse?.text = data.courseCount.toString()
                    tvTrainAverageBurn?.text = NumberUtils.roundToInt(data.fatBurningAvg).toString()
                    tvTrainAverageDuration?.text = SportFormatter.formatDuration(data.trainTimeAvg)

                    // courseFinPer is used directly as a percentage in three places: the text, a
                    // progress bar with a maximum of 100, and the progress value.
                    tvPlanProgressDesc?.text = "${data.courseFinPer}%"
                    planProgressView?.setMaxValue(100L)?.setCurrentValue(data.courseFinPer)?.reset()
                    TrainProgressHelper.showProgressValue(context, data.courseFinPer.toString(), tvPlanProgressValue, 10f)


                } else { // 最新版本
                    tvCountDay?.text = data.trainCount.toString()
                    tvCountBurn?.text = NumberUtils.roundToInt(data.fatBurningCount).toString()
                    tvCountDuration?.text = SportFormatter.formatDuration(data.trainTimeCount)

                    // The text shows the raw counts, for example "3/10", using the unclamped
                    // trainDay even when it is 0 or negative.
                    tvPlanProgressDesc?.text = "${data.finishDayCount}/${bean.trainDay}"

                    // Clamping to 1 keeps the ratio below finite. With trainDay 0 and 2 finished
                    // days, the ratio becomes 2 and the progress 200.
                    val trainDay = if (bean.trainDay <= 0) 1 else bean.trainDay
                    // 完成比例保留两位小数后换算成百分比
                    val progressValue = (NumberUtils.roundToScale(data.finishDayCount * (1.0f / (trainDay * 1.0f)), 2) * 100L).toLong()

                    // Example: 3 of 7 days gives about 0.4286, which is 0.43 after keeping two
                    // places, so the progress is 43. Nothing caps the value, so finishing more
                    // days than planned yields more than the maximum of 100.
                    planProgressView?.setMaxValue(100L)?.setCurrentValue(progressValue)?.reset()
                    // The bar and the text helper receive the same computed value, so they always
                    // agree.
                    TrainProgressHelper.showProgressValue(context, progressValue.toString(), tvPlanProgressValue, 10f)
                }
            }
        }
    }
}
