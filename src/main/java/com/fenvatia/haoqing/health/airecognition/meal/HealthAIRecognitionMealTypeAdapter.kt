/*
 * Binds each cell of the meal-type grid: the label comes from
 * HealthCalculationHelper.getMealTypeName, and the TextView's selected state follows the bean's
 * selected flag, so the cell's look tracks the dialog's current choice.
 */
package com.fenvatia.haoqing.health.airecognition.meal

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R

/**
 * AI识别页面-选择餐别Adapter
 *
 */
class HealthAIRecognitionMealTypeAdapter :
    BaseQuickAdapter<HealthAIRecognitionMealTypeBean, BaseViewHolder>(R.layout.item_health_ai_recognition_meal_type) {
    override fun convert(helper: BaseViewHolder, item: HealthAIRecognitionMealTypeBean) {
        helper.setText(R.id.tv_meal_type, HealthCalculationHelper.getMealTypeName(item.mealType))
        helper.getViewOrNull<TextView>(R.id.tv_meal_type)?.isSelected = item.selected
    }

    /**
     * Partial rebind path, reached when the dialog calls notifyItemChanged with a payload; it
     * re-applies only the selected state and leaves the label as it is.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: HealthAIRecognitionMealTypeBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.getViewOrNull<TextView>(R.id.tv_meal_type)?.isSelected = item.selected
    }
}
