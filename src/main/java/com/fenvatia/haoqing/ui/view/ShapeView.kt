/*
 * Draws the body-shape card: a somatotype treemap and a sentence that names the shape and a score
 * percentage, with the shape name enlarged. All the work is in bind, which can be called again for
 * new data. It first resets the treemap to type 0 for the user's sex and age, then fills in real
 * data when the weight record has body fat. The shape name and score appear only for adults with a
 * fat reading; otherwise each shows "--".
 */
package com.fenvatia.haoqing.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.date.NumberUtils
import app.util7.BodyFormulaUtil
import com.fenvatia.haoqing.common.EnumBodyShape
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.databinding.HealthLayoutWeightShapeBinding
import com.fenvatia.haoqing.ui.activity.main.body.BodyCompositionScore
import kotlin.jvm.JvmOverloads

class ShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: HealthLayoutWeightShapeBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = HealthLayoutWeightShapeBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun bind(weightChart : WeightChart?, healthReport: ScoreReportVo?, currentUser: UserBase, listener: SomatoTypeTreemapView.OnTreemapClickListener) {
        // The score needs a positive fat reading, age 18 or over and a report. The rounded total
        // goes through BodyCompositionScore's table and gets a % suffix.
        val prefixScore = if ((weightChart != null && weightChart.fat > 0)
            && currentUser.age >= 18) {
            if (healthReport == null) {
                "--"
            } else {
                "${BodyCompositionScore.scoreByTable(NumberUtils.roundToInt(healthReport.scoreTotal))}%"
            }
        } else {
            "--"
        }
        var shapeStr = "--"
        // Reset first, so a shape left from an earlier bind is cleared when this record has no fat
        // reading.
        binding.weightTreemap.setSomatoTypeData(0, currentUser.sex, currentUser.age)
        if (weightChart != null && weightChart.fat > 0) {
            // The shape class comes from BMI and fat for this user. Mapped with sex, it gives an
            // enum whose val drives the treemap and whose name is the display text.
            val type = BodyFormulaUtil.classifyBodyShape(
                weightChart.bmi, weightChart.fat, currentUser
            )
            val bodyShape = EnumBodyShape.get(
                type, currentUser.getSex()
            )
            binding.weightTreemap.setSomatoTypeData(
                bodyShape.`val`, currentUser.sex, currentUser.age, weightChart.bmi, weightChart.fat
            )

            // Under 18 the treemap still gets the shape, but the text stays "--".
            if (weightChart.fat > 0 && currentUser.age >= 18) shapeStr = bodyShape.getName()
        }

        val fmtDesc = String.format(resources.getString(R.string.body_shape_desc), shapeStr, prefixScore)
        // indexOf takes the first match, so when both values are "--" the size-18 span lands on
        // whichever comes first in the formatted text.
        val shapeStart = fmtDesc.indexOf(shapeStr)
        val spannableDesc = SpannableString(fmtDesc)
        spannableDesc.setSpan(
            AbsoluteSizeSpan(resources.getDimensionPixelSize(com.fenvatia.haoqing.base.view.R.dimen.textSize_18)),
            shapeStart,
            shapeStart + shapeStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvWeightResult.setText(spannableDesc)
        binding.weightTreemap.setOnClickListener(listener)
    }
}
