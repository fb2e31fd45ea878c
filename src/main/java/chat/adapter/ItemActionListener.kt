/*
 * Callbacks from the AI chat message items to the screen that hosts them; each carries the bean or
 * label of what was tapped, and the delete and plan-course callbacks also carry the adapter
 * positions the screen needs.
 */
package chat.adapter

import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraPunchFoodBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraRecommendCourseBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraRecommendTopicBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraRecommendWhiteNoiseBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraSportRecommendBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionIntention

/**
 * Taps inside the AI chat's message items, handled by the chat session screen.
 */
interface ItemActionListener {

    /** A widget (function entry or suggested question) with its intention was tapped. */
    fun onWidgetClick(
        intention: AiChatSessionIntention,
        messageUniqueId: Int,
        widgetLabel: String?,
        bubblePosition: Int,
        widgetInfo: String? = null
    )

    /**
     * position picks the food in foodList, and messageBean with adapterPosition names the message
     * row that holds that list.
     */
    fun onPunchFoodDeleteClick(
        position: Int,
        foodList: List<AiChatSessionExtraPunchFoodBean>,
        messageBean: AiSessionUiMessage,
        adapterPosition: Int
    )

    /**
     * sportRecommendBean may be null, so an implementation must handle a tap that comes without a
     * bean.
     */
    fun onPlanCourseClick(
        sportRecommendBean: AiChatSessionExtraSportRecommendBean?,
        rootAdapterPosition: Int,
        adapterPosition: Int
    )

    /**
     * Each of the three recommend callbacks gets only the tapped bean and no position.
     */
    fun onRecommendTopicClick(topicBean: AiChatSessionExtraRecommendTopicBean)

    fun onRecommendCourseClick(courseBean: AiChatSessionExtraRecommendCourseBean)

    fun onRecommendWhiteNoiseClick(whiteNoiseBean: AiChatSessionExtraRecommendWhiteNoiseBean)
}
