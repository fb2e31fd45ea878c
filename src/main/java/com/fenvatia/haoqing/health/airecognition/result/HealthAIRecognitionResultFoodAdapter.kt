/*
 * Shows one recognized food per list row, with its picture, name, eaten share, calories, portion
 * weight and protein, fat and carbohydrate amounts. The portion eaten is computed first in
 * convert, and every other figure is derived from it, since the food's calorie and nutrient values
 * are per 100 units of weight. formatNutrient and formatWeight turn those numbers into display
 * strings with a localized unit.
 */
package com.fenvatia.haoqing.health.airecognition.result

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.DisposableUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import java.math.BigDecimal

class HealthAIRecognitionResultFoodAdapter : BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_health_ai_recognition_result) {
    /**
     * Resolved on first use and then reused for every nutrient string of every row.
     */
    private val unitG by lazy { ResourceUtils.getString(R.string.unit_g) }

    override fun convert(holder: BaseViewHolder, item: FoodBean) {
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_ai_recognition_food)?.let {
            it.loadImage(item.imgUrl, DensityUtils.dpToPx(50f))
        }

        // Portion actually eaten, e.g. weight 200 at eatPercent 50 gives 100.
        val foodWeight: Float = item.weight * item.eatPercent.toFloat() / 100
        // Calories are stored per 100 units, so 100 eaten at 120 per 100 gives 120, rounded to an
        // integer.
        val calory = NumberUtils.roundToInt(foodWeight * (item.calory.toFloat() / 100))
        val protrin = formatNutrient(foodWeight, item.protein, 100)
        val fat = formatNutrient(foodWeight, item.fat, 100)
        val cho = formatNutrient(foodWeight, item.carbohydrate, 100)

        holder
            .setText(R.id.tv_ai_recognition_food_name, item.name)
            .setText(R.id.tv_ai_recognition_food_percent, "${item.eatPercent}%")
            .setText(
                R.id.tv_ai_recognition_food_calorie,
                ResourceUtils.formatString(R.string.health_ai_recognition_eat_food_calorie_value, calory.toString())
            )
            .setText(
                R.id.tv_ai_recognition_food_weight,
                formatWeight(foodWeight, item.unit)
            )
            .setText(R.id.tv_protein_value, "${ResourceUtils.getString(R.string.nutrition_name_protein)} $protrin")
            .setText(R.id.tv_fat_value, "${ResourceUtils.getString(R.string.nutrition_name_fat)} $fat")
            .setText(R.id.tv_carb_value, "${ResourceUtils.getString(R.string.nutrition_name_carb_simple)} $cho")
    }

    override fun convert(holder: BaseViewHolder, item: FoodBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }

    /**
     * Scales a per-defaultWeight nutrient to the eaten weight, e.g. 100 eaten with protein 3.2
     * gives 3.2 g. Values under 0.1 show as 0, and a zero defaultWeight is rejected to avoid
     * dividing by zero.
     */
    private fun formatNutrient(weight: Float, num: Float, defaultWeight: Int): String {
        val str = if (num >= 0.1f && defaultWeight != 0) {
            val newWeight = weight / defaultWeight * num
            // A tiny but real amount, e.g. 1 eaten at 0.2 gives 0.002 and rounds to 0, is raised
            // to 0.1 so it doesn't read as none.
            val value = NumberUtils.round(newWeight, 2).coerceAtLeast(0.1f)
            DisposableUtils.formatDecimal(value) + " $unitG"
        } else {
            DisposableUtils.formatDecimal(0f) + " $unitG"
        }
        return str
    }

    /**
     * Only "g" and "ml" are swapped for localized labels; any other unit, or an empty one, is
     * shown as given.
     */
    private fun formatWeight(weight: Float, unit: String): String {
        var weightUnit = unit
        if (StringUtils.isNotEmpty(weightUnit)) {
            when (weightUnit) {
                "g" -> {
                    weightUnit = ResourceUtils.getString(R.string.unit_g)
                }
                "ml" -> {
                    weightUnit = ResourceUtils.getString(R.string.unit_ml)
                }
            }
        }
        val newWeight = NumberUtils.round(weight, 1)
        // Rounds to one decimal, then up to a whole number away from zero, so 12.04 shows 12 but
        // 12.06 becomes 12.1 and shows 13.
        val roundedWeight = BigDecimal("$newWeight").setScale(0, BigDecimal.ROUND_UP).toInt()
        return "$roundedWeight $weightUnit"
    }
}
