/*
 * A custom layout that shows a weight-target assessment: height, BMR, a BMI progress card, and two
 * value-and-unit rows whose titles and contents depend on the target type. bindData reads the bean
 * together with the current user's weight unit and decimal setting, converts the weights for
 * display and fills the bound views. It also stores the bean, which the reset button's click
 * handler reads to choose a route. The typeface and that handler are set up in onFinishInflate,
 * which Android calls when the view is inflated from XML.
 */
package com.fenvatia.haoqing.velrono.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.common.EnumStandardDateType
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.databinding.ViewVelroNoVipAssessmentResultBinding
import kotlin.math.abs
import kotlin.math.roundToInt
import app.locator.AppRouter
import app.scale.service.StatsProvider
import app.scale.service.toDeviceService
import app.ui.applyTypeface
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.date.NumberUtils

@StabilityInferred(parameters = 0)
class VelroNoVipAssessmentResultView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Null until bindData gets a non-null bean; while it is null, tapping reset does nothing.
     */
    var targetBean: NewTargetBean? = null

    /**
     * Inflated at construction with this view as parent, so the bound views exist before
     * onFinishInflate or bindData touch them.
     */
    val binding: ViewVelroNoVipAssessmentResultBinding =
        ViewVelroNoVipAssessmentResultBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * The bean is stored before the user check, so with no current user the old text stays on
     * screen but reset already routes with the new bean.
     */
    fun bindData(bean: NewTargetBean?) {
        if (bean == null) {
            return
        }
        this.targetBean = bean
        val userBase = UserInfoUtil.getInstance().currentUser
        if (userBase == null) {
            return
        }
        val downText = ResourceUtils.getString(R.string.new_target_detail_down)
        val upText = ResourceUtils.getString(R.string.new_target_detail_up)
        val unitStr = UserInfoUtil.getInstance().weightUnitName
        val weightUnit = UserInfoUtil.getInstance().weightUnit
        val twoDecimals = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        // The start and plan-end weights become floats in the user's unit, so their difference is
        // taken after conversion; the limits are only shown and stay strings.
        val startWeight = NumberUtils.weightToFloat(
            weightUnit,
            bean.startWeight,
            twoDecimals
        )
        val targetWeight = NumberUtils.weightToFloat(
            weightUnit,
            bean.planEndWeight,
            twoDecimals
        )
        val minWeight = NumberUtils.weightToString(
            weightUnit,
            bean.minWeight,
            twoDecimals
        )
        val maxWeight = NumberUtils.weightToString(
            weightUnit,
            bean.maxWeight,
            twoDecimals
        )
        // The weekly figure is seven times the daily amount, rounded before unit conversion; for
        // example, a daily 0.1 gives 0.7.
        val perWeekWeightDiff = NumberUtils.weightToString(
            weightUnit,
            NumberUtils.roundHalfUp(bean.dailySubWeight * 7.0f, 3),
            twoDecimals
        )

        // A null or non-positive height shows "-".
        binding.tvVelroNoAssessmentResultHeight.text =
            if ((bean.height ?: 0) > 0) {
                bean.height.toString()
            } else {
                "-"
            }
        // A null or non-positive BMR shows "-"; otherwise it is rounded to the nearest whole
        // number, so 1523.6 shows as "1524".
        binding.tvVelroNoAssessmentResultBmr.text =
            if ((bean.bmr ?: 0.0f) > 0.0f) {
                bean.bmr.roundToInt().toString()
            } else {
                "-"
            }
        // BMI standard for the raw start weight
        val bmiStandard = StatsProvider.toDeviceService().queryRecord(
            EnumStandardDateType.TYPE_BMI,
            userBase,
            bean.bmi,
            bean.startWeight
        )
        // The card gets the raw BMI and start weight, not the unit-converted values.
        binding.bmiProgressCard.bindData(bean.bmi, bean.startWeight, bmiStandard)
        // Type 0 titles use the up text and type 1 the down text; any type other than 0, 1 or 2
        // leaves these rows as they were.
        if (bean.targetType == 0) {
            binding.tvVelroNoTypeTitle.text =
                ResourceUtils.getFormattedString(R.string.weight_target_type_plan, upText)
            binding.tvVelroNoEveryWeekTitle.text =
                ResourceUtils.getFormattedString(R.string.new_target_week_target, upText)
            // The absolute difference keeps the target positive in both directions: a start of 70
            // and a target of 65 show 5, as does 65 to 70.
            val target = NumberUtils.formatWeightDisplay(
                weightUnit,
                abs(startWeight - targetWeight),
                twoDecimals
            )
            binding.tvVelroNoAssessmentResultTarget.text = target.toString()
            binding.tvVelroNoAssessmentResultWeightUnit.text = unitStr
            binding.tvVelroNoAssessmentResultEveryWeek.text =
                perWeekWeightDiff.toString()
            binding.tvVelroNoAssessmentResultEveryWeekUnit.text = unitStr
        } else if (bean.targetType == 1) {
            binding.tvVelroNoTypeTitle.text =
                ResourceUtils.getFormattedString(R.string.weight_target_type_plan, downText)
            binding.tvVelroNoEveryWeekTitle.text =
                ResourceUtils.getFormattedString(R.string.new_target_week_target, downText)
            val target = NumberUtils.formatWeightDisplay(
                weightUnit,
                abs(startWeight - targetWeight),
                twoDecimals
            )

            binding.tvVelroNoAssessmentResultTarget.text = target.toString()
            binding.tvVelroNoAssessmentResultWeightUnit.text = unitStr
            binding.tvVelroNoAssessmentResultEveryWeek.text =
                perWeekWeightDiff.toString()
            binding.tvVelroNoAssessmentResultEveryWeekUnit.text = unitStr
        } else if (bean.targetType == 2) {
            // For type 2 the two rows hold the lower and upper keep limits instead of the total
            // and weekly change.
            binding.tvVelroNoTypeTitle.text =
                ResourceUtils.getString(R.string.new_target_keep_low_limit_title)
            binding.tvVelroNoEveryWeekTitle.text =
                ResourceUtils.getString(R.string.new_target_keep_high_limit_title)
            //  目标保持--下限
            binding.tvVelroNoAssessmentResultTarget.text =
                minWeight.toString()
            binding.tvVelroNoAssessmentResultWeightUnit.text = unitStr
            //  目标保持--上限
            binding.tvVelroNoAssessmentResultEveryWeek.text =
                maxWeight.toString()
            binding.tvVelroNoAssessmentResultEveryWeekUnit.text = unitStr
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvVelroNoAssessmentResultHeight.applyTypeface(true)
        binding.tvVelroNoAssessmentResultTarget.applyTypeface(true)
        binding.tvVelroNoAssessmentResultEveryWeek.applyTypeface(true)
        binding.tvVelroNoAssessmentResultBmr.applyTypeface(true)
        // The keep route is used for target type 2 and the set route for other types. Both routes
        // get a flag that is true only when the bean's type is 2.
        binding.tvVelroNoReset.setThrottledClickListener {
            targetBean?.let {
                if (it.targetType == 2) {
                    AppRouter.openTargetKeepWithChange(context, it.type == 2)
                } else {
                    AppRouter.openTargetSetWithChange(context, 1, it.type == 2)
                }
            }
        }
    }
}
