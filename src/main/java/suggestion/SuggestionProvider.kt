package suggestion

import app.markdown.AiSessionItemProvider
import chat.adapter.AbstractChatMessageProvider
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A drink the user told the AI: the amount (ml), its time, and save (or saved). The save tap is
 * handled by the screen's child-click listener.
 */
class SuggestionProvider(listener: ItemActionListener, sessionId: Long) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.PUNCH_DRINK.type

    override val layoutId: Int
        get() = R.layout.item_chat_punch_drink_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        bindContent(helper, item)
        val drink = item.mediaExtra?.punchDrink
        helper.setGone(R.id.group_drink_info, drink == null)
        if (drink == null) return
        // The server sends the time in seconds.
        val time = drink.drinkTime * 1000L
        helper.setText(R.id.tv_drink_info, drink.capacity.toString())
            .setText(R.id.tv_drink_info_unit, "ml")
            .setText(R.id.tv_drink_time, SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(time)))
        val saved = item.punchRecord == 1
        helper.setGone(R.id.tv_drink_save, saved)
            .setGone(R.id.tv_drink_save_success, !saved)
    }
}

/** The AI's answer on the drink itself, drawn as a text answer. */
class SuggestionListProvider(listener: ItemActionListener, sessionId: Long) :
    AbstractChatMessageProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.ANALYSIS_DRINK_INFO.type
}

/** The AI's analysis of the day's drinking, drawn as a text answer. */
class SuggestionFooterProvider(listener: ItemActionListener, sessionId: Long) :
    AbstractChatMessageProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.ANALYSIS_DRINK_RESULT.type
}
