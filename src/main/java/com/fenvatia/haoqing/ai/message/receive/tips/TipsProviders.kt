package com.fenvatia.haoqing.ai.message.receive.tips

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageTipsParentBean
import events.AssistantEvents
import org.greenrobot.eventbus.EventBus

/**
 * One tip under a punch card, drawn for the tipsType it registers. A tip on a food or sport the
 * assistant could not read shows its name and a button that asks the chat room to correct it.
 */
abstract class ChatTipsProvider(private val type: AssistantMessageTipsType) : BaseItemProvider<ChatMessageTipsParentBean>() {

    override val itemViewType: Int
        get() = type.tipsType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_receive_message_tips

    override fun convert(helper: BaseViewHolder, item: ChatMessageTipsParentBean) {
        val name = item.foodTipsBean?.name ?: item.sportTipsBean?.name
        helper.setText(R.id.tv_tips_content, item.normalTipsBean ?: name)
            .setGone(R.id.tv_tips_button, getChildClickViewIds().isEmpty())
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: ChatMessageTipsParentBean, position: Int) {
        EventBus.getDefault().post(
            AssistantEvents.DietOrSportPunchAdjustEvent(type, data.foodTipsBean, data.sportTipsBean, data.punchPrompt)
        )
    }
}

class NormalTipsProvider : ChatTipsProvider(AssistantMessageTipsType.NORMAL_TIPS)
class TipsButtonProvider : ChatTipsProvider(AssistantMessageTipsType.INVALID_FOOD_NAME)
class TipsActionProvider : ChatTipsProvider(AssistantMessageTipsType.INVALID_FOOD_QUANTITY)
class PlaceholderTipsProvider : ChatTipsProvider(AssistantMessageTipsType.RED_LIGHT_FOOD)
class FoodTipsProvider : ChatTipsProvider(AssistantMessageTipsType.INVALID_SPORT_NAME)
class SportTipsProvider : ChatTipsProvider(AssistantMessageTipsType.INVALID_SPORT_QUANTITY)
