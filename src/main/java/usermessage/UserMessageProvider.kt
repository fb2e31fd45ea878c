package usermessage

import app.markdown.AiSessionItemProvider
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/**
 * The AI telling the user a plan was created: its text, the plan picture, and the detail entry (its
 * tap is handled by the screen's child-click listener).
 */
class UserMessageProvider(listener: ItemActionListener, sessionId: Long) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.CREATE_PLAN.type

    override val layoutId: Int
        get() = R.layout.item_chat_create_plan_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        bindContent(helper, item)
        val imgUrl = item.mediaExtra?.planCreateInform?.imgUrl
        helper.setGone(R.id.iv_chat_message_img_cover, imgUrl.isNullOrEmpty())
        helper.getViewOrNull<ImageDraweeView>(R.id.iv_chat_message_img_cover)?.loadImage(imgUrl)
    }
}
