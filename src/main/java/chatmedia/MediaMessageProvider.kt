package chatmedia

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.ai.message.receive.bindReplyText

/**
 * 设置AI为首页消息: shown as its reply text.
 */
class MediaMessageProvider : AbstractReceiveProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.SETTING_AI_HOME.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_normal_text

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        helper.bindReplyText(item)
    }
}
