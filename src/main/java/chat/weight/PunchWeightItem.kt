/*
 * Shows one weight check-in message in the chat list: the weight converted for display, a time
 * label and two indicators, one for saving and one for a completed save. The full convert hides
 * the weight views when the message has no punchWeight. Otherwise it fills them. The payload
 * convert handles only "payload_weight_record_success" and updates just the two indicators. Both
 * paths share one rule: the save button shows only when the check-in's createTime (seconds) falls
 * on the same day as the constructor timestamp (milliseconds) and punchRecord is not 1.
 */
package chat.weight

import android.widget.TextView
import app.date.DateUtils2
import app.date.NumberUtils
import logging.AppLogger
import app.markdown.AiSessionItemProvider
import app.ui.applyTypeface
import app.util7.ResourceUtils
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.utils.common.EnumWeightUnit
import java.util.Date

/**
 * timestamp is in milliseconds, since it goes straight into Date(timestamp) as the reference
 * "today". unitName is shown verbatim beside the value, and roundHalfUp is passed through to
 * NumberUtils.
 */
class PunchWeightItem(
    private val listener: ItemActionListener,
    private val timestamp: Long,
    private val weightUnit: EnumWeightUnit,
    private val unitName: String,
    private val roundHalfUp: Boolean
) : AiSessionItemProvider(listener, timestamp) {

    override val itemViewType: Int
        get() = AiChatSessionMessageType.PUNCH_WEIGHT.type

    override val layoutId: Int
        get() = R.layout.item_chat_punch_weight_message

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Runs once per created holder, so rebinding never reapplies the typeface.
        viewHolder.getViewOrNull<TextView>(R.id.tv_weight_info)?.applyTypeface(true)
    }

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        super.convert(helper, item)

        val punchWeight = item.mediaExtra?.punchWeight
        // A null punchWeight makes the let block below skip, so the views hidden next stay hidden.
        val isCancel = punchWeight == null

        bindContent(helper, item)

        // Hiding everything first clears state left on a recycled holder. The let block then
        // re-decides both indicators for messages that have data.
        helper.setGone(R.id.group_weight_info, isCancel)
            .setGone(R.id.tv_weight_save, isCancel)
            .setGone(R.id.tv_weight_save_success, isCancel)
        item.mediaExtra?.punchWeight?.let { punchWeight ->
            val isPunchToday = DateUtils2.isSameDay(Date(punchWeight.createTime * 1000L), Date(timestamp))
            var isRecordSuccess = item.punchRecord == 1
            // A check-in from an earlier day hides the save button even if unrecorded. A check-in
            // from today hides it once punchRecord becomes 1.
            var isSaveVisible = isPunchToday && !isRecordSuccess
            var titleDateStr =
                DateUtils2.formatDate(
                    Date(punchWeight.createTime * 1000L),
                    if (isPunchToday) "HH时mm分" else "MM.dd"
                )
            // Today gives "<today> HH时mm分"; any other day gives only "MM.dd".
            if (isPunchToday) {
                val todayStr = ResourceUtils.getString(com.fenvatia.maiutils.R.string.today)
                titleDateStr = "$todayStr $titleDateStr"
            }

            val weightBD = NumberUtils.weightToBigDecimal(
                weightUnit,
                punchWeight.weight.toFloatOrNull() ?: 0f, roundHalfUp
            )
            helper.setText(R.id.tv_weight_info, weightBD.toString())
                .setText(R.id.tv_weight_info_unit, unitName)
                .setText(R.id.tv_weight_time, titleDateStr)
                .setGone(R.id.tv_weight_save, !isSaveVisible)
                .setGone(R.id.tv_weight_save_success, !isRecordSuccess)
        }
    }

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // With an empty payload list, nothing runs here beyond super.
        if (payloads.isNotEmpty()) {
            AppLogger.log("体重打卡消息  刷新局部 payload = $payloads")
            // This branch recomputes the same two flags as the full bind but leaves the texts
            // untouched.
            if (payloads.contains("payload_weight_record_success")) {
                item.mediaExtra?.punchWeight?.let { weightLog ->
                    val isPunchToday =
                        DateUtils2.isSameDay(Date(weightLog.createTime * 1000L), Date(timestamp))
                    val isRecordSuccess = item.punchRecord == 1
                    var isSaveVisible = isPunchToday && !isRecordSuccess
                    helper.setGone(R.id.tv_weight_save, !isSaveVisible)
                        .setGone(R.id.tv_weight_save_success, !isRecordSuccess)
                }
            }
        }
    }

}
