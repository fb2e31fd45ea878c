/*
 * Binds each recognised food to one result row, turning its per-100 nutrient and calorie figures
 * into amounts for the portion actually eaten. convert derives the eaten weight from the food's
 * weight and eaten percentage. It then scales protein, fat, carbohydrate and calories to that
 * weight. formatNutrient and formatWeight turn these numbers into labelled text for the row.
 */
package app.foodsearch

import app.date.NumberUtils
import app.date.StringUtil
import app.ui.ViewUtils
import display.DensityUtil
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import java.math.BigDecimal
import kotlin.math.max

class FoodResultAdapter :
    BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_health_ai_recognition_result, null) {

    /**
     * Resolved on first use and then reused for the nutrient text of every row.
     */
    private val unitLabel: String by lazy { ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_g) }

    override fun convert(holder: BaseViewHolder, item: FoodBean) {
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_ai_recognition_food)?.loadImageResized(
            item.imgUrl, DensityUtil.dpToPx(50f)
        )

        // Eaten weight: a food weighing 200 with eatPercent 50 gives 200 * 50 / 100 = 100.
        val actualWeight = item.weight * item.eatPercent / 100f
        // The arguments are the eaten weight, the per-100 amount and the base 100, so 100 eaten
        // with protein 12 gives 100 / 100 * 12 = 12.
        val proteinText = formatNutrient(actualWeight, item.protein, 100)
        val fatText = formatNutrient(actualWeight, item.fat, 100)
        val carbohydrateText = formatNutrient(actualWeight, item.carbohydrate, 100)

        // Calories are stored per 100 units, so calory 250 at 100 eaten gives 250 / 100 * 100 =
        // 250, rounded to an int.
        val caloryNum = NumberUtils.roundFloatToInt(item.calory / 100f * actualWeight)
        holder.setText(R.id.tv_ai_recognition_food_name, item.name)
            .setText(R.id.tv_ai_recognition_food_percent, "${item.eatPercent}%")
            .setText(
                R.id.tv_ai_recognition_food_calorie,
                ResourceUtils.getFormattedString(
                    R.string.health_ai_recognition_eat_food_calorie_value,
                    caloryNum.toString()
                )
            )
            .setText(R.id.tv_ai_recognition_food_weight, formatWeight(actualWeight, item.unit))
            .setText(R.id.tv_protein_value, ResourceUtils.getString(R.string.nutrition_name_protein) + " $proteinText")
            .setText(R.id.tv_fat_value, ResourceUtils.getString(R.string.nutrition_name_fat) + " $fatText")
            .setText(R.id.tv_carb_value, ResourceUtils.getString(R.string.nutrition_name_carb_simple) + " $carbohydrateText")
    }

    override fun convert(holder: BaseViewHolder, item: FoodBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }

    /**
     * Scales the per-weightBase amount in the second argument by the weight in the first and
     * rounds half up to two decimals. It floors the result at 0.1, so a tiny nonzero share still
     * shows as 0.1. An amount below 0.1 or a zero base gives 0.
     */
    fun formatNutrient(totalNutrient: Float, eatPercent: Float, weightBase: Int): String {
        if (eatPercent < 0.1f || weightBase == 0) {
            return "${ViewUtils.formatDecimal(0f)} $unitLabel"
        }
        return "${ViewUtils.formatDecimal(max(NumberUtils.roundHalfUp(totalNutrient / weightBase * eatPercent, 2), 0.1f))} $unitLabel"
    }

    fun formatWeight(weight: Float, unit: String?): String {
        var unitStr = unit
        // Only the two known codes are swapped for localized labels; any other unit is shown as
        // given.
        if (StringUtil.hasValue(unit)) {
            unitStr = when (unit) {
                "g" -> ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_g)
                "ml" -> ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml)
                else -> unit
            }
        }
        // Rounds half up to one decimal, then rounds any remaining fraction up to a whole number:
        // 12.34 becomes 12.3 and then 13, while 12.04 becomes 12.0 and stays 12.
        return "${BigDecimal(NumberUtils.roundHalfUp(weight, 1).toString()).setScale(0, BigDecimal.ROUND_UP).toInt()} $unitStr"
    }
}
