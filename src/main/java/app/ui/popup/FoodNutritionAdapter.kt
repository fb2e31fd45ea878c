/*
 * Fills list rows from one layout with FoodNutritionBean items, and each row's holder binds the
 * values of its own item.
 */
package app.ui.popup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean
import com.fenvatia.haoqing.health.diet.upload.PackageFoodMoreNutrientViewHolder

class FoodNutritionAdapter : BaseQuickAdapter<FoodNutritionBean, PackageFoodMoreNutrientViewHolder>(R.layout.item_food_nutrition_content_correction) {
    override fun convert(
        holder: PackageFoodMoreNutrientViewHolder,
        item: FoodNutritionBean
    ) {
        holder.bind(item)
    }

}
