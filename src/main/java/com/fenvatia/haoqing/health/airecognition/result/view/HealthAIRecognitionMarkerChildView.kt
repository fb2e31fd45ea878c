/*
 * Shows one recognized food as a bubble holding its calorie total and a shortened name, drawn over
 * a RoundedTriangleView background that points toward the food. bindFood fills the two texts from
 * a FoodBean. The parent layout calls getTriangleHeight while positioning the bubble, then calls
 * setDirection to turn the arrow and move the padding so the text stays clear of the arrow.
 */
package com.fenvatia.haoqing.health.airecognition.result.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.databinding.ItemHealthAiRecognitionResultMarkerBinding
import com.fenvatia.haoqing.health.export.R
import app.date.DensityUtils as DimenUtils
import app.util7.ResourceUtils
import app.date.NumberUtils
import kotlin.jvm.JvmOverloads

class HealthAIRecognitionMarkerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first bind and reused, so the resource lookup happens once per view.
     */
    private val calorieUnit: String by lazy {
        ResourceUtils.getString(R.string.unit_calory)
    }

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding =
        ItemHealthAiRecognitionResultMarkerBinding.inflate(LayoutInflater.from(context), this)

    @SuppressLint("SetTextI18n")
    fun bindFood(bean: FoodBean) {
        // Eaten weight is the full weight scaled by the eaten percentage: weight 200 at eatPercent
        // 50 gives 100.
        val weight = bean.weight * bean.eatPercent / 100f
        // bean.calory is taken as calories per 100 weight units: calory 150 with eaten weight 100
        // gives 150 / 100 * 100 = 150, then rounded to an Int.
        val calory = NumberUtils.roundFloatToInt(bean.calory / 100f * weight)
        binding.tvCalorie.text = "$calory$calorieUnit"

        // A non-blank name longer than 8 characters keeps its first 8 characters plus "...", so
        // "abcdefghij" becomes "abcdefgh..."; shorter or blank names stay as they are and null
        // becomes an empty string.
        val foodName = bean.name
            ?.let { if (it.isNotBlank() && it.length > 8) it.substring(IntRange(0, 7)) + "..." else it }
            ?: ""
        binding.tvFoodName.text = foodName
    }

    /**
     * Pixel height of the arrow as a Float; the parent layout rounds it before using it as an
     * offset.
     */
    fun getTriangleHeight() = binding.trianglEview.triangleHeight

    /**
     * The side the arrow points to gets 12dp of horizontal padding instead of 8dp. For TOP the
     * calorie text gets 10dp top padding, and for BOTTOM the name gets 10dp bottom padding. The
     * divider's side margins match the horizontal padding in each case.
     */
    fun setDirection(direction: RoundedTriangleView.Direction) {
        binding.trianglEview.triangleDirection = direction
        when (direction) {
            RoundedTriangleView.Direction.LEFT -> {
                binding.tvCalorie.setPadding(
                    DimenUtils.dpToPx(12f),
                    DimenUtils.dpToPx(6f),
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f)
                )
                binding.tvFoodName.setPadding(
                    DimenUtils.dpToPx(12f),
                    DimenUtils.dpToPx(6f),
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f)
                )
                (binding.dividerAiRecognitionExample.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.leftMargin = DimenUtils.dpToPx(12f)
                    it.rightMargin = DimenUtils.dpToPx(8f)
                }
            }

            RoundedTriangleView.Direction.TOP -> {
                binding.tvCalorie.setPadding(
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(10f),
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f)
                )
                binding.tvFoodName.setPadding(
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f),
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f)
                )
                (binding.dividerAiRecognitionExample.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.leftMargin = DimenUtils.dpToPx(8f)
                    it.rightMargin = DimenUtils.dpToPx(8f)
                }
            }

            RoundedTriangleView.Direction.RIGHT -> {
                binding.tvCalorie.setPadding(
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f),
                    DimenUtils.dpToPx(12f),
                    DimenUtils.dpToPx(6f)
                )
                binding.tvFoodName.setPadding(
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f),
                    DimenUtils.dpToPx(12f),
                    DimenUtils.dpToPx(6f)
                )
                (binding.dividerAiRecognitionExample.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.leftMargin = DimenUtils.dpToPx(8f)
                    it.rightMargin = DimenUtils.dpToPx(12f)
                }
            }

            RoundedTriangleView.Direction.BOTTOM -> {
                binding.tvCalorie.setPadding(
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f),
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f)
                )
                binding.tvFoodName.setPadding(
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(6f),
                    DimenUtils.dpToPx(8f),
                    DimenUtils.dpToPx(10f)
                )
                (binding.dividerAiRecognitionExample.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.leftMargin = DimenUtils.dpToPx(8f)
                    it.rightMargin = DimenUtils.dpToPx(8f)
                }
            }
        }
    }
}
