package com.fenvatia.haoqing.ai.message.receive.init

import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.NormalTextProvider

/** 初始化问候消息2: the greeting text. */
class InitChatMessageProviderA : NormalTextProvider(AssistantMessageStyle.CHAT_INIT_2)
