/*
 * Builds a shareable body-composition grade card. The constructor inflates the layout into this
 * FrameLayout, looks up one BodyCompositionProgress per metric plus a score label and a share
 * header, and fills them all at once. The current user from UserManager and the WeightChart passed
 * in feed BodyIndexCalculator2. Its scoreVo supplies the total score and, for each metric, the
 * name, index code and score that bindScores uses. The raw readings come straight from the
 * WeightChart. All binding happens in initView, so the card is complete as soon as it is
 * constructed.
 */
package com.fenvatia.scale.ui.activity.main.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import app.util7.BodyFormulaUtil
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.WeightChart
import app.loader.Loader as ShareView
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.NumberUtils
import unnamed.BodyIndexCalculator2

import java.util.Date

/**
 * The WeightChart is fixed at construction and is the only source of readings, so a different
 * reading needs a new instance.
 */
class NewShareBodyGradeView(context: Context, val weightChart: WeightChart) :
    FrameLayout(context), ShareView {
    /**
     * inflate is called with this view as root, so it attaches the layout and returns this view
     * itself; lookups through itemView search this view's children.
     */
    lateinit var itemView: View

    /**
     * Each progress field stays null if its id is absent from the inflated layout, which is why
     * every update below uses a safe call.
     */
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

    private var headerView: YMShareHeaderView? = null

    init {
        initView()
    }

    private fun initView() {
        itemView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.main_share_body_grade_view_new, this)

        muscleProgress = itemView.findViewById(R.id._body_composition_muscle)
        fatProgress = itemView.findViewById(R.id.body_param_fat)
        bmiProgress = itemView.findViewById(R.id.main_body_bmi)
        bmrProgress = itemView.findViewById(R.id.main_body_bmr)
        boneProgress = itemView.findViewById(R.id.main_body_bone)
        fatIndexProgress = itemView.findViewById(R.id.main_body_fatindex)
        fatLevelProgress = itemView.findViewById(R.id.main_body_fatlevel)
        fatMassProgress = itemView.findViewById(R.id.main_body_fatmass)
        proteinProgress = itemView.findViewById(R.id.main_body_protein)
        visceralFatProgress = itemView.findViewById(R.id.main_body_visceralfat)
        waterProgress = itemView.findViewById(R.id.main_body_water)

        scoreText = itemView.findViewById(R.id.tv_score)
        headerView = itemView.findViewById(R.id.ym_share_header)

        // Only the score label gets the typeface from FontUtils; the metric rows keep their own
        // styling.
        scoreText?.typeface = FontUtils.getTypeface(MainApplication.mContext)

        // The header needs only the user and the chart's time, so it is bound before the score
        // calculation.
        bindHeader()

        val userBase = UserManager.getInstance().getCurrentUser()

        val calc = BodyIndexCalculator2(weightChart, userBase)
        // The float total goes through NumberUtils.floatToInt before display, so the label shows
        // no decimals.
        val score = NumberUtils.floatToInt(calc.scoreVo.getScoreTotal())
        scoreText?.text = score.toString()

        val resultVo = calc.scoreVo
        bindScores(resultVo)
    }

    /**
     * Each row gets a formatted reading, the report's status name, a flag that is true only when
     * that metric's index code equals 2, a constant, and a score. Rows whose score the report does
     * not provide derive it here.
     */
    private fun bindScores(resultVo: ScoreReportVo) {
        // BMI
        bmiProgress?.updateStatus(
            NumberUtils.floatToString(weightChart.getBmi(), 1), resultVo.getIndexBmiName(),
            resultVo.getIndexBmi() == 2, 60.0f, resultVo.getScoreBMI()
        )
        // 脂肪
        fatProgress?.updateStatus(
            NumberUtils.floatToString(weightChart.getFat(), 1) + "%", resultVo.getIndexFatName(),
            resultVo.getIndexFat() == 2, 30.0f, resultVo.getScoreFat()
        )
        // 肌肉
        muscleProgress?.updateStatus(
            (NumberUtils.floatToString(weightChart.muscle, 1)) + "%", resultVo.getIndexMuscleName(),
            resultVo.getIndexMuscle() == 2, 2.0f, resultVo.getScoreMuscle()
        )
        // 水分
        waterProgress?.updateStatus(
            (NumberUtils.floatToString(weightChart.water, 1)) + "%", resultVo.getIndexWaterName(),
            resultVo.getIndexWater() == 2, 2.0f, resultVo.getScoreWater()
        )

        // 蛋白质
        var proteinTotal = 2.0f
        // The last protein argument comes from the index code: code 1 gives 1, code 2 gives 3, and
        // any other code keeps 2.
        if (resultVo.getIndexProtein() == 1) {
            proteinTotal = 1f
        } else if (resultVo.getIndexProtein() == 2) {
            proteinTotal = 3.0f
        }
        proteinProgress?.updateStatus(
            (NumberUtils.floatToString(weightChart.protein, 1)) + "%", resultVo.getIndexProteinName(),
            resultVo.getIndexProtein() == 2, 3.0f, proteinTotal
        )
        // 骨骼
        val boneRate: String = (NumberUtils.floatToString(
            (weightChart.bone / weightChart.weight) * 100.0f, 1
        )
                + "%")
        // Bone share is bone over body weight times 100; for example, 2.5 and 50 give "5.0%". Its
        // status is always the normal string and its flag always true, whatever the report holds.
        // The visceral-fat row that follows uses 5 minus its index code as the score, so code 2
        // gives 3.
        boneProgress?.updateStatus(
            boneRate, MainApplication.mContext.resources
                .getString(R.string.listStatusNormal), true, 2.0f, resultVo.getScoreBone()
        )
        // 內臟脂肪
        visceralFatProgress?.updateStatus(
            "" + weightChart.visfat, resultVo.getIndexVisceralName(),
            resultVo.getIndexVisceral() == 2, 3.0f, (5 - resultVo.getIndexVisceral()).toFloat()
        )
        // 基礎代謝
        var bmr = weightChart.bmr
        // BMR is shown as 0 whenever the fat reading is 0, whatever the stored bmr holds, and is
        // shown as an Int.
        if (weightChart.fat == 0f) {
            bmr = 0f
        }
        // The BMR score is 2 when its index code is 2 and 1 for any other code.
        bmrProgress?.updateStatus(
            "" + NumberUtils.floatToInt(bmr), resultVo.getIndexBmrName(), resultVo.getIndexBmr() == 2,
            2.0f, (if (resultVo.getIndexBmr() == 2) 2.0f else 1.0f)
        )
        // 體脂肪減重指數
        val indexBodyFatIndex = resultVo.getIndexBodyFatIndex()
        // The fat-index value serves both as the text and as the score, and its flag comes from
        // indexBodyFatIndexIsNormal rather than a code comparison.
        fatIndexProgress?.updateStatus(
            ((indexBodyFatIndex)).toString(), resultVo.getIndexBodyFatName(),
            resultVo.indexBodyFatIndexIsNormal(), 7.0f, indexBodyFatIndex.toFloat()
        )

        // 脂肪量
        val fatMass = BodyFormulaUtil.getFatMass(weightChart.weight, weightChart.fat, 1)
        // Fat mass is computed from weight and fat percentage, but the status name, flag and score
        // reuse the fat-percentage entries, so this row always shares the fat row's status.
        fatMassProgress?.updateStatus(
            ((fatMass)).toString(), resultVo.getIndexFatName(),
            resultVo.getIndexFat() == 2, 30.0f, resultVo.getScoreFat()
        )

        // 体脂等级
        val indexFatLevel = resultVo.getIndexFatLevel()
        // Like the fat index, the fat level number is shown and also passed as the score.
        fatLevelProgress?.updateStatus(
            ((indexFatLevel)).toString(), resultVo.getIndexFatLevelName(),
            resultVo.indexFatLevelIsNormal(), 4.0f, indexFatLevel.toFloat()
        )
    }

    private fun bindHeader() {
        // Without a current user the header is left unbound. Otherwise it gets a drawable chosen
        // by sex code (1 picks the male one), the avatar URL, the name and the formatted time.
        val userBase = UserManager.getInstance().getCurrentUser() ?: return

        val userHead =
            if (userBase.getSex() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg

        headerView?.setShareInfo(userHead, userBase.avatarUrl, userBase.realName, formatTitle(weightChart))
    }

    override fun initData() {
    }

    override fun load() {
    }

    fun formatTitle(weightChart: WeightChart): String {
        // The month-and-time format is used when the reading falls in the device's current year.
        // Otherwise the format that includes the year replaces it.
        var date = DateUtils2.formatDate(weightChart.createTime, EnumDateFormatter.DATE_MONTH_AND_TIME)
        if (!DateUtils2.isSameYear(weightChart.createTime, Date())) {
            date = DateUtils2.formatDate(weightChart.createTime, EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME)
        }
        return date
    }
}
