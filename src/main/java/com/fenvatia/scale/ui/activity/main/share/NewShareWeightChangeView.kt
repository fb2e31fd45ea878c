/*
 * Builds a shareable weight card. On construction it inflates its view binding into this
 * FrameLayout, then shows the current user's avatar and name, the WeightChart's weight in the
 * user's unit, and a BMI item row. A BodyCompareHelper is then started. Its first callback fills
 * the weight-comparison widget. Its second, once a BMI difference is known, writes the difference
 * into the stored bmiBean and rebinds it. bmiBean is thus the state shared between the initial
 * bind and that later callback, so the BMI row can be bound twice.
 */
package com.fenvatia.scale.ui.activity.main.share

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.BodyCompareHelper
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.databinding.MainShareWeightChangeViewBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import app.loader.Loader as ShareView
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import unnamed.BodyIndexCalculator2
import com.fenvatia.haoqing.ui.activity.menstruation.report.ReportItem

import kotlin.math.abs

/**
 * 体重view
 */
class NewShareWeightChangeView(context: Context, val weightChart: WeightChart) : FrameLayout(context), ShareView {
    /**
     * Shown as the BMI value when the chart has no positive BMI.
     */
    val txNoData = "--"
    lateinit var itemView: View
    /**
     * Kept so that a repeated setup destroys the previous helper before creating and starting a
     * new one.
     */
    private var compareHelper: BodyCompareHelper? = null
    /**
     * Assigned in buildBmiBean and read by the compare callback; it stays null until buildBmiBean
     * runs.
     */
    var bmiBean: ReportItem? = null
    lateinit var vb: MainShareWeightChangeViewBinding

    init {
        setupView()
    }

    private fun setupView() {
        // Inflated with attachToRoot true, so the bound layout becomes this view's child.
        this.vb = MainShareWeightChangeViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.vb.tvItemValue.typeface =
            FontUtils.getTypeface(MainApplication.mContext)

        // setupCompare starts the helper before buildBmiBean assigns bmiBean. If the BMI callback
        // runs before that assignment, its null check skips the update.
        bindUser()
        bindWeight(weightChart)
        setupCompare()
        bindItem(buildBmiBean(weightChart))
    }

    private fun setupCompare() {
        if (this.compareHelper != null) {
            this.compareHelper!!.destroy()
        }

        this.compareHelper = BodyCompareHelper(MainApplication.mContext, { compareNum, compareTime, isUp ->
            if (this@NewShareWeightChangeView.vb.weightCompareResultView == null) {
                return@BodyCompareHelper
            }
            // An empty comparison number switches the widget to its no-data state. Otherwise it
            // shows the number, the comparison time as bottom text and the up/down direction.
            if (StringUtils.isEmpty(compareNum)) {
                this@NewShareWeightChangeView.vb.weightCompareResultView.setNoData(true)
            } else {
                this@NewShareWeightChangeView.vb.weightCompareResultView.setNoData(false)
                this@NewShareWeightChangeView.vb.weightCompareResultView.setNumber(compareNum)
                this@NewShareWeightChangeView.vb.weightCompareResultView.setShowBottomText(true)
                this@NewShareWeightChangeView.vb.weightCompareResultView.setBottomText(compareTime)
                this@NewShareWeightChangeView.vb.weightCompareResultView.up = isUp
            }

            // Left gravity and the redraw apply in both cases.
            this@NewShareWeightChangeView.vb.weightCompareResultView.setGravity(Gravity.LEFT)
            this@NewShareWeightChangeView.vb.weightCompareResultView.invalidate()
        }, { compareNum, weightChart, weightInfo ->
            ActivityStack.getInstance().runOnUiThread({
                // The difference is signed: 22.4 minus 21.9 gives 0.5, shown as "0.5" with the up
                // icon. A negative result shows its absolute value with the down icon, and exactly
                // 0 also gets the down icon.
                val result = weightChart.bmi - weightInfo.bmi
                if (this@NewShareWeightChangeView.bmiBean != null) {
                    val resultStr: String = NumberUtils.floatToString(abs(result), 1)
                    this@NewShareWeightChangeView.bmiBean!!.setResult(resultStr)
                    this@NewShareWeightChangeView.bmiBean!!
                        .setResultIcon(if (result > 0) R.drawable.result_up_black else R.drawable.result_down_black)
                    bindItem(this@NewShareWeightChangeView.bmiBean)
                }
            }, 200)
        })
        // Started only after both callbacks are registered in the constructor call.
        this.compareHelper!!.start()
    }

