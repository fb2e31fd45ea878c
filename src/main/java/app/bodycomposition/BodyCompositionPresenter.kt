/*
 * Builds the list of body-composition rows for a weigh-in and passes it to the view, along with a
 * body-ratio breakdown, a comparison with an earlier weigh-in and an optional score card with a
 * clickable join link. bindData is the entry point. It clears the row list, calls one bind
 * function per metric in a fixed order, and each bind function appends its row through newItem.
 * Four of them also write percentages and masses into one shared AffineMatrix, which
 * normalizeRatios then adjusts. refreshCompareResult looks rows up by position, so it depends on
 * that build order. A network subscription for the score card is held in a field and disposed
 * before each new request and in onDestroy.
 */
package app.bodycomposition

import analytics2.SensorsTracker
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.util2.BmiUtil
import app.bodydetail.BodyCompositionItem
import com.fenvatia.haoqing.bean.BelriMexBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumWeightUnit
import kotlin.math.absoluteValue
import app.micro.plan.BelriMexApi
import app.logging.FileLogger
import geometry.matrix.AffineMatrix
import app.date.NumberUtils
import org.json.JSONException
import org.json.JSONObject
import app.util7.BodyFormulaUtil
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

class BodyCompositionPresenter(private val view: BodyCompositionContract.View) : BodyCompositionContract.Presenter {

    /**
     * Most recent target for the user, read by loadTargetAndWeight. It stays null until that first
     * runs, and target returns it.
     */
    private var newTarget: NewTargetBean? = null

    /**
     * Weigh-in loaded from the database by loadTargetAndWeight and returned by dataForShare. It is
     * separate from the chart passed into bindData.
     */
    private var weightChart: WeightChart? = null

    /**
     * The only live score-card subscription. It is kept so a later request or onDestroy can
     * dispose it before a new one starts.
     */
    private var statisticsObserver: SimpleDisposableObserver<HttpResponse<BelriMexBean.BelriMexStatisticsBean>>? = null

    /**
     * Rows in display order. bindData replaces it with a new list, and refreshCompareResult and
     * getItem index into it.
     */
    var items: ArrayList<BodyCompositionItem> = ArrayList()

    /**
     * Placeholder value shown by bindEmpty when a metric is missing or not positive.
     */
    val emptyValue = "--"

    /**
     * Precision is read once per presenter, on first use. The unit is read on each use, so values
     * match the unit name shown beside them.
     */
    private val weightUnit: EnumWeightUnit
        get() = UserInfoUtil.getInstance().getWeightUnit()
    private val decimalEnabledLazy = lazy { UserInfoUtil.getInstance().hasTwoDecimalPrecision() }
    private val isDecimalEnabled by decimalEnabledLazy

