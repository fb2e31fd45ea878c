/*
 * The card is refreshed only by a full bind: this provider keeps the inherited payload handling
 * and adds no text step of its own. Each bind reads todayFoodsBean once, writes its two calorie
 * numbers, and hands the meals and the tips to showList.
 */
package com.fenvatia.haoqing.ai.message.receive.diet

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.ai.message.receive.showList
import com.fenvatia.haoqing.ai.message.receive.tips.AssistantChatMessageTipsAdapter

/**
 * 今日饮食打卡总结消息: today's intake against the recommendation, the meals and the tips.
 */
class DietChatMessageProvider : AbstractReceiveProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.DIET_PUNCH_SUMMARY_INFO.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_diet_punch

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        val foods = item.todayFoodsBean
        // A missing bean or field shows 0, so a recycled view never keeps the previous message's
        // numbers.
        helper.setText(R.id.tv_assistant_chat_calorie_current_value, (foods?.todayFoodCalory ?: 0).toString())
            .setText(R.id.tv_assistant_chat_calorie_target_value, (foods?.recommendCalory ?: 0).toString())
        // A new meal adapter on each bind means no rows carry over from the message this view held
        // before.
        helper.getView<RecyclerView>(R.id.rv_daily_diet_punch_info).showList(AssistantChatDailyDietMealAdapter(), foods?.foods)
        helper.getView<RecyclerView>(R.id.rv_chat_daily_diet_punch_tips)
            .showList(AssistantChatMessageTipsAdapter(), item.tipsList)
    }
}
