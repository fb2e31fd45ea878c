package chatmedia

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.ai.message.receive.bindReplyText

/**
 * 常规文本消息: the reply text.
 */
class OssImageUploader : AbstractReceiveProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.NORMAL_TEXT.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_normal_text

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        helper.bindReplyText(item)
    }
}
