package com.fenvatia.haoqing.ai.message.receive.init

import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.NormalTextProvider

/** 初始化问候消息: the greeting text. */
class InitChatMessageProviderB : NormalTextProvider(AssistantMessageStyle.CHAT_INIT)
