/*
 * Adds the weight-result analysis view type to the shared chat provider. Layout and binding come
 * from the parent unchanged.
 */
package chat.weight

import chat.adapter.AbstractChatMessageProvider
import chat.adapter.ItemActionListener
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType

class WeightResultAnalysisItem(val listener: ItemActionListener, val timestamp: Long) :
    AbstractChatMessageProvider(listener, timestamp) {

    override val itemViewType: Int
        get() = AiChatSessionMessageType.ANALYSIS_WEIGHT_RESULT.type

}
