/*
 * Lists nutrition entries for a food correction, handing each row's binding to
 * FoodCorrectionViewHolder.bind.
 */
package com.fenvatia.haoqing.health.diet.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.health.R

class FoodCorrectionAdapter : BaseQuickAdapter<FoodNutritionBean, FoodCorrectionViewHolder>(R.layout.item_food_nutrition_content_correction) {

    override fun convert(holder: FoodCorrectionViewHolder, item: FoodNutritionBean) {
       holder.bind(item)
    }
}
