/*
 * Builds a shareable weight card for one measurement. On construction it inflates its layout,
 * shows the user's avatar and name, draws the weight and date in the large number view, starts a
 * WeightCompareHelper for the comparison figure and binds a single BMI row. The helper reports
 * back through two callbacks that are routed into companion functions, each taking the view
 * explicitly. One callback fills the comparison result view; the other, after a 200 ms delay,
 * writes the BMI difference into bmiBean and rebinds the row. bmiBean is the state shared between
 * the first binding and that later update; load and initData do nothing.
 */
package com.fenvatia.haoqing.ui.activity.main.share

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.bodydetail.BodyCompositionItem
import com.fenvatia.haoqing.WeightScoreCalculator
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.resource.skin.R
import com.fenvatia.haoqing.scale.databinding.MainShareWeightChangeViewBinding
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumWeightUnit
import app.util7.FontCache
import app.util7.UserInfoUtil
import app.util7.WeightCompareHelper
import app.loader.Loader
import com.fenvatia.haoqing.ui.ActivityStack
import app.date.DensityUtils
import app.date.NumberUtils
import app.date.StringUtil
import kotlin.math.abs

class NewShareWeightChangeView(
    context: Context,
    val weightChart: WeightChart,
    val currentUser: UserBase,
) : FrameLayout(context),
    Loader {
    lateinit var itemView: View

    /**
     * Kept so that a later setupCompareView call can release the previous helper before creating a
     * new one.
     */
    private var weightCompareHelper: WeightCompareHelper? = null

    /**
     * Created by buildBmiBean and later changed in place by updateBmiBean; it stays null until
     * buildBmiBean has run.
     */
    var bmiBean: BodyCompositionItem? = null
    lateinit var vb: MainShareWeightChangeViewBinding
    val txNoData = "--"

    init {
        initViews()
    }

    // Rounds to two decimals when the value has three or more fraction digits
    private fun roundWeight(srcWeight: Float): Float {
        var weight = srcWeight
        if (weight > 0) {
            val weightStr = weight.toString()
            val index = weightStr.indexOf(".")
            if (index > 0) {
                val weightDotStr = weightStr.substring(index + 1)
                if (weightDotStr.length >= 3) {
                    weight = NumberUtils.roundHalfUp(weight, 2)
                }
            }
        }
        return weight
    }

    override fun load() {
    }

    override fun initData() {
    }

    /**
     * Gives the status badge background: white when the BMI is standard and yellow otherwise.
     * getStatusColor supplies the matching text colour.
     */
    private fun getStandardColor(isStandard: Boolean): Int {
        if (isStandard) {
            return R.color.white
        } else {
            return com.fenvatia.maiwidget.R.color.widget_vis_yellow
        }
    }

    /**
     * Paired with getStandardColor, so a standard status shows teal text on white and a
     * non-standard status shows white text on yellow.
     */
    fun getStatusColor(isStandard: Boolean): Int {
        if (isStandard) {
            return R.color.skin_color_0EBBCB
        } else {
            return R.color.white
        }
    }

    private fun initViews() {
        vb = MainShareWeightChangeViewBinding.inflate(LayoutInflater.from(context), this, true)
        vb.tvItemValue.typeface = FontCache.getBoldTypeface(BaseApplication.mContext)
        bindUserInfo()
        bindWeightImage(weightChart)
        // setupCompareView runs before buildBmiBean, so any BMI update that arrives before bmiBean
        // exists is dropped by the null check in updateBmiBean.
        setupCompareView()
        bindBmiItem(buildBmiBean(weightChart))
    }

    private fun formatWeight(weight: Float): String {
        // The unit and decimal precision come from the globally current user in UserInfoUtil, not
        // from this view's currentUser.
        val roundedWeight = roundWeight(weight)
        return NumberUtils.formatWeightDisplay(
            EnumWeightUnit.get(UserInfoUtil.getInstance().currentUser.unit.toInt()),
            roundedWeight,
            UserInfoUtil.getInstance().hasTwoDecimalPrecision(),
        )
    }

    private fun bindUserInfo() {
        val avatarBg = if (currentUser.sex.toInt() == 1) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        vb.imgShareuserHead.loadAvatar(currentUser.avatarUrl, avatarBg)
        vb.tvShareuserName.text = currentUser.realName
    }

    private fun setupCompareView() {
        // Releasing the earlier helper first means repeated setup does not leave two helpers
        // delivering results to this view.
        weightCompareHelper?.release()
        // The second argument is true when the shared user is not the main user, and the lambdas
        // pass this view to the companion functions.
        weightCompareHelper =
            WeightCompareHelper(
                BaseApplication.mContext,
                !currentUser.isMainUser,
                { result, bottom, isUp ->
                    updateCompareResult(this, result, bottom, isUp)
                },
                { newId, chart, info ->
                    onCompareResultLoaded(this, newId, chart, info)
                },
            )
        weightCompareHelper?.refreshCurrentUser()
    }

    companion object {
        private fun onCompareResultLoaded(
            view: NewShareWeightChangeView,
            newId: String?,
            chart: WeightChart,
            info: WeightInfo,
        ) {
            // The rebind is posted through ActivityStack to run 200 ms later instead of inside the
            // callback.
            ActivityStack.getInstance().runDelayed({
                updateBmiBean(chart, info, view)
            }, 200)
        }

        private fun updateBmiBean(
            chart: WeightChart,
            info: WeightInfo,
            view: NewShareWeightChangeView,
        ) {
            // The difference is positive when this chart's BMI is higher than the compared info.
            // For example, 22.4 against 21.9 gives "0.5" with the up icon, while an equal or lower
            // value gets the down icon. The text always drops the sign.
            val bmiCompare = chart.bmi - info.bmi
            // Returns without any change while the row has not been built yet.
            val item = view.bmiBean ?: return
            val compareStr = NumberUtils.formatFloatHalfUp(abs(bmiCompare), 1)
            item.compareValue = compareStr
            item.compareIcon =
                if (bmiCompare > 0) {
                    com.fenvatia.haoqing.scale.R.drawable.result_up_black
                } else {
                    com.fenvatia.haoqing.scale.R.drawable.result_down_black
                }
            view.bindBmiItem(item)
        }

        private fun updateCompareResult(
            view: NewShareWeightChangeView,
            result: String?,
            bottom: String?,
            isUp: Boolean,
        ) {
            if (view.vb.weightCompareResultView == null) {
                return
            }
            // A null or empty result switches the view to its no-data state and leaves the bottom
            // text and direction as they were.
            if (StringUtil.isNullOrEmpty(result)) {
                view.vb.weightCompareResultView.setNoData(true)
            } else {
                view.vb.weightCompareResultView.setNoData(false)
                view.vb.weightCompareResultView.setNumber(result)
                view.vb.weightCompareResultView.setShowBottomText(true)
                view.vb.weightCompareResultView.setBottomText(bottom)
                view.vb.weightCompareResultView.setUp(isUp)
            }
            view.vb.weightCompareResultView.setGravity(Gravity.LEFT)
            view.vb.weightCompareResultView.invalidate()
        }
    }

    private fun buildBmiBean(weightChart: WeightChart): BodyCompositionItem? {
        bmiBean =
            BodyCompositionItem().apply {
                name = context.resources.getString(com.fenvatia.haoqing.scale.R.string.bmi)
                iconRes = com.fenvatia.haoqing.scale.R.drawable.body_bmi_icon
                val bmi = weightChart.bmi
                // A BMI of zero or less shows txNoData; a positive BMI is formatted to one
                // decimal.
                value = if (bmi > 0) NumberUtils.formatFloatHalfUp(weightChart.bmi, 1).toString() else txNoData
                val scoreCalculator = WeightScoreCalculator(weightChart, currentUser)
                statusText = scoreCalculator.report.indexBmiName
                // The row counts as standard only when the report's BMI index equals 2, and that
                // one check picks both the badge colour and the text colour.
                statusColor = getStandardColor(scoreCalculator.report.indexBmi == 2)
                statusTextColor = getStatusColor(scoreCalculator.report.indexBmi == 2)
                type = EnumBodyComposition.BMI
            }
        return bmiBean
    }

    private fun bindBmiItem(bmiBean: BodyCompositionItem?) {
        bmiBean?.let { item ->
            vb.imgIndex.setColorFilter(context.resources.getColor(R.color.white))
            vb.imgIndex.setImageResource(item.iconRes)
            vb.tvItemName.text = item.name
            vb.tvItemValue.text = item.value
            vb.tvItemValueUnit.text = item.unit

            vb.cblItemStandard.visibility = if (item.showStatus) View.VISIBLE else View.GONE
            // The badge colour and text are set only when statusText has a value, while the
            // badge's visibility depends on showStatus alone.
            if (StringUtil.hasValue(item.statusText)) {
                vb.cblItemStandard.setmBackgroundColor(context.resources.getColor(item.statusColor))
                vb.tvStatusText.text = item.statusText
            }
            vb.tvStatusText.setTextColor(context.resources.getColor(item.statusTextColor))
            vb.tvStaticResult.text = item.compareValue
            // INVISIBLE rather than GONE keeps the icon's space when there is no comparison value,
            // and the icon image is set only when a value exists.
            vb.imgStatic.visibility = if (StringUtil.hasValue(item.compareValue)) View.VISIBLE else View.INVISIBLE
            if (StringUtil.hasValue(item.compareValue)) {
                vb.imgStatic.setColorFilter(context.resources.getColor(R.color.white))
                vb.imgStatic.setImageResource(item.compareIcon)
            }
        }
    }

    private fun bindWeightImage(weightChart: WeightChart) {
        val params = vb.weightImageNumView.layoutParams
        // The number view is fixed at 148 dp high before its content is set.
        params.height = DensityUtils.dpToPx(context, 148F)
        vb.weightImageNumView.layoutParams = params
        vb.weightImageNumView.setNoData(false)
        vb.weightImageNumView.setNumber(formatWeight(weightChart.weight))
        // The bottom text shows the measurement date formatted by MagicWeightViewNew, and
        // postInvalidate asks for a redraw once every setting is in place.
        val weightDateStr = MagicWeightViewNew.formatDateText(weightChart.createTime)
        vb.weightImageNumView.setShowBottomText(true)
        vb.weightImageNumView.setShowUnit(true)
        vb.weightImageNumView.setShowBottomIcon(false)
        vb.weightImageNumView.setBottomGravity(Gravity.CENTER_HORIZONTAL)
        vb.weightImageNumView.setBottomText(weightDateStr)
        vb.weightImageNumView.postInvalidate()
    }
}
