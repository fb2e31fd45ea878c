/*
 * Shows a small weight-goal card whose text and click target depend on the goal bean, the current
 * weight and the user's unit settings. bindTarget is the single entry point. It installs a
 * throttled click listener that opens the new-target page. It then hands off to one of three
 * binders, which fill tvTargetDesc and either hide tvTargetValue or fill it with a styled
 * change-and-progress line. Each binder clears the text it writes, so bindTarget can be called
 * again on the same views without text building up.
 */
package app.bodycomposition

import android.view.View
import android.widget.TextView
import app.date.NumberUtils
import app.locator.BodyLocator
import core.CoreProvidedType
import app.ui.appendStyledText
import app.ui.applyTypeface
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.utils.common.EnumWeightUnit

/**
 * 体重目标小卡片 ViewHolder
 *
 * 根据目标状态显示目标描述与完成进度
 */
class TargetCardHolder(
    private val container: View?,
    private val tvTargetDesc: TextView?,
    private val tvTargetValue: TextView?,
    private val newTargetBean: NewTargetBean?,
    private val weight: Float,
    private val curWeightUnit: String,
) {

    /**
     * The typeface is applied once at construction, so later rebinds keep it without applying it
     * again.
     */
    init {
        if (tvTargetValue != null) {
            tvTargetValue.applyTypeface(true)
        }
    }

    /**
     * The branches are checked in order, so a bean with targetType 2 gets the standard card even
     * when its status is 0. Every branch opens the same page with the PHYSICAL source. The second
     * argument is true only in the last branch.
     */
    fun bindTarget() {
        if (newTargetBean == null) {
            container?.setThrottledClickListener { v ->
                BodyLocator.resolve(
                    CoreProvidedType.Companion
                ).openNewTargetPage(v.context, false, NewTargetSetSourceEnum.PHYSICAL)
            }
            bindSetGoalCard()
        } else if (newTargetBean.targetType == 2) {
            container?.setThrottledClickListener { v ->
                BodyLocator.resolve(
                    CoreProvidedType.Companion
                ).openNewTargetPage(v.context, false, NewTargetSetSourceEnum.PHYSICAL)
            }
            bindStandardCard(newTargetBean)
        } else if (newTargetBean.status == 0) {
            container?.setThrottledClickListener { v ->
                BodyLocator.resolve(
                    CoreProvidedType.Companion
                ).openNewTargetPage(v.context, false, NewTargetSetSourceEnum.PHYSICAL)
            }
            bindQuitCard(newTargetBean)
        } else {
            container?.setThrottledClickListener { v ->
                BodyLocator.resolve(
                    CoreProvidedType.Companion
                ).openNewTargetPage(v.context, true, NewTargetSetSourceEnum.PHYSICAL)
            }
            bindSetGoalCard()
        }
    }

    /**
     * Clearing first keeps repeated binds from appending onto old text. part1 is drawn at 14sp in
     * gray33_70, not bold, and part2 follows at 14sp in gray33, bold.
     */
    private fun setDescText(tv: TextView, part1: String, part2: String) {
        tv.text = ""
        tv.appendStyledText(part1, ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33_70), 14f, isBold = false)
            .appendStyledText(part2, ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33), 14f, isBold = true)
    }

    private fun bindStandardCard(newTargetBean: NewTargetBean) {
        val standardDesc = ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.physical_weight_target_keep_standard_desc)
        val standardSlogan = ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.physical_weight_target_keep_standard_slogan)
        val outDesc = ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.physical_weight_target_out_limit_desc)
        val outSlogan = ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.physical_weight_target_out_limit_slogan)
        // The range is exclusive at both ends: a weight exactly equal to minWeight or maxWeight
        // counts as inside and gets the standard text.
        val isOutLimit = weight > newTargetBean.maxWeight || weight < newTargetBean.minWeight
        if (isOutLimit) {
            tvTargetDesc?.let { setDescText(it, outDesc, outSlogan) }
        } else {
            tvTargetDesc?.let { setDescText(it, standardDesc, standardSlogan) }
        }
        tvTargetValue?.visibility = View.GONE
    }

    /**
     * The value line is both hidden and emptied, so stale progress text from an earlier quit-card
     * bind cannot reappear if the view is shown again.
     */
    private fun bindSetGoalCard() {
        val setStr = ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.physical_weight_target_set_desc)
        val color = ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33_70)
        tvTargetDesc?.text = ""
        tvTargetDesc?.appendStyledText(setStr, color, 14f)
        tvTargetValue?.visibility = View.GONE
        tvTargetValue?.text = ""
    }

    private fun bindQuitCard(newTargetBean: NewTargetBean) {
        // All three weights go through weightToFloat with the user's unit and precision setting,
        // so the differences below are taken in the same display units.
        val unitEnum = UserInfoUtil.getInstance().weightUnit
        val hasTwoPoint = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        val startWeight = NumberUtils.weightToFloat(unitEnum, newTargetBean.startWeight, hasTwoPoint)
        val nowWeight = NumberUtils.weightToFloat(unitEnum, weight, hasTwoPoint)
        val targetWeight = NumberUtils.weightToFloat(unitEnum, newTargetBean.planEndWeight, hasTwoPoint)
        // Two decimals are used only for kilograms with two-decimal precision enabled; every other
        // combination rounds to one decimal.
        val precision = if (unitEnum == EnumWeightUnit.UNIT_KG && hasTwoPoint) 2 else 1

        val word = StringBuilder()
        var changeWeightF = 0f
        var progressF = 0f
        // Any targetType other than 0 or 1 leaves word empty and both the change and the progress
        // at 0, which renders as " 0…0%".
        when (newTargetBean.targetType) {
            0 -> {
                word.append(ResourceUtils.getString(R.string.increment_weight))
                // For a gain goal with start 50, now 52 and target 55, the change is 2.0 and
                // changeMax is 5.0, so progress is 0.40. If the current weight is below the start,
                // progressF is 0 while changeWeightF stays negative.
                changeWeightF = NumberUtils.roundHalfUp(nowWeight - startWeight, precision)
                val changeMax = NumberUtils.roundHalfUp(targetWeight - startWeight, precision)
                // 已达到目标体重时进度为 100%
                progressF = if (nowWeight >= targetWeight) 1f
                else if (nowWeight > startWeight && changeMax > 0f) NumberUtils.roundHalfUp(changeWeightF / changeMax, 2)
                else 0f
            }
            1 -> {
                word.append(ResourceUtils.getString(R.string.lost_weight))
                // For a loss goal with start 70, now 65 and target 60, the change is 5.0 and
                // changeMax is 10.0, giving 0.50 progress and "50" after the ×100 rounding below.
                changeWeightF = NumberUtils.roundHalfUp(startWeight - nowWeight, precision)
                val changeMax = NumberUtils.roundHalfUp(startWeight - targetWeight, precision)
                // 未减重时进度为 0，已达到目标体重时进度为 100%
                progressF = if (nowWeight >= startWeight) 0f
                else if (nowWeight <= targetWeight) 1f
                else if (changeMax > 0f) NumberUtils.roundHalfUp(changeWeightF / changeMax, 2)
                else 0f
            }
        }
        val changeWeight = NumberUtils.formatWeightDisplay(unitEnum, changeWeightF, hasTwoPoint).toString()
        // progressF has already been rounded to two decimals, so this yields a whole percentage
        // from 0 to 100 for the cases above.
        val progress = NumberUtils.roundToInt(progressF * 100).toString()

        val changeStr = ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.physical_weight_target_change_sum_desc)
        val completeStr = ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.physical_weight_target_complete_desc)

        tvTargetDesc?.text = changeStr
        // The value line reads word, space, amount at 20sp, unit, completion text, space, percent
        // at 20sp, then "%". The unit label is the curWeightUnit string passed to the constructor.
        tvTargetValue?.apply {
            visibility = View.VISIBLE
            text = ""
            appendStyledText(word.toString(), sizeSp = 14f)
                .appendStyledText(" ", sizeSp = 14f)
                .appendStyledText(changeWeight, sizeSp = 20f)
                .appendStyledText(curWeightUnit, sizeSp = 14f)
                .appendStyledText(completeStr, sizeSp = 14f)
                .appendStyledText(" ", sizeSp = 14f)
                .appendStyledText(progress, sizeSp = 20f)
                .appendStyledText("%", sizeSp = 14f)
        }
    }
}
