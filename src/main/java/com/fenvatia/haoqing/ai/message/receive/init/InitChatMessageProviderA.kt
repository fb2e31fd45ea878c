package com.fenvatia.haoqing.ai.message.receive.init

import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.ReplyTextProvider

/**
 * 初始化问候消息2: the greeting text.
 */
class InitChatMessageProviderA : ReplyTextProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.CHAT_INIT_2.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_normal_text
}
