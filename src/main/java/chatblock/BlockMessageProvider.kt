package chatblock

import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.ReplyTextProvider

/**
 * 体重卡片消息: shown as its reply text.
 */
class BlockMessageProvider : ReplyTextProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.WEIGHT_INFO.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_normal_text
}
