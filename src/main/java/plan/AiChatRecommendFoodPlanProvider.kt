/*
 * Reuses the combined plan card for the food-plan message type. Both bind overloads run the
 * inherited logic first and then write a debug log, so which sections the card shows depends only
 * on the recommendations the message carries.
 */
package plan

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import chat.adapter.ItemActionListener
import logging.AppLogger

class AiChatRecommendFoodPlanProvider(
    private val listener: ItemActionListener,
    private val messageId: Long,
) : AiChatRecommendPlanDashboardProvider(listener,messageId){

    /**
     * Only the view type changes here; the layout id and all section binding are inherited.
     */
    override val itemViewType: Int
        get() = AiChatSessionMessageType.RECOMMEND_PLAN_FOOD.type

    override fun convert(
        helper: BaseViewHolder,
        data: AiSessionUiMessage,
    ) {
        super.convert(helper, data)

        AppLogger.d("食谱计划消息  渲染 ")
    }

    override fun convert(
        helper: BaseViewHolder,
        data: AiSessionUiMessage,
        payloads: List<Any>,
    ) {
        super.convert(helper, data, payloads)


        AppLogger.d("食谱计划消息  刷新局部 ")
    }
}
