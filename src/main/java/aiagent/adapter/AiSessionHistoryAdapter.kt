/*
 * Binds each chat session record into a history row: the record's last message content becomes the
 * title, its last message time becomes a date label, and a "current" marker shows only on the row
 * whose id equals selectedSessionId. Taps on the row's more icon are passed, with the bound
 * record, to clickListener, which the owner sets.
 */
package aiagent.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionRecordBean
import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import java.text.SimpleDateFormat

class AiSessionHistoryAdapter : BaseQuickAdapter<AiChatSessionRecordBean, BaseViewHolder>(R.layout.item_history_session_list) {
    var clickListener: OnMoreClickListener? = null
    /**
     * Id of the session marked as current; 0 by default. This is a plain var, so changing it does
     * not rebind anything, and visible markers change only when rows are bound again.
     */
    var selectedSessionId: Long = 0

    interface OnMoreClickListener {
        fun onMoreClick(session: AiChatSessionRecordBean)
    }

    override fun convert(holder: BaseViewHolder, item: AiChatSessionRecordBean) {
        // Clears any listener left from an earlier binding of this recycled holder before
        // attaching one that captures the current item.
        holder.getView<ImageView>(R.id.iv_session_more).setOnClickListener(null)
        holder.getView<ImageView>(R.id.iv_session_more).setOnClickListener {
            clickListener?.onMoreClick(item)
        }
        holder.setText(R.id.tv_session_name, item.lastMessageContent)
        val sessionDate = java.util.Date(item.lastMessageTime)
        // Date reads lastMessageTime as epoch milliseconds. If its year matches the current year,
        // the month-style pattern is used; otherwise the year-month-day pattern is used, so older
        // sessions show their year.
        if (DateUtils2.formatAsInt(sessionDate,EnumDateFormatter.DATE_YEAR_NUM) == DateUtils2.formatAsInt(DateUtils2.now(),EnumDateFormatter.DATE_YEAR_NUM)) {
            holder.setText(R.id.tv_session_date, SimpleDateFormat(EnumDateFormatter.DATE_MONTH_NUM.formatter).format(java.util.Date(item.lastMessageTime)))
        } else {
            holder.setText(R.id.tv_session_date, SimpleDateFormat(EnumDateFormatter.DATE_YEAR_MONTH_DAY.formatter).format(java.util.Date(item.lastMessageTime)))
        }
        holder.getView<TextView>(R.id.tv_session_current).visibility = if (selectedSessionId == item.id) View.VISIBLE else View.GONE
    }
}
