package chatmedia

import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.ReplyTextProvider

/**
 * 常规文本消息: the reply text.
 */
class OssImageUploader : ReplyTextProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.NORMAL_TEXT.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_normal_text
}
