/*
 * Shows one meal of punched foods as a single row: the meal-type name followed by a colon, then
 * the food names joined by "、". Each food's quantity text from toFoodAddNumStr is added unless the
 * whole item or that food is a fast card.
 */
package com.fenvatia.haoqing.ai.message.receive.diet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaPunchTodayFoodInfoBean
import com.fenvatia.haoqing.health.HealthCalculationHelper

class AssistantChatDailyDietMealAdapter :
    BaseQuickAdapter<ChatMessageMediaPunchTodayFoodInfoBean, BaseViewHolder>(R.layout.item_assistant_chat_daily_diet_punch_meal) {

    override fun convert(helper: BaseViewHolder, item: ChatMessageMediaPunchTodayFoodInfoBean) {
        val stringBuilder = StringBuilder()
        item.punchFoodList?.forEach {
            // The item's fastCard flag drops the quantity for every food in this row, while
            // isFastCard drops it for that one food only.
            if (item.fastCard == true || it.isFastCard) // 如果是快速记录，则不需要显示饮食的uinitName
                stringBuilder.append(it.food.name).append("、")
            else
                stringBuilder.append(it.food.name).append(it.toFoodAddNumStr()).append("、")
        }

        // 去除结尾的"、"
        val content =
            if (stringBuilder.endsWith("、"))
                // Only one trailing "、" is cut, so "rice、egg、" becomes "rice、egg". A null or empty
                // food list leaves the builder empty, so the content is an empty string.
                stringBuilder.substring(0, stringBuilder.lastIndexOf("、"))
            else stringBuilder.toString()

        helper
            .setText(R.id.tv_assistant_chat_meal_type, HealthCalculationHelper.getPunchTypeName(item.punchType) + "：")
            .setText(R.id.tv_assistant_chat_meal_content, content)
    }
}