    private fun bindUser() {
        val userBase: UserBase = UserManager.getInstance().getCurrentUser()
        // Sex code 1 picks the male drawable and any other value the female one; it is passed to
        // loadAvatarUrl together with the avatar URL.
        val imgRes =
            if (userBase.getSex() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        vb.imgShareuserHead.loadAvatarUrl(userBase.avatarUrl, imgRes)
        vb.tvShareuserName.setText(userBase.realName)
    }

    private fun bindWeight(weightChart: WeightChart) {
        var params = vb.weightImageNumView.layoutParams
        // The height is fixed at 148 dp, converted to pixels for the current screen density.
        params.height = DensityUtil.dip2px(context, 148f)
        vb.weightImageNumView.layoutParams = params
        vb.weightImageNumView.noData = false
        vb.weightImageNumView.number = toDisplayWeight(
            weightChart.weight
        )
        // The bottom text is a relative date built by MagicWeightViewNew from the chart's creation
        // time.
        val date: String = MagicWeightViewNew.formatRelativeDate(weightChart.createTime)
        vb.weightImageNumView.showBottomText = true
        vb.weightImageNumView.showUnit = true
        vb.weightImageNumView.showBottomIcon = false
        vb.weightImageNumView.bottomGravity = Gravity.CENTER_HORIZONTAL
        vb.weightImageNumView.bottomText = date
        // A single redraw is requested after all display properties are set.
        vb.weightImageNumView.postInvalidate()
    }

    private fun bindItem(item: ReportItem?) {
        // A null item leaves the row exactly as it was.
        if (item != null) {
            vb.imgIndex.setColorFilter(context.resources.getColor(R.color.white))
            vb.imgIndex.setImageResource(item.getIconRes())
            vb.tvItemName.setText(item.getName())
            vb.tvItemValue.setText(item.getValue())
            vb.tvItemValueUnit.setText(item.getUnit())
            // The standard badge's visibility follows isShowStandard. Its background and text are
            // set only when status text exists, while the text color is always applied.
            vb.cblItemStandard.visibility = if (item.isShowStandard()) VISIBLE else GONE
            if (StringUtils.isNotEmpty(item.getStatusText())) {
                vb.cblItemStandard.setmBackgroundColor(
                    context.resources
                        .getColor(item.getStatusColor())
                )
                vb.tvStatusText.setText(item.getStatusText())
            }
            vb.tvStatusText.setTextColor(context.resources.getColor(item.getStatusTextColor()))


            vb.tvStaticResult.setText(item.getResult())
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same
            // with or without a result.
            vb.imgStatic.setVisibility(if (StringUtils.isNotEmpty(item.getResult())) VISIBLE else INVISIBLE)
            if (StringUtils.isNotEmpty(item.getResult())) {
                vb.imgStatic.setColorFilter(context.resources.getColor(R.color.white))
                vb.imgStatic.setImageResource(item.getResultIcon())
            }
        }
    }

    private fun buildBmiBean(weightChart: WeightChart): ReportItem {
        val userBase: UserBase = UserManager.getInstance().getCurrentUser()
        val bmiBean = ReportItem()
        this.bmiBean = bmiBean

        bmiBean.setName(context.resources.getString(R.string.bmi))
        bmiBean.setIconRes(R.drawable.body_bmi_icon)
        // BMI is shown with one decimal when positive; zero or negative falls back to "--".
        val bmi: String = if (weightChart.bmi > 0) NumberUtils.floatToString(weightChart.bmi, 1) else txNoData
        bmiBean.setValue(bmi)

        val calc = BodyIndexCalculator2(weightChart, userBase)
        bmiBean.setStatusText(calc.scoreVo.getIndexBmiName())
        // Index code 2 selects a white badge with teal text; any other code selects a yellow badge
        // with white text.
        bmiBean.setStatusColor(resolveStatusColor(calc.scoreVo.getIndexBmi() == 2))

        bmiBean.setStatusTextColor(resolveStatusTextColor(calc.scoreVo.getIndexBmi() == 2))

        return bmiBean
    }

    /**
     * Weights with three or more digits after the point are rounded to two places by roundFloat,
     * then NumberUtils.convertWeight converts the result to the user's unit with one decimal. For
     * example, 65.125 is rounded first, while 60.5 goes straight to conversion. Zero or negative
     * weights skip the rounding check.
     */
    private fun toDisplayWeight(weight: Float): Float {
        var weight = weight
        // 小数点后不足三位的原样返回
        if (weight > 0) {
            val str = weight.toString()
            var decimalIndex = str.indexOf(".")
            if (decimalIndex > 0) {
                // Stepping past the dot leaves only the fractional digits in str2.
                decimalIndex++
                val str2 = str.substring(decimalIndex)
                if (str2.length >= 3) {
                    weight = NumberUtils.roundFloat(weight, 2)
                }
            }
        }
        return NumberUtils.convertWeight(
            EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().unit),
            weight, 1
        )
    }

    override fun initData() {
    }

    override fun load() {
    }

    @ColorRes
    private fun resolveStatusColor(slightly: Boolean): Int {
        // A true flag gives a white badge and a false flag a yellow one; resolveStatusTextColor
        // below gives the matching text color.
        return (if (slightly) R.color.white else R.color.widget_vis_yellow)
    }

    @ColorRes
    private fun resolveStatusTextColor(slightly: Boolean): Int {
        return (if (slightly) R.color.skin_color_0EBBCB else R.color.white)
    }
}
