package chatblock

import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.NormalTextProvider

/** 体重卡片消息: shown as its reply text. */
class BlockMessageProvider : NormalTextProvider(AssistantMessageStyle.WEIGHT_INFO)
