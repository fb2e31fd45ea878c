/*
 * Binds the feedback-chat item that marks a finished conversation. Each FeedbackChatFinishTipsBean
 * gets a fresh view inflated from item_feedback_chat_finish_tip, and convert writes nothing into
 * it, so the row shows only what that layout itself contains.
 */
package feedback.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.setting.feedback.adapter.FeedbackChatFinishTipsBean
import com.fenvatia.scale.R

class FeedbackChatFinishTipsBinder : BaseItemBinder<FeedbackChatFinishTipsBean, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, data: FeedbackChatFinishTipsBean) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feedback_chat_finish_tip, parent, false)
        return BaseViewHolder(view)
    }
}
