package chatblock

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.ai.message.receive.bindReplyText

/**
 * 体重卡片消息: shown as its reply text.
 */
class BlockMessageProvider : AbstractReceiveProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.WEIGHT_INFO.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_normal_text

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        helper.bindReplyText(item)
    }
}
