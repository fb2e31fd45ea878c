/*
 * Renders the chat room header cards by sending each row to one of four registered providers,
 * picked by mapping the row's uniqueCode through AssistantChatHeadModule to its moduleType.
 */
package com.fenvatia.haoqing.ai.chatroom.head

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.fenvatia.haoqing.ai.bean.ChatHomeModuleBean

class AssistantChatHeadAdapter :
    BaseProviderMultiAdapter<ChatHomeModuleBean>() {

    init {
        addItemProvider(AssistantChatHeadWeightProvider())
        addItemProvider(AssistantChatHeadDietProvider())
        addItemProvider(AssistantChatHeadSportProvider())
        addItemProvider(AssistantChatHeadDrinkProvider())
    }

    override fun getItemType(data: List<ChatHomeModuleBean>, position: Int): Int {
        // A position outside data gives the drink code, and getByUniqueCode also returns DRINK for
        // unknown codes, so every row gets a view type.
        val uniqueCode = data.getOrNull(position)?.uniqueCode ?: AssistantChatHeadModule.DRINK.moduleUniqueCode
        return AssistantChatHeadModule.getByUniqueCode(uniqueCode).moduleType
    }

    /**
     * Returns the provider registered for viewType, or null when none is.
     */
    fun getProvider(viewType: Int): BaseItemProvider<ChatHomeModuleBean>? = getItemProvider(viewType)
}
