/*
 * Renders the weight target block of the physical detail screen from an optional NewTargetBean and
 * the current weight. refreshVelroNoBlock picks one of three texts: a keep-weight status, a gain
 * or loss progress summary, or a prompt to set a target. It also rebinds the block's click to open
 * the target screen from the PHYSICAL source. The description and sub text views are rewritten on
 * each refresh. Any of the three views may be null; updates to a missing view are skipped.
 */
package com.fenvatia.haoqing.ui.activity.main.change.fragment

import android.view.View
import android.widget.TextView

import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.instance
import com.fenvatia.haoqing.export.target.TargetApi
import com.fenvatia.haoqing.expendfunction.appendStyledText
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils

/**
 * 身体详情管理体重目标入口
 */
class PhysicalVelroNoHandler(
    private val blockView: View?,
    private val descTextView: TextView?,
    private val descSubTextView: TextView?,
    private val targetBean: NewTargetBean?,
    private val curWeight: Float,
    private val curWeightUnit: String
) {

    init {
        // Applied once here, so the sub line stays bold across every later refresh.
        descSubTextView?.applyBoldTypeface(true)
    }

    private fun setDescAndSlogan(textView: TextView, desc: String, slogan: String) {
        // Cleared first because the chained calls below append to the existing text.
        textView.setText("")
        textView.appendStyledText(desc, ResourceUtils.getColor(R.color.gray33_70), 14f, isBold = false)
            .appendStyledText(slogan, ResourceUtils.getColor(R.color.gray33), 14f, isBold = true)
    }

    private fun showKeepStatus(targetBean: NewTargetBean) {
        val keepDesc = ResourceUtils.getString(R.string.physical_weight_target_keep_standard_desc)
        val keepSlogan = ResourceUtils.getString(R.string.physical_weight_target_keep_standard_slogan)
        val outLimitDesc = ResourceUtils.getString(R.string.physical_weight_target_out_limit_desc)
        val outLimitSlogan = ResourceUtils.getString(R.string.physical_weight_target_out_limit_slogan)

        // True when curWeight lies outside [minWeight, maxWeight], and equal bounds count as
        // inside. For example, min 55, max 60 and current 62 gives the out-of-limit text, while 58
        // gives the keep text.
        val isInLimitStandard = (curWeight > targetBean.maxWeight || curWeight < targetBean.minWeight)
        descTextView?.run {
            if (isInLimitStandard) {
                setDescAndSlogan(this, outLimitDesc, outLimitSlogan)
            } else {
                setDescAndSlogan(this, keepDesc, keepSlogan)
            }
        }

        descSubTextView?.visibility = View.GONE
    }

    private fun showNoTarget() {
        val desc = ResourceUtils.getString(R.string.physical_weight_target_set_desc)
        val color1 = ResourceUtils.getColor(R.color.gray33_70)
        descTextView?.text = ""
        descTextView?.appendStyledText(
            desc, color1, 14f
        )

        descSubTextView?.run {
            visibility = View.GONE
            setText("")
        }
    }

    /**
     * Converts the start, current and planned end weights to the user's unit and decimal setting
     * before taking differences. This keeps the gap and percent in the same unit.
     */
    private fun showChangeSummary(targetBean: NewTargetBean) {
        val weightUnit = UserManager.getInstance().weightUnit
        val isDecimal = UserManager.getInstance().isDecimalEnabled
        val initWeight = NumberUtils.convertWeight(weightUnit, targetBean.startWeight, isDecimal)
        val weight = NumberUtils.convertWeight(weightUnit, curWeight, isDecimal)
        val targetWeight = NumberUtils.convertWeight(weightUnit, targetBean.planEndWeight, isDecimal)
        // Gaps are rounded to two decimals for kg with decimals enabled, and to one decimal
        // otherwise.
        val scale = if (weightUnit == EnumWeightUnit.UNIT_KG && isDecimal) 2 else 1
        var completePercent = 0f
        var gapWeight = 0f
        var portion = ""
        // Type 0 is a gain and type 1 a loss. Any other type leaves portion empty and both gap and
        // percent at 0.
        when (targetBean.targetType) {
            // 增重
            0 -> {
                portion = ResourceUtils.getString(R.string.increment_weight)
                // For example, start 50, current 52 and target 55 give gap 2, total 5 and percent
                // 0.4. At or below the start weight the percent stays 0, even though the gap may
                // be negative.
                gapWeight = NumberUtils.roundFloat((weight - initWeight), scale)
                val totalDifference = NumberUtils.roundFloat((targetWeight - initWeight), scale)
                if (weight >= targetWeight) {
                    completePercent = 1f
                } else if (weight > initWeight) {
                    // Guards against a zero or negative total when the target does not exceed the
                    // start, which would otherwise divide by zero.
                    if (totalDifference > 0) {
                        completePercent = NumberUtils.roundFloat((gapWeight / totalDifference), 2)
                    }
                }
            }

            // 减重
            1 -> {
                portion = ResourceUtils.getString(R.string.lost_weight)
                // For example, start 80, current 75 and target 70 give gap 5, total 10 and percent
                // 0.5. At or above the start the percent is 0; at or below the target it is 1.
                gapWeight = NumberUtils.roundFloat((initWeight - weight), scale)
                val totalDifference = NumberUtils.roundFloat((initWeight - targetWeight), scale)
                if (weight >= initWeight) {
                    completePercent = 0f
                } else if (weight > targetWeight) {
                    if (totalDifference > 0) {
                        completePercent = NumberUtils.roundFloat((gapWeight / totalDifference), 2)
                    }
                } else {
                    completePercent = 1f
                }
            }

            else -> {
            }
        }
        val formatGapWeight = NumberUtils.formatWeight(weightUnit, gapWeight, isDecimal).toString()
        // The fraction is scaled to 0 to 100 before rounding, so 0.5 becomes roundPercent(50).
        val formatPercent = NumberUtils.roundPercent(completePercent * 100).toString()

        val desc = ResourceUtils.getString(R.string.physical_weight_target_change_sum_desc)
        val desc2 = ResourceUtils.getString(R.string.physical_weight_target_complete_desc)

        descTextView?.run {
            setText(desc)
        }

        // The sub line reads: portion, gap at 20sp, curWeightUnit, the completion text, then
        // percent at 20sp and "%". The unit shown is the constructor's label, not the one looked
        // up above.
        descSubTextView?.run {
            visibility = View.VISIBLE
            setText("")
            appendStyledText(portion, fontSize = 14f)
                .appendStyledText(" ", fontSize = 14f)
                .appendStyledText(formatGapWeight, fontSize = 20f)
                .appendStyledText(curWeightUnit, fontSize = 14f)
                .appendStyledText(desc2, fontSize = 14f)
                .appendStyledText(" ", fontSize = 14f)
                .appendStyledText(formatPercent, fontSize = 20f)
                .appendStyledText("%", fontSize = 14f)
        }
    }

    /**
     * Checked in order: type 2 shows keep status, then status 0 shows the progress summary, then
     * any other status shows the set prompt with startRecord. A null target also shows the prompt,
     * but without startRecord. Every branch sets the click again, so the latest state decides what
     * the click opens.
     */
    fun refreshVelroNoBlock() {
        targetBean?.also { targetBean ->
            if (targetBean.targetType == 2) {
                blockView?.click {
                    TargetApi.instance.launch(
                        context, sourceType = NewTargetSetSourceEnum.PHYSICAL
                    )
                }
                showKeepStatus(targetBean)
            } else if (targetBean.status == 0) {
                blockView?.click {
                    TargetApi.instance.launch(
                        context,
                        sourceType = NewTargetSetSourceEnum.PHYSICAL
                    )
                }
                showChangeSummary(targetBean)
            } else {
                blockView?.click {
                    TargetApi.instance.launch(
                        context,
                        startRecord = true,
                        sourceType = NewTargetSetSourceEnum.PHYSICAL
                    )
                }
                showNoTarget()
            }

        } ?: run {
            blockView?.click {
                TargetApi.instance.launch(
                    context, sourceType = NewTargetSetSourceEnum.PHYSICAL
                )
            }
            showNoTarget()
        }
    }
}
