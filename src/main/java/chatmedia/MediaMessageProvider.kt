package chatmedia

import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.ReplyTextProvider

/**
 * 设置AI为首页消息: shown as its reply text.
 */
class MediaMessageProvider : ReplyTextProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.SETTING_AI_HOME.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_normal_text
}
