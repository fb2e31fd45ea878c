/*
 * Provides chat message rows of the ANALYSIS_FOOD view type, passing its listener and timestamp on
 * to the shared provider base class.
 */
package app.galnevel.ui

import chat.adapter.AbstractChatMessageProvider
import chat.adapter.ItemActionListener
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType

class AnalysisFoodMessageItem(
    val listener: ItemActionListener,
    val timestamp: Long
) : AbstractChatMessageProvider(listener, timestamp) {

    override val itemViewType: Int
        get() = AiChatSessionMessageType.ANALYSIS_FOOD.type
}
