package feedback.chat

import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean
import java.io.Serializable

/** One row of the feedback chat. */
interface ChatItem

/** The head row: the feedback itself; isSelected unfolds its details. */
class FeedbackItem : ChatItem, Serializable {
    var feedbackInfo: FeedbackInfoBean? = null
    var isSelected: Boolean = false
}

/** A message the user sent. */
class UserChatItem : ChatItem, Serializable {
    var content: String? = null
}

/**
 * A reply of the support staff. The latest reply of an open chat asks whether the question is
 * solved (isSelectQuestions); count is 0 until the user answered it.
 */
class FeedbackDraft : ChatItem, Serializable {
    var content: String? = null
    var isSelectQuestions: Boolean = false
    var count: Int = 0

    fun setLatestReply(latestReply: Boolean) {
        isSelectQuestions = latestReply
    }
}
