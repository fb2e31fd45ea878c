package chatbubble

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/**
 * 发送消息: the user's own bubble with avatar. msgStatus 1 (sending) shows the loading wheel,
 * 2 (not acknowledged) the error icon the user taps to resend.
 */
class BubbleMessageProvider : BaseItemProvider<ChatMessageUIBean>() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.SEND_MESSAGE.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_send

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        helper.setText(R.id.tv_chat_send_content, item.content)
            .setText(R.id.tv_assistant_chat_time, item.displayTime)
            .setGone(R.id.tv_assistant_chat_time, item.displayTime.isBlank())
            .setGone(R.id.progress_send_loading, item.msgStatus != 1)
            .setGone(R.id.iv_chat_send_error, item.msgStatus != 2)
            .setGone(R.id.group_send_message_long_press, true)
        helper.getView<ImageDraweeView>(R.id.iv_chat_send_user_avatar).loadImage(item.sendUserAvatar)
    }

    /** A status change arrives as a partial refresh ("message_payloads_status"): the row is bound again. */
    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean, payloads: List<Any>) {
        convert(helper, item)
    }
}
