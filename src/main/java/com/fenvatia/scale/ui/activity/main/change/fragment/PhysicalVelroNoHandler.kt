/*
 * Chooses what the target card on the weighing screen shows, and where a tap on it leads, from the
 * current target and the current weight. refreshVelroNoBlock sorts the target into one of four
 * cases. Each case rebinds the click on blockView and then calls one of three renderers. The
 * renderers rewrite descTextView and show, hide or fill descSubTextView. All inputs are
 * constructor vals, so one instance always renders the same snapshot of the data, however often it
 * is refreshed.
 */
package com.fenvatia.scale.ui.activity.main.change.fragment

import android.view.View
import android.widget.TextView

import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import app.util7.ResourceUtils
import com.fenvatia.scale.expendfunction.appendSpannedText
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.expendfunction.setTypefaceStyle
import com.fenvatia.haoqing.ui.activity.newtarge.NewTargetDetailActivity
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewTargetHomeActivity
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.utils.common.NumberUtils

/**
 * 体态-称重 页面目标卡片逻辑拆分
 *
 * @param blockView 目标卡片根视图, 用于承载点击事件
 * @param descTextView 文案区域的主文字
 * @param descSubTextView 文案区域的副文字
 * @param targetBean 当前目标, 为 null 则代表无目标
 * @param curWeight 当前体重
 * @param curWeightUnit 当前体重单位
 */