    /**
     * Clickable span on the trailing join/execute text of the score card. Clicks go to the view's
     * onBelriMexClick, and the text is drawn underlined in the given colour.
     */
    private class JoinSpan constructor(private val color: Int, private val presenter: BodyCompositionPresenter) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            presenter.view.onBelriMexClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = color
        }

    }

    /**
     * Rebuilds every row from scratch. When isLatestData is true and a chart is present, it first
     * pushes weight and body-fat rate to the analytics profile. A JSON failure there is only
     * printed and does not stop the binding.
     */
    override fun bindData(
        userBase: UserBase,
        weightChart: WeightChart?,
        scoreReportVo: ScoreReportVo?,
        isSupportScoreReport: Boolean?,
        isLatestData: Boolean?
    ) {
        // A fresh list, so rows from a previous call never mix with the new ones and newItem's
        // duplicate check only sees this round's rows.
        items = ArrayList()
        if (isLatestData != null && weightChart != null && isLatestData) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("weight", weightChart.weight)
                jsonObject.put("body_fat_rate", weightChart.fat)
                SensorsTracker.getInstance().setProfile(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        loadBelriMexStatus(scoreReportVo)

        val fatText = view.getString(com.fenvatia.haoqing.res.common.R.string.listStatusNormal)
        // Collects the body-ratio figures that the fat, water, protein and bone binds write. Total
        // weight goes in here first because normalizeRatios subtracts the other masses from it.
        val fussMassPercent = AffineMatrix()
        if (weightChart != null) {
            fussMassPercent.setPerspZ(weightChart.weight)
        }

        // Call order sets row positions: 0 BMI, 1 fat, 2 muscle, 3 water, 4 protein, 5 bone, 6
        // visceral fat. refreshCompareResult uses exactly these indices, so reordering these calls
        // breaks the comparison.
        bindBmi(weightChart, scoreReportVo)
        bindFat(isSupportScoreReport, weightChart, scoreReportVo, fussMassPercent)
        bindMuscle(isSupportScoreReport, weightChart, scoreReportVo)
        bindWater(isSupportScoreReport, weightChart, scoreReportVo, fussMassPercent)
        bindProtein(isSupportScoreReport, weightChart, scoreReportVo, fussMassPercent)
        // The bone row gets the plain "normal" string as its status instead of a score-report
        // field.
        bindBone(isSupportScoreReport, weightChart, fussMassPercent, fatText)
        bindVisceralFat(isSupportScoreReport, weightChart, scoreReportVo)
        bindBmr(isSupportScoreReport, weightChart, scoreReportVo)
        bindFatIndex(isSupportScoreReport, weightChart, scoreReportVo)
        bindFatMass(isSupportScoreReport, weightChart, scoreReportVo)
        bindFatLevel(isSupportScoreReport, weightChart, scoreReportVo)
        bindBodyAge(isSupportScoreReport, weightChart, scoreReportVo)
        bindLessBodyMass(isSupportScoreReport, weightChart)
        bindBaseWeight(isSupportScoreReport, userBase)
        // Heart rate is appended last and only for some devices, so it never shifts the indices of
        // the rows above it.
        bindHeartRate(isSupportScoreReport, weightChart)

        // Rows are shown before the ratios are normalized. normalizeRatios only touches the matrix
        // and none of the row values.
        view.showItems(items)
        normalizeRatios(fussMassPercent)
        view.showBodyRatio(fussMassPercent)
        // Runs a synchronous database read each time data is bound, then notifies the view.
        loadTargetAndWeight(userBase)
    }

    /**
     * Fetches whether the score card may be shown. Only a response that checkIsAskSuccess accepts
     * changes visibility, so a rejected response leaves the card as it was, while a thrown error
     * hides it.
     */
    fun loadBelriMexStatus(scoreReport: ScoreReportVo?) {
        // Disposes any earlier request so repeated binds do not leave several callbacks able to
        // update the view.
        statisticsObserver?.dispose()
        statisticsObserver = null
        if (!view.canShowBelriMex()) {
            view.hideBelriMex()
        } else {
            statisticsObserver = BelriMexApi.getInstance()
                .getStatistics()
                .subscribeWith(object :
                    SimpleDisposableObserver<HttpResponse<BelriMexBean.BelriMexStatisticsBean>>(BaseApplication.mContext) {
                    override fun onNext(response: HttpResponse<BelriMexBean.BelriMexStatisticsBean>) {
                        super.onNext(response)
                        if (response.checkIsAskSuccess(false)) {
                            val joinStatusData = response.data
                            // canSee equal to 1 shows the card. A joinStatus of 1 then picks the
                            // execute text over the join text.
                            if (joinStatusData.canSee == 1) {
                                showBelriMex(scoreReport, joinStatusData.joinStatus == 1)
                            } else {
                                view.hideBelriMex()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.hideBelriMex()
                    }
                })
        }
    }

    /**
     * Builds the score-card text as an intro chosen by the BMI index plus a status phrase. It does
     * nothing when there is no score report.
     */
    override fun showBelriMex(scoreReportVo: ScoreReportVo?, isJoin: Boolean) {
        scoreReportVo?.let { report ->
            val join = ResourceUtils.getString(R.string.micro_plan_status_join)
            val execute = ResourceUtils.getString(R.string.micro_plan_status_execute)
            val spannableString = SpannableStringBuilder()
            val introList =
                BaseApplication.mContext.resources.getStringArray(R.array.micro_plan_score_enter_intro)

            // The BMI index is treated as 1-based. For example, indexBmi 2 picks the second intro,
            // while 0 gives index -1 and falls back to the first entry.
            val intro = introList.getOrElse(report.indexBmi - 1) { introList.first() }

            spannableString.append(intro)
            spannableString.append(if (isJoin) execute else join)

            val highlightColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue)

            val textColor = ForegroundColorSpan(
                ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33_70)
            )
            val colorSpan = ForegroundColorSpan(highlightColor)

            // The intro is tinted gray, and the appended phrase from intro.length to the end gets
            // the highlight colour plus the clickable JoinSpan.
            spannableString.setSpan(textColor, 0, intro.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(colorSpan, intro.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(JoinSpan(highlightColor, this), intro.length,
                spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The total score is shown as an integer string produced by NumberUtils.roundToInt.
            view.showBelriMexScore(NumberUtils.roundToInt(report.scoreTotal).toString(), spannableString)
        }
    }

    /**
     * Writes the change since an earlier weigh-in into the already built rows, then shows the rows
     * again. With no earlier record it returns without touching any row.
     */
    override fun refreshCompareResult(
        timeStr: String,
        weightChart: WeightChart,
        beforeWeightInfo: WeightInfo?
    ) {
        if (beforeWeightInfo == null) {
            FileLogger.debug("scale1", "refreshCompareResult beforeWeightInfo == null!! ")
            return
        }

        // If either weigh-in has zero fat, all composition comparisons are skipped and only the
        // BMI row below gets a difference.
        if (beforeWeightInfo.fat == 0f || weightChart.fat == 0f) {
            FileLogger.debug("scale1", "refreshCompareResult fat == 0 ")
        } else {
            FileLogger.debug("scale1", "refreshCompareResult normal1!!!!")
            // Both values are rounded to one decimal before subtracting, so the difference matches
            // the shown values. For example, 20.04 and 19.96 both become 20.0, giving 0.0, which
            // counts as not up and gets the down icon.
            val fatDiff = NumberUtils.roundHalfUp(weightChart.fat, 1) - NumberUtils.roundHalfUp(beforeWeightInfo.fat, 1)
            bindCompareItem(getItem(1), NumberUtils.formatFloatHalfUp(fatDiff.absoluteValue, 1), fatDiff > 0)

            val muscleDiff = NumberUtils.roundHalfUp(weightChart.muscle, 1) - NumberUtils.roundHalfUp(beforeWeightInfo.muscle, 1)
            bindCompareItem(getItem(2), NumberUtils.formatFloatHalfUp(muscleDiff.absoluteValue, 1), muscleDiff > 0)

            val waterDiff = NumberUtils.roundHalfUp(weightChart.water, 1) - NumberUtils.roundHalfUp(beforeWeightInfo.water, 1)
            bindCompareItem(getItem(3), NumberUtils.formatFloatHalfUp(waterDiff.absoluteValue, 1), waterDiff > 0)

            val proteinDiff = NumberUtils.roundHalfUp(weightChart.protein, 1) - NumberUtils.roundHalfUp(beforeWeightInfo.protein, 1)
            bindCompareItem(getItem(4), NumberUtils.formatFloatHalfUp(proteinDiff.absoluteValue, 1), proteinDiff > 0)

            val boneDiff = NumberUtils.roundHalfUp(weightChart.bone, 1) - NumberUtils.roundHalfUp(beforeWeightInfo.bone, 1)
            bindCompareItem(getItem(5), NumberUtils.formatFloatHalfUp(boneDiff.absoluteValue, 1), boneDiff > 0)

            // Visceral fat is compared as a raw difference and shown unrounded through toString.
            val visceralFatDiff = weightChart.visfat - beforeWeightInfo.visfat
            bindCompareItem(getItem(6), visceralFatDiff.absoluteValue.toString(), visceralFatDiff > 0)
        }

        // BMI is subtracted unrounded, and only the absolute difference is rounded to one decimal
        // for display.
        val bmiDiff = weightChart.bmi - beforeWeightInfo.bmi
        bindCompareItem(getItem(0), NumberUtils.formatFloatHalfUp(bmiDiff.absoluteValue, 1), bmiDiff > 0)

        view.showItems(items)
    }

    /**
     * Reads the user's last target and a weigh-in chart from the local databases on the calling
     * thread, then tells the view both are ready.
     */
    override fun loadTargetAndWeight(userBase: UserBase) {
        newTarget = NewTargetDBManager(
            BaseApplication.mContext,
            0,
            arrayOf(userBase.userId)
        ).queryLast(NewTargetBean::class.java)
        weightChart = WeightChartDBManager(
            BaseApplication.mContext,
            4,
            arrayOf(userBase.userId)
        ).queryOne(WeightChart::class.java)
        view.onTargetLoaded()
    }

    override val dataForShare: WeightChart?
        get() = weightChart

    override val target: NewTargetBean?
        get() = newTarget

    /**
     * Drops the pending score-card request so its callbacks cannot reach the view after
     * destruction.
     */
    override fun onDestroy() {
        statisticsObserver?.dispose()
        statisticsObserver = null
    }

    // Recomputes the first ratio and mass as what remains after the other parts.
    fun normalizeRatios(fussMassPercent: AffineMatrix) {
        if (fussMassPercent.getScaleX() > 0f) {
            fussMassPercent.setScaleX(100 - fussMassPercent.getSkewX() - fussMassPercent.getPerspX() - fussMassPercent.getTransX())
            fussMassPercent.setSkewY(fussMassPercent.getPerspZ() - fussMassPercent.getScaleY() - fussMassPercent.getPerspY() - fussMassPercent.getTransY())
        }
    }

    /**
     * Any diff that is not positive, including zero, gets the down icon.
     */
    fun bindCompareItem(item: BodyCompositionItem, diff: String, isUp: Boolean) {
        item.compareValue = diff
        item.compareIcon = if (isUp) R.drawable.result_up_black else R.drawable.result_down_black
    }

    // Falls back to a detached item when the index is out of range.
    fun getItem(index: Int): BodyCompositionItem {
        if (index >= 0 && index < items.size) {
            return items[index]
        }
        return BodyCompositionItem()
    }

    /**
     * Creates a row and appends it unless an equal item is already in the list. Every bind
     * function gets its row through here, which is why call order sets row positions.
     */
    fun newItem(): BodyCompositionItem {
        val item = BodyCompositionItem()
        if (!items.contains(item)) {
            items.add(item)
        }
        return item
    }

    /**
     * Also hides the status, so an empty row never shows a stale status label.
     */
    fun bindEmpty(item: BodyCompositionItem) {
        item.value = emptyValue
        item.unit = ""
        item.showStatus = false
    }

    /**
     * Shows BMI to one decimal, or the placeholder when it is zero or negative. The score report's
     * BMI index 2 selects the normal colour.
     */
    fun bindBmi(weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        newItem().apply {
            title = getStringById(R.string.bmi)
            iconRes = R.drawable.body_bmi_icon
            type = EnumBodyComposition.BMI
        }.apply {
            weightChart?.let { chart ->
                val formatted = NumberUtils.formatFloatHalfUp(chart.bmi, 1)
                value = if (chart.bmi > 0f) formatted else emptyValue
                // Without a score report the status fields are left untouched here, unlike the
                // other bind functions, which hide the status.
                scoreReportVo?.let {
                    statusText = it.indexBmiName
                    statusColor = getColorRes(it.indexBmi == 2)
                }
            } ?: run {
                bindEmpty(this)
            }
        }
    }

    /**
     * Fat percent and fat mass are written into the ratio matrix before the positive check. A zero
     * fat value therefore still sets those slots, to zero percent and whatever calcFatMass
     * returns.
     */
    fun bindFat(
        isSupportScoreReport: Boolean?,
        weightChart: WeightChart?,
        scoreReportVo: ScoreReportVo?,
        fussMassPercent: AffineMatrix
    ) {
        newItem().apply {
            title = view.getString(R.string.fatRatio)
            iconRes = R.drawable.body_fat_icon
            type = EnumBodyComposition.FAT
        }.apply {
            weightChart?.let { chart ->
                val fatPercent = chart.fat
                fussMassPercent.setSkewX(fatPercent)
                fussMassPercent.setScaleY(BodyFormulaUtil.calcFatMass(chart.weight, chart.fat))
                if (fatPercent > 0f) {
                    val formatted = NumberUtils.formatFloatHalfUp(fatPercent, 1)
                    value = formatted
                    unit = "%"
                    scoreReportVo?.let {
                        statusText = it.indexFatName
                        statusColor = getColorRes(it.indexFat == 2)
                    } ?: run {
                        showStatus = false
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: bindEmpty(this)
        }
    }

    /**
     * Water percent and the mass from BodyFormulaUtil.calcFatWeight are written only for a
     * positive water value. This is what makes normalizeRatios run.
     */
    fun bindWater(
        isSupportScoreReport: Boolean?,
        weightChart: WeightChart?,
        scoreReportVo: ScoreReportVo?,
        fussMassPercent: AffineMatrix
    ) {
        newItem().apply {
            title = getStringById(R.string.listMoistureFont)
            iconRes = R.drawable.body_water_icon
            type = EnumBodyComposition.WATER
        }.apply {
            weightChart?.let { chart ->
                if (chart.water > 0f) {
                    val formatted = NumberUtils.formatFloatHalfUp(chart.water, 1)
                    fussMassPercent.setScaleX(chart.water)
                    fussMassPercent.setSkewY(BodyFormulaUtil.calcFatWeight(chart.weight, chart.water))
                    value = formatted
                    unit = "%"
                    scoreReportVo?.let {
                        statusText = it.indexWaterName
                        statusColor = getColorRes(it.indexWater == 2)
                    } ?: run {
                        showStatus = false
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: run {
                bindEmpty(this)
            }
        }
    }

    /**
     * Muscle appears only as a row and adds nothing to the ratio matrix.
     */
    fun bindMuscle(isSupportScoreReport: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        newItem().apply {
            title = getStringById(R.string.muscleRatio)
            iconRes = R.drawable.body_muscle_icon
            type = EnumBodyComposition.MUSCLE
        }.apply {
            weightChart?.let { chart ->
                val musclePercent = chart.muscle
                if (musclePercent > 0f) {
                    val formatted = NumberUtils.formatFloatHalfUp(musclePercent, 1)
                    value = formatted
                    unit = "%"
                    scoreReportVo?.let {
                        statusText = it.indexMuscleName
                        statusColor = getColorRes(it.indexMuscle == 2)
                    } ?: run {
                        showStatus = false
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: bindEmpty(this)
        }
    }

    /**
     * For a positive protein value, writes the percent and its mass from
     * BodyFormulaUtil.calcFatWeight into the matrix alongside the row.
     */
    fun bindProtein(
        isSupportScoreReport: Boolean?,
        weightChart: WeightChart?,
        scoreReportVo: ScoreReportVo?,
        fussMassPercent: AffineMatrix
    ) {
        newItem().apply {
            title = getStringById(R.string.listProteinFont)
            iconRes = R.drawable.body_protein_icon
            type = EnumBodyComposition.PROTEIN
        }.apply {
            weightChart?.let { chart ->
                val proteinPercent = chart.protein
                if (proteinPercent > 0f) {
                    val formatted = NumberUtils.formatFloatHalfUp(proteinPercent, 1)
                    fussMassPercent.setPerspX(proteinPercent)
                    fussMassPercent.setPerspY(BodyFormulaUtil.calcFatWeight(chart.weight, chart.protein))
                    value = formatted
                    unit = "%"
                    scoreReportVo?.let {
                        statusText = it.indexProteinName
                        statusColor = getColorRes(it.indexProtein == 2)
                    } ?: run {
                        showStatus = false
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: bindEmpty(this)
        }
    }

    /**
     * Bone is stored as a mass and shown as a percent of body weight.
     */
    fun bindBone(
        isSupportScoreReport: Boolean?,
        weightChart: WeightChart?,
        fussMassPercent: AffineMatrix,
        fatText: String
    ) {
        newItem().apply {
            title = getStringById(R.string.listBoneFont)
            iconRes = R.drawable.body_bone_icon
            type = EnumBodyComposition.BONE
        }.apply {
            weightChart?.let { chart ->
                val bone = chart.bone
                if (bone > 0f) {
                    // For example, a bone mass of 3.0 at a weight of 60 gives 5.0, which is shown
                    // as "5.0%". The raw 3.0 goes into the matrix as the bone mass.
                    val percent = bone / chart.weight * 100
                    val formatted = NumberUtils.formatFloatHalfUp(percent, 1)
                    fussMassPercent.setTransX(percent.toFloat())
                    fussMassPercent.setTransY(chart.bone)
                    value = formatted
                    unit = "%"
                    statusText = fatText
                    statusColor = getColorRes(true)
                } else {
                    bindEmpty(this)
                }
            } ?: run {
                bindEmpty(this)
            }
        }
    }

    /**
     * Visceral fat is an integer level, shown as is with no unit when above zero.
     */
    fun bindVisceralFat(
        isSupportScoreReport: Boolean?,
        weightChart: WeightChart?,
        scoreReportVo: ScoreReportVo?
    ) {
        newItem().apply {
            title = getStringById(R.string.listVisceralFont)
            iconRes = R.drawable.body_visfat_icon
            type = EnumBodyComposition.VISCERAL_FAT
        }.apply {
            weightChart?.let { chart ->
                val visFat = chart.visfat
                if (visFat > 0) {
                    value = visFat.toString()
                    unit = ""
                    scoreReportVo?.let {
                        statusText = it.indexVisceralName
                        statusColor = getColorRes(it.indexVisceral == 2)
                    } ?: run {
                        showStatus = false
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: run {
                bindEmpty(this)
            }
        }
    }

    fun bindBmr(isSupportScoreReport: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        newItem().apply {
            title = getStringById(R.string.listBmrFont)
            iconRes = R.drawable.body_bmr_icon
            type = EnumBodyComposition.BMR
        }.apply {
            weightChart?.let { chart ->
                val bmr = if (chart.fat == 0f) 0f else chart.bmr
                if (bmr > 0f) {
                    value = NumberUtils.roundToInt(bmr).toString()
                    unit = ""
                    scoreReportVo?.let {
                        statusText = it.indexBmrName
                        statusColor = getColorRes(it.indexBmr == 2)
                    } ?: run {
                        showStatus = false
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: bindEmpty(this)
        }
    }

    /**
     * Needs both a positive fat reading and a score report, because the value itself comes from
     * the report. Missing either gives an empty row.
     */
    fun bindFatIndex(isSupportScoreReport: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        newItem().apply {
            title = getStringById(R.string.listFatIndex)
            iconRes = R.drawable.body_fatindex_icon
            type = EnumBodyComposition.BODY_FAT_INDEX
        }.apply {
            weightChart?.let { chart ->
                if (chart.fat > 0f) {
                    scoreReportVo?.let {
                        value = it.indexBodyFatIndex.toString()
                        unit = ""
                        statusText = it.indexBodyFatName
                        statusColor = getColorRes(it.indexBodyFatIndexIsNormal())
                    } ?: run {
                        bindEmpty(this)
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: run {
                bindEmpty(this)
            }
        }
    }

    /**
     * The fat mass is converted to the current unit, with the user's decimal setting, and the unit
     * name is read on each call so it matches the value.
     */
    fun bindFatMass(isSupportScoreReport: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        newItem().apply {
            title = getStringById(R.string.fat_mass)
            iconRes = R.drawable.body_fatmass_icon
            type = EnumBodyComposition.FAT_WEIGHT
        }.apply {
            weightChart?.let { chart ->
                if (chart.fat > 0f) {
                    val fatMassPercent = BodyFormulaUtil.weightPercent(chart.weight, chart.fat, 1)
                    value = NumberUtils.weightToString(weightUnit, BodyFormulaUtil.calcFatMass(chart.weight, chart.fat), isDecimalEnabled)
                    unit = UserInfoUtil.getInstance().getWeightUnitName()
                    scoreReportVo?.let {
                        statusText = it.indexFatName
                        statusColor = getColorRes(it.indexFat == 2)
                    } ?: run {
                        showStatus = false
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: run {
                bindEmpty(this)
            }
        }
    }

    /**
     * Lean mass comes from calcLeanMass using weight and fat. It is shown in the current weight
     * unit only when positive, and the row never shows a status.
     */
    fun bindLessBodyMass(isSupportScoreReport: Boolean?, weightChart: WeightChart?) {
        newItem().apply {
            title = getStringById(R.string.less_body_mass)
            iconRes = R.drawable.body_lessbodymass_icon
            showStatus = false
            type = EnumBodyComposition.NO_FAT_WEIGHT
        }.apply {
            weightChart?.let { chart ->
                val lessBodyMass = BodyFormulaUtil.calcLeanMass(chart.weight, chart.fat)
                if (lessBodyMass > 0f) {
                    value = NumberUtils.weightToString(weightUnit, lessBodyMass, isDecimalEnabled)
                    unit = UserInfoUtil.getInstance().getWeightUnitName()
                } else {
                    bindEmpty(this)
                }
            } ?: run {
                bindEmpty(this)
            }
        }
    }

    /**
     * The normal-weight range is built from the user's height and stored unit, so the row does not
     * depend on any weigh-in. kgOption is true only for kilograms with two-decimal precision.
     */
    fun bindBaseWeight(isSupportScoreReport: Boolean?, userBase: UserBase) {
        val weightRangeHyphen = BmiUtil.buildWeightRangeHyphen(userBase.height, userBase.unit.toInt(), isDecimalEnabled)
        newItem().apply {
            title = getStringById(R.string.normal_weight)
            iconRes = R.drawable.body_baseweight_icon
            showStatus = false
            value = weightRangeHyphen
            unit = UserInfoUtil.getInstance().getWeightUnitName()
            statusText = ""
            type = EnumBodyComposition.NORMAL_WEIGHT
            kgOption = weightUnit == EnumWeightUnit.UNIT_KG && isDecimalEnabled
        }
    }

    /**
     * Like the fat-index row, this needs positive fat plus a score report, and its normal colour
     * comes from indexFatLevelIsNormal.
     */
    fun bindFatLevel(isSupportScoreReport: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        newItem().apply {
            title = getStringById(R.string.fat_level)
            iconRes = R.drawable.body_fatlevel_icon
            type = EnumBodyComposition.FAT_LEVEL
        }.apply {
            weightChart?.let { chart ->
                if (chart.fat > 0f) {
                    scoreReportVo?.let {
                        value = it.indexFatLevel.toString()
                        unit = ""
                        statusText = it.indexFatLevelName
                        statusColor = getColorRes(it.indexFatLevelIsNormal())
                    } ?: run {
                        bindEmpty(this)
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: run {
                bindEmpty(this)
            }
        }
    }

    /**
     * Body age indices 1 and 2 both use the normal colour.
     */
    fun bindBodyAge(isSupportScoreReport: Boolean?, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?) {
        newItem().apply {
            title = getStringById(R.string.listBodyAgeFont)
            iconRes = R.drawable.body_sameage_icon
            showStatus = false
            type = EnumBodyComposition.BODY_AGE
        }.apply {
            weightChart?.let { chart ->
                if (chart.somaAge > 0) {
                    value = chart.somaAge.toString()
                    unit = ""
                    scoreReportVo?.let {
                        statusText = it.indexSomaAgeName
                        statusColor = getColorRes(it.indexSomaAge == 2 || it.indexSomaAge == 1)
                    } ?: run {
                        showStatus = false
                    }
                } else {
                    bindEmpty(this)
                }
            } ?: run {
                bindEmpty(this)
            }
        }
    }

    /**
     * The row is added only when the chart's device version equals "35". Otherwise there is no row
     * at all rather than an empty one.
     */
    fun bindHeartRate(isSupportScoreReport: Boolean?, weightChart: WeightChart?) {
        if (weightChart != null && weightChart.deviceVersion == "35") {
            newItem().apply {
                title = getStringById(R.string.heart_rate)
                iconRes = R.drawable.body_heart_rate_icon
                type = EnumBodyComposition.HEART_RATE
            }.apply {
                val heartRate = weightChart.heartRate
                // Readings from 1 to 254 are classified. 100 or more is shown as increased, 60 to
                // 99 as normal, and 1 to 59 as reduced. For example, 72 is normal and gets the
                // normal colour. Anything outside the range gets the placeholder.
                if (heartRate in 1..254) {
                    value = heartRate.toString()
                    unit = ResourceUtils.getString(com.fenvatia.haoqing.biz.common.R.string.physical_heart_rate_unit)
                    val status: String
                    val colorStatus: Boolean
                    when {
                        heartRate >= 100 -> {
                            colorStatus = false
                            status = ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.bmincreasea)
                        }
                        heartRate >= 60 -> {
                            colorStatus = true
                            status = ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.listStatusNormal)
                        }
                        else -> {
                            colorStatus = false
                            status = ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.bmireducea)
                        }
                    }
                    statusText = status
                    statusColor = getColorRes(colorStatus)
                } else {
                    bindEmpty(this)
                }
            }
        }
    }

    /**
     * Maps a normal flag to a colour resource id, not a resolved colour. Callers store it in
     * statusColor for the view to resolve.
     */
    fun getColorRes(isNormal: Boolean): Int {
        return if (isNormal) {
            com.fenvatia.maiwidget.R.color.widget_main_body_data_normal
        } else {
            com.fenvatia.maiwidget.R.color.widget_vis_yellow
        }
    }

    private fun getStringById(id: Int): String {
        return view.getString(id)
    }
}
