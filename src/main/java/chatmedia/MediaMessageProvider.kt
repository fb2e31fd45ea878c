package chatmedia

import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.NormalTextProvider

/** 设置AI为首页消息: shown as its reply text. */
class MediaMessageProvider : NormalTextProvider(AssistantMessageStyle.SETTING_AI_HOME)
