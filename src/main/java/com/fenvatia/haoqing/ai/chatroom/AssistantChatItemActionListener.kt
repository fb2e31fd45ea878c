package com.fenvatia.haoqing.ai.chatroom

import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean

/** The actions of a chat message's long-press dialog (AssistantChatItemActionDialog). */
interface AssistantChatItemActionListener {
    fun onUsefulClick(item: ChatMessageUIBean)

    fun onUselessClick(item: ChatMessageUIBean)

    fun onCopyClick(item: ChatMessageUIBean)

    fun onDeleteClick(item: ChatMessageUIBean)
}
