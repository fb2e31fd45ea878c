/*
 * Renders a recommended-topic chat message as one tappable row per topic, read from the message's
 * media extra. The base provider binds the shared parts first. The rows are then rebuilt from
 * scratch on every bind, and a tap passes that row's topic to the listener.
 */
package aiagent.message.topic

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.markdown.AiSessionItemProvider
import app.ui.setThrottledClickListener
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType

class RecommendTopicProvider(private val listener: ItemActionListener, sessionId: Long) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.RECOMMEND_TOPIC.type

    override val layoutId: Int
        get() = R.layout.item_chat_recommend_topic_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        super.convert(helper, item)
        val layoutRecommendTopic = helper.getViewOrNull<LinearLayout>(R.id.layout_recommend_topic)
        // Clearing first stops a recycled holder from keeping rows from an earlier message and
        // showing them twice.
        layoutRecommendTopic?.removeAllViews()
        // If mediaExtra or its topic list is null, the container is left empty.
        item.mediaExtra?.recommendTopic?.let { topics ->
            for (topic in topics) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_chat_recommend_topic_message_child, null)
                view.findViewById<TextView>(R.id.tv_recommend_topic_title).text = topic.content
                view.setThrottledClickListener {
                    // Each click lambda captures its own topic, so every row reports the topic it
                    // displays.
                    listener.onRecommendTopicClick(topic)
                }
                layoutRecommendTopic?.addView(view)
            }
        }
    }
}
