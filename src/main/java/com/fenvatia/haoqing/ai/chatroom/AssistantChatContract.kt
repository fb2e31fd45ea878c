package com.fenvatia.haoqing.ai.chatroom

import com.fenvatia.haoqing.ai.bean.ChatHomeModuleListBean
import com.fenvatia.haoqing.ai.bean.ChatMessageAutoPromptBean
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean

/**
 * The assistant chat room: what the presenter asks of the screen, and what the screen asks of the
 * presenter.
 */
interface AssistantChatContract {

    interface AssistantChatView {
        /** Shows or hides the loading row under the list. */
        fun showHideMessageLoading(isShow: Boolean)

        /** A message is about to be sent (input cleared, list scrolled). */
        fun prepareSendMessage()

        /** The user tried to send an empty message. */
        fun showEmptySend()

        /** Result of rating the message at [index] useful/useless ([feedbackType]). */
        fun feedbackMessage(isSuccess: Boolean, feedbackType: Int, index: Int)

        fun refreshInitChatMessage(chatMessageBean: ChatMessageUIBean)

        fun refreshSendMessage(chatMessageBean: ChatMessageUIBean)

        /** A (partial) reply arrived from the stream. */
        fun receiveReplyData(chatMessageBean: ChatMessageUIBean)

        fun refreshMessageStatus(chatMessageBean: ChatMessageUIBean)

        fun refreshChatList(chatList: List<ChatMessageUIBean>, isInit: Boolean)

        fun refreshPushChatList(chatList: List<ChatMessageUIBean>)

        /** Result of deleting the message at [index]. */
        fun deleteMessage(isSuccess: Boolean, index: Int)

        fun showToastMessage(code: Int, message: String?)

        fun showError(message: String?)

        /** A reply is still being received, so nothing new is sent. */
        fun showExistReplyMessage()

        fun showCloseStreamButton(isShow: Boolean)

        fun refreshInputEnable(isEnable: Boolean)

        /** Reloads the head card of this module type. */
        fun refreshHeadModule(eventType: Int)

        fun showHeadModules(moduleListBean: ChatHomeModuleListBean, isNeedShow: Boolean)

        /** The first fetch of the chat finished. */
        fun requestFetchComplete()

        /** Result of punching the recipe food [foodId] of [mealType] in the message at [pos]. */
        fun punchMealRecipeMessage(isSuccess: Boolean, mealType: Int, foodId: Int, pos: Int)
    }

    interface Presenter {
        fun initData()

        fun sendMessage(message: String, hideMessage: Int)

        fun sendChatMessage(message: String, hideMessage: Int, changeAnswerMsgId: String?)

        fun retryMessage(chatMessageBean: ChatMessageUIBean)

        fun resendMessage(chatMessageBean: ChatMessageUIBean)

        fun updateLocalMessageContent(chatMessageBean: ChatMessageUIBean)

        fun deleteChatMessage(chatMessageBean: ChatMessageUIBean, position: Int)

        /** Rates a message useful (1) or not. */
        fun sendMessageFeedback(useful: Int, chatMessageBean: ChatMessageUIBean, position: Int)

        fun punchMealRecipe(position: Int, punchType: Int, msgId: String, recipeIndex: Int)

        /** Loads the messages older than [timestamp]. */
        fun loadMoreHistory(timestamp: Long)

        fun handleAutoPrompt(bean: ChatMessageAutoPromptBean?)

        fun loadPushMessages(showSubList: Boolean)

        /** Stops the reply being streamed. */
        fun closeStream()

        fun showOnHomePage()

        fun updatePushSetting(isNotPush: Boolean)

        fun refreshWeight()

        /** Keeps whether the menu panel is open, for the next visit. */
        fun saveMenuState(isExpanded: Boolean)

        /** Whether the user has made a custom recipe (finished the recipe questionnaire). */
        fun isRecipeCustomCreated(): Boolean
    }
}
