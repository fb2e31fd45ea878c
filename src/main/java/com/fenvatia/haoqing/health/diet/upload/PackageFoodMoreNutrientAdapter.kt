/*
 * Lists package-food nutrient entries in the nutrition-correction row layout, leaving every view
 * update to the holder's bind method for each FoodNutritionBean.
 */
package com.fenvatia.haoqing.health.diet.upload

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean

class PackageFoodMoreNutrientAdapter : BaseQuickAdapter<FoodNutritionBean, PackageFoodMoreNutrientViewHolder>(R.layout.item_food_nutrition_content_correction) {
    override fun convert(holder: PackageFoodMoreNutrientViewHolder, item: FoodNutritionBean) {
        holder.bind(item)
    }


}
