package com.fenvatia.haoqing.ai.chatroom.head

import com.fenvatia.haoqing.ai.bean.ChatHomeModuleListBean

/**
 * What the chat room asks of its head view (the module cards above the chat list).
 */
interface ChatHeadViewApi {
    /** Shows the cards of the modules in the list. */
    fun setModules(moduleListBean: ChatHomeModuleListBean)

    /** Reloads every card. */
    fun refreshAll()

    /** Reloads the card of the module with this type. */
    fun refreshModule(moduleType: Int)

    /** Clears the card of the module with this type. */
    fun clearModule(moduleType: Int)
}
