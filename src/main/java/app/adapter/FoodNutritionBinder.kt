/*
 * Renders one nutrient row in a multi-type list. Calorie rows show the raw value and unit. Other
 * rows use the shared formatAmountWithUnit formatter. The row's divider is hidden at one fixed
 * list position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean
import app.diet.formatAmountWithUnit

class FoodNutritionBinder : BaseItemBinder<FoodNutritionBean, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_food_nutrition, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun convert(holder: BaseViewHolder, data: FoodNutritionBean) {
        // Calorie rows keep the value exactly as stored and add a single space, so value 120 with
        // unit kcal reads "120 kcal". All other nutrients go through formatAmountWithUnit after
        // being converted to Float.
        val content =
            if (data.isCalorie) {
                "${data.nutritionValue} ${data.nutritionUnit}"
            } else {
                formatAmountWithUnit(data.nutritionValue.toFloat(), data.nutritionUnit, true)
            }
        holder
            .setText(R.id.tv_nutrition_type_title, data.nutritionName)
            .setText(R.id.tv_nutrition_content, content)
            .setGone(R.id.line, holder.adapterPosition == 1)
    }
}
