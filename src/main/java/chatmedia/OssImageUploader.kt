package chatmedia

import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.NormalTextProvider

/** 常规文本消息: the reply text. */
class OssImageUploader : NormalTextProvider(AssistantMessageStyle.NORMAL_TEXT)
