/*
 * Drives a multi-type chat list. The init block registers one item provider per message layout,
 * and getItemType picks the provider for each position by turning that item's msgStyle into a
 * style type through AssistantMessageStyle.fromMsgStyle. A row only finds a layout when that style
 * type equals the item type of a registered provider. LoadMoreModule adds load-more paging to the
 * list.
 */
package com.fenvatia.haoqing.ai.chatroom

import chatblock.BlockMessageProvider
import chatbubble.BubbleMessageProvider
import chatcard.CardMessageProvider
import chatitem.ItemCardMessageProvider
import chatitem.ItemMessageProvider
import chatmedia.MediaMessageProvider
import chatmedia.OssImageUploader
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AssistantChatMessageUndefinedProvider
import com.fenvatia.haoqing.ai.message.receive.diet.AssistantChatMessageOnceDietV2Provider
import com.fenvatia.haoqing.ai.message.receive.recipe.AssistantChatMessageDailyRecipeProvider
import com.fenvatia.haoqing.ai.message.receive.recipe.AssistantChatMessageMealRecipeProvider
import com.fenvatia.haoqing.ai.message.receive.sport.SportChatMessageProvider
import com.fenvatia.haoqing.ai.message.receive.sport.SportChatMessageProviderD
import com.fenvatia.haoqing.ai.message.receive.sport.SportChatMessageProviderE
import com.fenvatia.haoqing.ai.message.receive.summary.AssistantChatMessageDailySummaryProvider
import com.fenvatia.haoqing.ai.message.receive.init.InitChatMessageProviderA
import com.fenvatia.haoqing.ai.message.receive.init.InitChatMessageProviderB
import com.fenvatia.haoqing.ai.message.receive.useguide.UseGuideChatMessageProvider
import com.fenvatia.haoqing.ai.message.receive.diet.DietChatMessageProvider

class AssistantChatMessageAdapter : BaseProviderMultiAdapter<ChatMessageUIBean>(), LoadMoreModule {
    /**
     * Providers are registered once, when the adapter is built. A new message layout needs its
     * provider added here, and fromMsgStyle must map its msgStyle to that provider's item type.
     */
    init {
        addItemProvider(AssistantChatMessageUndefinedProvider())
        addItemProvider(BubbleMessageProvider())
        addItemProvider(OssImageUploader())
        addItemProvider(AssistantChatMessageDailySummaryProvider())
        addItemProvider(AssistantChatMessageDailyRecipeProvider())
        addItemProvider(AssistantChatMessageMealRecipeProvider())
        addItemProvider(SportChatMessageProvider())
        addItemProvider(ItemMessageProvider())
        addItemProvider(CardMessageProvider())
        addItemProvider(InitChatMessageProviderB())
        addItemProvider(UseGuideChatMessageProvider())
        addItemProvider(BlockMessageProvider())
        addItemProvider(DietChatMessageProvider())
        addItemProvider(SportChatMessageProviderD())
        addItemProvider(MediaMessageProvider())
        addItemProvider(AssistantChatMessageOnceDietV2Provider())
        addItemProvider(SportChatMessageProviderE())
        addItemProvider(ItemCardMessageProvider())
        addItemProvider(InitChatMessageProviderA())
    }

    override fun getItemType(data: List<ChatMessageUIBean>, position: Int): Int {
        // When position is outside data, getOrNull returns null and the elvis fallback runs; the
        // same happens when msgStyle is null. In both cases the style comes from a throwaway
        // undefined provider, so position == data.size renders as the undefined message type.
        return AssistantMessageStyle.fromMsgStyle((data.getOrNull(position)?.msgStyle ?: AssistantChatMessageUndefinedProvider().getMsgStyle())).styleType
    }
}
