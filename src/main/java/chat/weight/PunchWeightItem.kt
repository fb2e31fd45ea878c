package chat.weight

import app.chat.message.TextChatMessage
import app.markdown.AiSessionItemProvider
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A weight the user told the AI: the value (kg on the wire) in the user's unit, its time, and save
 * (or saved). The save tap is handled by the screen's child-click listener.
 */
class PunchWeightItem(
    listener: ItemActionListener,
    sessionId: Long,
    private val weightUnit: EnumWeightUnit,
    private val unitName: String,
    private val roundHalfUp: Boolean,
) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.PUNCH_WEIGHT.type

    override val layoutId: Int
        get() = R.layout.item_chat_punch_weight_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        bindContent(helper, item)
        val weight = item.mediaExtra?.punchWeight
        helper.setGone(R.id.group_weight_info, weight == null)
        if (weight == null) return
        val kg = weight.weight.toFloatOrNull() ?: 0f
        // The server sends the time in seconds.
        val time = weight.createTime * 1000L
        helper.setText(R.id.tv_weight_info, NumberUtils.formatWeight(weightUnit, kg, roundHalfUp))
            .setText(R.id.tv_weight_info_unit, unitName)
            .setText(R.id.tv_weight_time, SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(time)))
        val saved = item.punchRecord == 1
        helper.setGone(R.id.tv_weight_save, saved)
            .setGone(R.id.tv_weight_save_success, !saved)
    }
}

/** The AI's analysis of the weight change, drawn as a text answer. */
class WeightChangeAnalysisItem(listener: ItemActionListener, sessionId: Long) :
    TextChatMessage(listener, sessionId, AiChatSessionMessageType.ANALYSIS_WEIGHT_CHANGE)

/** The AI's analysis of the weight result, drawn as a text answer. */
class WeightResultAnalysisItem(listener: ItemActionListener, sessionId: Long) :
    TextChatMessage(listener, sessionId, AiChatSessionMessageType.ANALYSIS_WEIGHT_RESULT)
