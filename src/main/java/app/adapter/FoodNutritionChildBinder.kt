/*
 * Renders the nested nutrient rows shown under a parent nutrient. Unlike the parent binder, it has
 * no calorie branch and no divider handling. Every value is converted to Float and formatted by
 * formatAmountWithUnit with the flag set to true.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionChildBean
import app.diet.formatAmountWithUnit

class FoodNutritionChildBinder : BaseItemBinder<FoodNutritionChildBean, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_food_nutrition_child, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun convert(holder: BaseViewHolder, data: FoodNutritionChildBean) {
        holder
            .setText(R.id.tv_nutrition_type_child_title, data.nutritionName)
            .setText(
                R.id.tv_nutrition_content_child,
                formatAmountWithUnit(data.nutritionValue.toFloat(), data.nutritionUnit, true),
            )
    }
}
