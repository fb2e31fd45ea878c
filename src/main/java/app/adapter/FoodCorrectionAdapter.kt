/*
 * Binds each FoodNutritionBean to the correction row layout by passing the item to
 * FoodCorrectionViewHolder.bind, which carries out every view update for that row.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.diet.detail.FoodCorrectionViewHolder
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean

class FoodCorrectionAdapter :
    BaseQuickAdapter<FoodNutritionBean, FoodCorrectionViewHolder>(R.layout.item_food_nutrition_content_correction) {

    override fun convert(holder: FoodCorrectionViewHolder, item: FoodNutritionBean) {
        holder.bind(item)
    }

}
