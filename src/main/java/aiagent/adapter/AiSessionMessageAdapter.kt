/*
 * Multi-type message list for one AI chat session. The init block registers one item provider per
 * message style, and getItemType routes each message to a provider by type code. getItemOffsetType
 * supplies spacing groups to AiSessionItemDecoration. updateTypingContent redraws a streaming
 * reply inside its visible row's typewriter text view without any data change notification, then
 * notifies the hosting activity.
 */
package aiagent.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivity
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.utils.common.EnumWeightUnit
import android.widget.TextView
import chat.adapter.ItemActionListener
import aiagent.chat.provider.AiSendMessageProvider
import usermessage.UserMessageProvider
import app.chat.message.TextChatMessage
import aiagent.message.topic.RecommendTopicProvider
import trackercard.TrackerCardProvider
import aiagent.message.whitenoise.AiChatRecommendWhiteNoiseProvider
import app.galnevel.ui.AiChatPunchFoodProvider
import app.galnevel.ui.AnalysisFoodMessageItem
import suggestion.SuggestionListProvider
import suggestion.SuggestionProvider
import suggestion.SuggestionFooterProvider
import chat.weight.PunchWeightItem
import chat.weight.WeightChangeAnalysisItem
import chat.weight.WeightResultAnalysisItem
import plan.ChatLoadingProvider
import plan.AiChatRecommendSportPlanProvider
import plan.AiChatRecommendFoodPlanProvider
import plan.AiChatRecommendPlanDashboardProvider
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.chad.library.adapter.base.module.UpFetchModule
import logging.AppLogger
import app.markdown.MarkdownPreviewNormalizer
import app.markdown.TypewriterRenderer

/**
 * weightUnit, unitName and roundHalfUp go only to the weight result provider. listener goes to
 * every provider, and sessionId goes to all of them except AiSendMessageProvider.
 */
class AiSessionMessageAdapter(listener: ItemActionListener, sessionId: Long, weightUnit: EnumWeightUnit, unitName: String, roundHalfUp: Boolean) : BaseProviderMultiAdapter<AiSessionUiMessage>(), UpFetchModule {

    /**
     * The type codes that getItemType returns are looked up among these registered providers, so
     * every code it can produce needs a matching provider here.
     */
    init {
        addItemProvider(UserMessageProvider(listener, sessionId))
        addItemProvider(AiSendMessageProvider(listener))
        addItemProvider(TextChatMessage(listener, sessionId))
        // 推荐主题
        addItemProvider(RecommendTopicProvider(listener, sessionId))
        addItemProvider(TrackerCardProvider(listener, sessionId))
        // 白噪音推荐
        addItemProvider(AiChatRecommendWhiteNoiseProvider(listener, sessionId))
        // 食物识别
        addItemProvider(AiChatPunchFoodProvider(listener, sessionId))
        // AI 识别结果列表
        addItemProvider(AnalysisFoodMessageItem(listener, sessionId))
        // 称重结果
        addItemProvider(PunchWeightItem(listener, sessionId, weightUnit, unitName, roundHalfUp))
        // 体重分析
        addItemProvider(WeightChangeAnalysisItem(listener, sessionId))
        addItemProvider(WeightResultAnalysisItem(listener, sessionId))
        // AI 建议
        addItemProvider(SuggestionProvider(listener, sessionId))
        addItemProvider(SuggestionListProvider(listener, sessionId))
        addItemProvider(SuggestionFooterProvider(listener, sessionId))
        // AI 消息 loading
        addItemProvider(ChatLoadingProvider(listener, sessionId))
        // AI 推荐运动方案
        addItemProvider(AiChatRecommendSportPlanProvider(listener, sessionId))
        // AI 推荐饮食方案
        addItemProvider(AiChatRecommendFoodPlanProvider(listener, sessionId))
        // AI 推荐今日方案查看
        addItemProvider(AiChatRecommendPlanDashboardProvider(listener, sessionId))

    }

    override fun getItemType(data: List<AiSessionUiMessage>, position: Int): Int {
        // A position outside the data falls back to the plain text type instead of throwing.
        val item = data.getOrNull(position) ?: return AiChatSessionMessageType.TEXT.type
        // msgSource 3 overrides styleType, so such messages use the SEND provider whatever their
        // style. All other messages are mapped from styleType through findByType.
        return if (item.msgSource == 3) {
            AiChatSessionMessageType.SEND.type
        } else {
            AiChatSessionMessageType.findByType(item.styleType).type
        }
    }

    /**
     * 返回用于计算间距的消息分组：推荐主题为1，msgSource为3的消息为0，其余为2
     */
    fun getItemOffsetType(position: Int): Int {
        // Takes a data index, not an adapter position, so callers subtract headerLayoutCount
        // first, as AiSessionItemDecoration does. Out-of-range indices count as group 2.
        val item = data.getOrNull(position) ?: return 2
        return when {
            // The topic check runs first, so a recommended topic counts as group 1 even when its
            // msgSource is 3.
            item.styleType == AiChatSessionMessageType.RECOMMEND_TOPIC.type -> 1
            item.msgSource == 3 -> 0 // 用户消息
            else -> 2
        }
    }

    fun updateTypingContent(messageId: Long, fullContent: String) {
        AppLogger.log("消息列表刷新     逐字输出 匹配 messageId = $messageId ")
        // Matches the first message whose messageId converts to the given id; a null messageId
        // never matches because the null-safe call yields null.
        val parsedIndex = data.indexOfFirst { it.messageId?.toLong() == messageId }
        // When no message matches, it logs and returns without touching any view.
        val indexToUse = if (parsedIndex != -1) parsedIndex else return AppLogger.log("消息列表刷新     逐字输出 没匹配 return ")
        // Turns the data index into an adapter position by adding the header count; for example,
        // data index 4 with one header is adapter position 5.
        val position = indexToUse + headerLayoutCount

        (recyclerView.findViewHolderForAdapterPosition(position) as? BaseViewHolder)?.let {
            val textView = it.getViewOrNull<TextView>(R.id.id_chat_typer_text_view)
            if (textView == null) {
                AppLogger.log("消息列表刷新 异常 ❌❌❌❌")
                return
            }
            AppLogger.log("消息列表刷新  正常 ✅✅✅✅")
            // The whole fullContent is normalized and rendered on every call. The activity's
            // typeWrite runs only when the adapter's context is an AiAgentSessionActivity.
            val processed = MarkdownPreviewNormalizer.normalize(fullContent)
            TypewriterRenderer.render(textView, processed)
            (context as? AiAgentSessionActivity)?.typeWrite()
        } ?: AppLogger.log("消息列表刷新 异常 ❌❌❌❌")
    }

    override fun addUpFetchModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseUpFetchModule =
        super.addUpFetchModule(baseQuickAdapter)

}
