/*
 * Binds the meal-type cells for the food punch-in picker. Each bean's mealType code is resolved
 * through RecipeMealType to a name string and a logo. Its selected flag drives the selected state
 * of both the label and the whole cell.
 */
package com.fenvatia.haoqing.aiagent.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiChatPunchFoodMealTypeBean
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import app.util7.ResourceUtils

/**
 * AI 食物打卡餐类型适配器
 */
class MealTypeAdapter : BaseQuickAdapter<AiChatPunchFoodMealTypeBean, BaseViewHolder>(R.layout.item_chat_punch_food_meal_type_child) {
    override fun convert(holder: BaseViewHolder, item: AiChatPunchFoodMealTypeBean) {
        val mealTypeName = RecipeMealType.getRecipeMealType(item.mealType)
        holder.setText(R.id.tv_meal_type, ResourceUtils.getString(mealTypeName.mealTypeName))
            .setImageResource(R.id.iv_meal_type, mealTypeName.mealLogo)
        holder.getViewOrNull<TextView>(R.id.tv_meal_type)?.isSelected = item.selected
        holder.itemView.isSelected = item.selected
    }

    /**
     * Payload updates, such as the popup's notifyItemChanged with payload true, only reapply the
     * selected state and leave the text and image untouched.
     */
    override fun convert(holder: BaseViewHolder, item: AiChatPunchFoodMealTypeBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getViewOrNull<TextView>(R.id.tv_meal_type)?.isSelected = item.selected
        holder.itemView.isSelected = item.selected
    }
}