internal class PhysicalVelroNoHandler(
    private val blockView: View?,
    private val descTextView: TextView?,
    private val descSubTextView: TextView?,
    private val targetBean: NewTargetBean?,
    private val curWeight: Float,
    private val curWeightUnit: String
) {

    init {
        // This runs once at construction, so the style set here holds for every later refresh of
        // the sub text.
        descSubTextView?.setTypefaceStyle(true)
    }

    /**
     * Call this after construction to fill the card. The when is checked top to bottom, and both
     * the click target and the text are replaced on each call.
     */
    fun refreshVelroNoBlock() {
        when {
            // A null target and the else case take the same path: tapping opens target setup with
            // PHYSICAL as the source.
            targetBean == null -> {
                blockView?.click {
                    NewTargetSetActivity.startActivity(
                        context,
                        0,
                        NewTargetSetSourceEnum.PHYSICAL
                    )
                }
                showNoTarget()
            }

            // The type check comes before the status check, so a type-2 target always shows the
            // keep state, whatever its status.
            targetBean.targetType == 2 -> {
                // 维持目标
                blockView?.click {
                    NewTargetHomeActivity.start(context, NewTargetDetailActivity.FORM_HOME)
                }
                showKeepStatus(targetBean)
            }

            // This is reached only for a non-null target whose type is not 2.
            targetBean.status == 0 -> {
                // 正在进行的目标
                blockView?.click {
                    NewTargetHomeActivity.start(context, NewTargetDetailActivity.FORM_HOME)
                }
                showTargetProgress(targetBean)
            }

            else -> {
                // 无正在进行的目标
                blockView?.click {
                    NewTargetSetActivity.startActivity(
                        context,
                        0,
                        NewTargetSetSourceEnum.PHYSICAL
                    )
                }
                showNoTarget()
            }
        }
    }

    /**
     * The main text is cleared first because appendSpannedText appends. Without the reset, each
     * refresh would stack the old text in front of the new.
     */
    private fun showDescAndSlogan(view: TextView, desc: String, slogan: String) {
        view.text = ""
        view.appendSpannedText(
            desc,
            color = ResourceUtils.getColor(R.color.gray33_70),
            size = 14f,
            newline = false
        )
            .appendSpannedText(
                slogan,
                color = ResourceUtils.getColor(R.color.gray33),
                size = 14f,
                newline = true
            )
    }

    /**
     * 状态: 维持标准
     */
    private fun showKeepStatus(targetBean: NewTargetBean) {
        val keepInStandardDesc =
            ResourceUtils.getString(R.string.physical_weight_target_keep_standard_desc)
        val keepInStandardSlogan =
            ResourceUtils.getString(R.string.physical_weight_target_keep_standard_slogan)
        val keepOutLimitDesc =
            ResourceUtils.getString(R.string.physical_weight_target_out_limit_desc)
        val keepOutLimitSlogan =
            ResourceUtils.getString(R.string.physical_weight_target_out_limit_slogan)

        // The bounds are inclusive. For example, with a range of 50 to 60, a weight of exactly 60
        // counts as in the limit, while 60.1 does not.
        val isInLimit = !(curWeight > targetBean.maxWeight || curWeight < targetBean.minWeight)
        descTextView?.run {
            if (isInLimit) {
                showDescAndSlogan(this, keepInStandardDesc, keepInStandardSlogan)
            } else {
                showDescAndSlogan(this, keepOutLimitDesc, keepOutLimitSlogan)
            }
        }
        // The keep state uses only the main text, so the sub line is hidden.
        descSubTextView?.visibility = View.GONE
    }

    /**
     * 状态: 无目标
     */
    private fun showNoTarget() {
        val setDesc = ResourceUtils.getString(R.string.physical_weight_target_set_desc)
        val setDescColor = ResourceUtils.getColor(R.color.gray33_70)

        // The text is cleared before the append so repeated refreshes do not duplicate the prompt.
        descTextView?.text = ""
        descTextView?.appendSpannedText(setDesc, color = setDescColor, size = 14f)
        descSubTextView?.visibility = View.GONE
        descSubTextView?.text = ""
    }

    /**
     * 状态: 进行中目标 展示进度概要
     */
    private fun showTargetProgress(targetBean: NewTargetBean) {
        val startWeight = DensityUtil2.formatWeight(targetBean.startWeight)
        val currentWeight = DensityUtil2.formatWeight(curWeight)
        val endWeight = DensityUtil2.formatWeight(targetBean.planEndWeight)

        var changeUnit = ""
        var changeWeight = 0f
        var changeTotalWeight = 0f
        var percent = 0f
        // Type 1 measures progress downward and type 0 measures it upward. Any other type leaves
        // the unit empty and both numbers at zero, so the card shows "0.0" and "0".
        when (targetBean.targetType) {
            1 -> {
                // 减重
                changeUnit = ResourceUtils.getString(R.string.new_target_detail_down)
                changeWeight = NumberUtils.round(startWeight - currentWeight, 1)
                changeTotalWeight = NumberUtils.round(startWeight - endWeight, 1)
                // The end checks come before the ratio. A weight at or beyond the start gives 0,
                // and a weight at or past the end gives 1. Example, if the formatted weights are
                // start 80, current 75, end 70: the change is 5, the total is 10, and the percent
                // is 0.5.
                percent = if (currentWeight >= startWeight) {
                    0f
                } else if (currentWeight <= endWeight) {
                    // 已达到目标体重
                    1f
                } else {
                    // This guard avoids dividing by a zero or negative total when the start is not
                    // above the end.
                    if (changeTotalWeight > 0) {
                        NumberUtils.round(changeWeight / changeTotalWeight, 2)
                    } else {
                        0f
                    }
                }
            }

            0 -> {
                // 增重
                changeUnit = ResourceUtils.getString(R.string.new_target_detail_up)
                changeWeight = NumberUtils.round(currentWeight - startWeight, 1)
                changeTotalWeight = NumberUtils.round(endWeight - startWeight, 1)
                // In the gain case the end check comes first, so reaching the end weight wins even
                // if the start and end are inconsistent.
                percent = if (currentWeight >= endWeight) {
                    // 已达到目标体重
                    1f
                } else if (currentWeight <= startWeight) {
                    0f
                } else {
                    // This guard protects against dividing by a zero or negative total when the
                    // end is not above the start.
                    if (changeTotalWeight > 0) {
                        NumberUtils.round(changeWeight / changeTotalWeight, 2)
                    } else {
                        0f
                    }
                }
            }

            else -> {
            }
        }

        val changeWeightStr = changeWeight.toString()
        // The fraction is scaled to a whole percent. For example, 0.5 becomes "50".
        val percentStr = NumberUtils.roundToInt(percent * 100).toString()
        val changeSumDesc =
            ResourceUtils.getString(R.string.physical_weight_target_change_sum_desc)
        val completeDesc =
            ResourceUtils.getString(R.string.physical_weight_target_complete_desc)
        // The main text is replaced outright with the summary label, while the sub line is made
        // visible and rebuilt from empty.
        descTextView?.text = changeSumDesc
        descSubTextView?.visibility = View.VISIBLE
        descSubTextView?.text = ""
        // The two numbers are drawn at size 20 against 14 for their labels. The sequence is the
        // direction word, the change, the unit, the completion label, then the percent.
        descSubTextView?.appendSpannedText(
            changeUnit,
            size = 14f
        )?.appendSpannedText(
            " ", size = 14f
        )?.appendSpannedText(
            changeWeightStr,
            size = 20f
        )?.appendSpannedText(curWeightUnit, size = 14f)
            ?.appendSpannedText(
                completeDesc, size = 14f
            )
            ?.appendSpannedText(" ", size = 14f)
            ?.appendSpannedText(
                percentStr,
                size = 20f
            )
            ?.appendSpannedText("%", size = 14f)
    }
}
