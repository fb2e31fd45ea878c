package aiagent.presenter

import com.fenvatia.haoqing.aiagent.bean.AiChatSessionRecordBean

/** The screen that lists AI chat sessions (AiChatSessionPresenter reports here). */
interface ChallengeMainView {
    fun showSessionList(list: MutableList<AiChatSessionRecordBean>)

    fun onSessionDeleted(sessionId: Long)
}

/** Loads the session list page by page (null cursor = first page) and deletes sessions. */
interface ChallengeMainPresenter {
    fun initData()

    fun getAiChatSessionList(sessionId: Long?)

    fun delAiChatSession(sessionId: Long)
}
