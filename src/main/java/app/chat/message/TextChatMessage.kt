package app.chat.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.markdown.AiSessionItemProvider
import app.markdown.MarkdownPreviewNormalizer
import app.markdown.TypewriterRenderer
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType

/**
 * The AI's plain answer (and the analysis answers, drawn the same way under their own type): its markdown, in the row's block list (one text block that the typewriter
 * updates in place), and the widget row under it.
 */
open class TextChatMessage(
    listener: ItemActionListener,
    sessionId: Long,
    private val messageType: AiChatSessionMessageType = AiChatSessionMessageType.TEXT,
) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = messageType.type

    override val layoutId: Int
        get() = R.layout.item_chat_normal_text_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        helper.getViewOrNull<RecyclerView>(R.id.id_chat_typer_recycler_view)?.let { list ->
            if (list.layoutManager == null) {
                list.layoutManager = LinearLayoutManager(list.context)
            }
            list.adapter = TextBlockAdapter(item.content ?: "")
        }
        bindWidgets(helper, item)
    }

    /** One block holding the whole answer. */
    private class TextBlockAdapter(private val content: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_normal_table_entry_text, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val textView = holder.itemView.findViewById<TextView>(R.id.id_chat_typer_text_view)
            textView.setTextIsSelectable(true)
            TypewriterRenderer.render(textView, MarkdownPreviewNormalizer.normalize(content))
        }

        override fun getItemCount(): Int = 1
    }
}
