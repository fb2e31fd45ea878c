/*
 * Builds a shareable body-composition card for one weight measurement. On construction it inflates
 * its layout, fills the header with the user's avatar, name and measurement time, and runs
 * WeightScoreCalculator on the chart and user to get a ScoreReportVo. The rounded total score goes
 * into the score text, and bindScoreReport gives each indicator row its formatted reading, a
 * status name, a flag that is true when that item's report index equals 2, and two further
 * numbers. All binding happens in init, so the card reflects the chart as it was at construction;
 * load and initData do nothing.
 */
package com.fenvatia.haoqing.ui.activity.main.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.haoqing.WeightScoreCalculator
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.databinding.MainShareBodyGradeViewNewBinding
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumDateFormatter
import app.util7.BodyFormulaUtil
import app.util7.FontCache
import app.loader.Loader
import app.date.DateUtils2
import com.fenvatia.utils.common.NumberUtils
import java.util.Date

class NewShareBodyGradeView(
    context: Context,
    val weightChart: WeightChart,
    val currentUser: UserBase,
) : FrameLayout(context),
    Loader {
    lateinit var itemView: View

    private var muscleProgress: BodyCompositionProgress? = null
    private var fatProgress: BodyCompositionProgress? = null
    private var bmiProgress: BodyCompositionProgress? = null
    private var bmrProgress: BodyCompositionProgress? = null
    private var boneProgress: BodyCompositionProgress? = null
    private var fatIndexProgress: BodyCompositionProgress? = null

    private var fatLevelProgress: BodyCompositionProgress? = null
    private var fatMassProgress: BodyCompositionProgress? = null
    private var proteinProgress: BodyCompositionProgress? = null
    private var visceralFatProgress: BodyCompositionProgress? = null
    private var waterProgress: BodyCompositionProgress? = null
    private var scoreText: TextView? = null
    private var shareHeader: YMShareHeaderView? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Passing attachToRoot as true adds the inflated layout as a child of this FrameLayout, so
        // no separate addView is needed.
        val binding = MainShareBodyGradeViewNewBinding.inflate(LayoutInflater.from(context), this, true)
        itemView = this

        muscleProgress = binding.bodyCompositionMuscle
        fatProgress = binding.bodyParamFat
        bmiProgress = binding.mainBodyBmi

        bmrProgress = binding.mainBodyBmr
        boneProgress = binding.mainBodyBone
        fatIndexProgress = binding.mainBodyFatindex
        fatLevelProgress = binding.mainBodyFatlevel
        fatMassProgress = binding.mainBodyFatmass
        proteinProgress = binding.mainBodyProtein
        visceralFatProgress = binding.mainBodyVisceralfat
        waterProgress = binding.mainBodyWater
        scoreText = binding.tvScore
        scoreText?.setTypeface(FontCache.getBoldTypeface(BaseApplication.mContext))
        shareHeader = binding.ymShareHeader
        bindHeader()
        // The report is read twice from this one calculator, once for the total score and once for
        // the indicator rows.
        val calculator = WeightScoreCalculator(weightChart, currentUser)
        // The total score is rounded to a whole number before display, so the score text never
        // shows decimals.
        val score = NumberUtils.roundToInt(calculator.getReport().scoreTotal)
        scoreText?.text = score.toString()
        bindScoreReport(calculator.getReport())
    }

    private fun bindHeader() {
        // Only a sex value of 1 selects the male background; any other value selects the female
        // one.
        val avaterBg = if (currentUser.sex == 1.toShort()) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        shareHeader?.bind(
            avaterBg,
            currentUser.avatarUrl,
            currentUser.realName,
            formatMeasureTime(weightChart),
        )
    }

    override fun load() {
    }

    override fun initData() {
    }

    /**
     * Uses the month-and-time format for measurements from the current year and adds the year
     * otherwise, compared against the device's current date.
     */
    fun formatMeasureTime(weightChart: WeightChart): String {
        var resultTime = DateUtils2.format2(weightChart.createTime, EnumDateFormatter.DATE_MONTH_AND_TIME)
        if (!DateUtils2.isSameYear(weightChart.createTime, Date())) {
            resultTime = DateUtils2.format2(weightChart.createTime, EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME)
        }
        return resultTime
    }

    private fun bindScoreReport(scoreReportVo: ScoreReportVo) {
        // In most rows the third argument is true only when that item's report index equals 2, and
        // the last argument comes from the matching score field or is derived from the index.
        bmiProgress?.updateProgress(
            NumberUtils.floatToString(weightChart.bmi, 1),
            scoreReportVo.indexBmiName,
            scoreReportVo.indexBmi == 2,
            60F,
            scoreReportVo.scoreBMI.toFloat(),
        )

        fatProgress?.updateProgress(
            NumberUtils.floatToString(weightChart.fat, 1) + "%",
            scoreReportVo.indexFatName,
            scoreReportVo.indexFat == 2,
            30F,
            scoreReportVo.scoreFat.toFloat(),
        )
        muscleProgress?.updateProgress(
            NumberUtils.floatToString(weightChart.muscle, 1) + "%",
            scoreReportVo.indexMuscleName,
            scoreReportVo.indexMuscle == 2,
            2F,
            scoreReportVo.scoreMuscle.toFloat(),
        )
        waterProgress?.updateProgress(
            NumberUtils.floatToString(weightChart.water, 1) + "%",
            scoreReportVo.indexWaterName,
            scoreReportVo.indexWater == 2,
            2F,
            scoreReportVo.scoreWater.toFloat(),
        )
        // Maps the protein index to the last argument: 1 gives 1, 2 gives 3 and any other index
        // gives 2, so an index of 3 yields 2.
        val pro =
            if (scoreReportVo.indexProtein == 1) {
                1F
            } else if (scoreReportVo.indexProtein == 2) {
                3F
            } else {
                2F
            }
        proteinProgress?.updateProgress(
            NumberUtils.floatToString(weightChart.protein, 1) + "%",
            scoreReportVo.indexProteinName,
            scoreReportVo.indexProtein == 2,
            3F,
            pro,
        )
        // Bone is shown as a share of body weight, so 2.5 bone at 50 weight gives 5.0%. With a
        // weight of 0, the float division yields NaN or Infinity rather than throwing.
        var bone = NumberUtils.floatToString(weightChart.bone / weightChart.weight * 100, 1) + "%"
        // This row always gets the normal status text and a true flag, whatever the report holds
        // for bone.
        boneProgress?.updateProgress(
            bone,
            BaseApplication.mContext.resources.getString(com.fenvatia.haoqing.res.common.R.string.listStatusNormal),
            true,
            2F,
            scoreReportVo.scoreBone.toFloat(),
        )
        // The last value falls as the visceral index rises: index 2 gives 3 and index 4 gives 1.
        visceralFatProgress?.updateProgress(
            weightChart.visfat.toString() + "",
            scoreReportVo.indexVisceralName,
            scoreReportVo.indexVisceral == 2,
            3F,
            (5 - scoreReportVo.indexVisceral).toFloat(),
        )
        var bmr = weightChart.bmr
        // A reading with fat equal to 0 shows its BMR as 0, whatever the chart's bmr field holds.
        if (weightChart.fat == 0f) {
            bmr = 0f
        }
        // The last argument is 2 when the BMR index is 2 and 1 for any other index.
        bmrProgress?.updateProgress(
            NumberUtils.roundToInt(bmr).toString() + "",
            scoreReportVo.indexBmrName,
            scoreReportVo.indexBmr == 2,
            2F,
            (
                if (scoreReportVo.indexBmr == 2) {
                    2F
                } else {
                    1F
                }
                ),
        )
        // Here the raw index is both the displayed text and the last value, and the normal flag
        // comes from the report's own check rather than a comparison with 2.
        val fatIndex = scoreReportVo.indexBodyFatIndex
        fatIndexProgress?.updateProgress(
            fatIndex.toString() + "",
            scoreReportVo.indexBodyFatName,
            scoreReportVo.indexBodyFatIndexIsNormal(),
            7F,
            fatIndex.toFloat(),
        )
        // Fat mass reuses the fat row's status name, flag and score, so both rows always show the
        // same status and only the displayed number differs.
        val weightPercent = BodyFormulaUtil.weightPercent(weightChart.weight, weightChart.fat, 1)
        fatMassProgress?.updateProgress(
            weightPercent.toString() + "",
            scoreReportVo.indexFatName,
            scoreReportVo.indexFat == 2,
            30F,
            scoreReportVo.scoreFat.toFloat(),
        )
        // As with the body-fat index, the fat level index is shown as it is and passed as the last
        // value, and its flag comes from indexFatLevelIsNormal.
        val fatlevel = scoreReportVo.indexFatLevel
        fatLevelProgress?.updateProgress(
            fatlevel.toString() + "",
            scoreReportVo.indexFatLevelName,
            scoreReportVo.indexFatLevelIsNormal(),
            4F,
            fatlevel.toFloat(),
        )
    }
}
