package app.markdown

import android.text.format.DateUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.view.AiChatSessionWidgetView

/**
 * Base of the AI chat's answer items: the answer's markdown text (id_chat_typer_text_view, or the
 * list id_chat_typer_recycler_view holding it) and its widget row (id_chat_widget_layout). The Long is the chat's selected day (ms); widgets that only
 * make sense for today hide on other days.
 */
abstract class AiSessionItemProvider(
    private val actionListener: ItemActionListener,
    private val selectedDate: Long,
) : BaseItemProvider<AiSessionUiMessage>() {

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
    }

    /** A payload update (the stream's last part: text, cards, questions) redraws the whole row. */
    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage, payloads: List<Any>) {
        convert(helper, item)
    }

    /** Renders the answer text. */
    open fun bindContent(helper: BaseViewHolder, item: AiSessionUiMessage) {
        val markdown = MarkdownPreviewNormalizer.normalize(item.content)
        helper.getViewOrNull<TextView>(R.id.id_chat_typer_text_view)?.let {
            TypewriterRenderer.render(it, markdown)
        } ?: helper.getViewOrNull<RecyclerView>(R.id.id_chat_typer_recycler_view)?.let {
            TypewriterRenderer.render(it, markdown)
        }
        bindWidgets(helper, item)
    }

    /** Widgets (function entries, or recommended questions on the latest message). */
    fun bindWidgets(helper: BaseViewHolder, item: AiSessionUiMessage) {
        val data = getAdapter()?.data
        val isLatest = data != null && data.lastOrNull() === item
        helper.getViewOrNull<AiChatSessionWidgetView>(R.id.id_chat_widget_layout)
            ?.bindWidgets(helper, item, DateUtils.isToday(selectedDate), isLatest, isLatest, actionListener)
    }
}
