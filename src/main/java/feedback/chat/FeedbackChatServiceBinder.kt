/*
 * Binds the service-side rows of the feedback chat, each showing linkified text and, for question
 * items, a finish area whose look depends on the item's count. A count of 0 shows an unchecked
 * area on white, 1 shows a checked area on blue, and 2 hides it. Tapping the finish area only acts
 * while the count is 0. The tap moves the item to 1, rebinds that row and reports the position to
 * the listener, so each item can be finished at most once.
 */
package feedback.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.enableLinkify
import chat.ChatFinishListener
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class FeedbackChatServiceBinder : BaseItemBinder<FeedbackDraft, BaseViewHolder>() {

    // 点击问题回调
    var listener: ChatFinishListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feedback_chat_service, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: FeedbackDraft) {
        val llFinishLayout = holder.getViewOrNull<FrameLayout>(R.id.ll_finish_layout)
        val tvContent = holder.getViewOrNull<TextView>(R.id.tv_content)
        val ivFinish = holder.getViewOrNull<ImageView>(R.id.iv_finish)
        val tvFinish = holder.getViewOrNull<TextView>(R.id.tv_finish)

        // Non-question rows hide the area here. Question rows with a count other than 0, 1 or 2
        // keep it visible, and their colours and icon are left unchanged.
        llFinishLayout?.visibility = if (data.isSelectQuestions) View.VISIBLE else View.GONE
        tvContent?.text = data.content
        tvContent?.enableLinkify()

        // 设置问题样式
        if (data.isSelectQuestions) {
            when (data.count) {
                0 -> {
                    llFinishLayout?.visibility = View.VISIBLE
                    llFinishLayout?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    tvFinish?.setTextColor(ContextCompat.getColor(context, R.color.gray_text))
                    ivFinish?.setImageResource(R.drawable.feedback_chat_finish)
                }

                1 -> {
                    llFinishLayout?.visibility = View.VISIBLE
                    llFinishLayout?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.new_theme_blue_10
                        )
                    )
                    tvFinish?.setTextColor(ContextCompat.getColor(context, R.color.week_report_days_blue))
                    ivFinish?.setImageResource(R.drawable.feedback_chat_finish_check)
                }

                2 -> {
                    // Count 2 hides the area even though the item is a question.
                    llFinishLayout?.visibility = View.GONE
                }
            }
        }
    }

    override fun onChildClick(holder: BaseViewHolder, view: View, data: FeedbackDraft, position: Int) {
        super.onChildClick(holder, view, data, position)
        if (data.count == 0 && view.id == R.id.ll_finish_layout) {
            // The count is changed on the item itself before notifyItemChanged, so convert redraws
            // the row in the checked style. A second tap then fails the count check and does
            // nothing.
            data.count = 1
            adapter.notifyItemChanged(position)
            listener?.onFinish(position)
        }
    }
}
