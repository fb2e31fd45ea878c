/*
 * Handles the session message-list request. A successful reply with a positive session id makes
 * that id current and persisted, then merges server and local messages in the repository's scope.
 * A reply without a usable id triggers the greeting instead. Errors are turned into a toast text,
 * except that code 1331 on the initial fetch shows the greeting without a toast, and every error
 * ends with a refresh-complete event.
 */
package com.fenvatia.haoqing.aiagent.vm

import android.app.Application
import appcontext.AppContextHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.ai.AiAgentMessage
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionBean
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageFetchType
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import logging.AppLogger
import app.util7.ResourceUtils
import app.date.StringUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SessionMessageListObserver(
    private val lastMessageId: Long,
    private val lastCreateTime: Long,
    private val repository: ChatRepository,
    private val localMessageList: Ref.ObjectRef<List<AiAgentMessage>?>,
    private val fetchType: AiChatSessionMessageFetchType,
    application: Application,
) : SimpleDisposableObserver<HttpResponse<AiChatSessionBean>>(application) {

    override fun onNext(response: HttpResponse<AiChatSessionBean>) {
        super.onNext(response)
        if (response.checkIsAskSuccess(false)) {
            val chatSessionBean = response.data
            var targetSessionId = chatSessionBean.chatSessionId
            // Zero or negative ids count as no session, so the greeting path covers null, 0 and -5
            // alike.
            if (targetSessionId == null || targetSessionId <= 0) {
                targetSessionId = null
            }

            if (targetSessionId == null) {
                repository.sendEvent(AIAgentEvent.GreetingEvent(true))
                return
            }
            // 更新当前会话id
            repository.updateCurrentSessionId(targetSessionId)
            // 保存当前sessionId
            repository.saveCurrentSessionId(repository.currentSessionId())

            // The merge is launched in the repository scope rather than awaited, so onNext returns
            // without waiting for the database work.
            val lastMessageId = lastMessageId
            val userId = repository.currentUser().userId
            repository.repositoryScope().launch {
                // 合并服务器消息和本地最新消息
                mergeSessionMessages(
                    chatSessionBean,
                    repository,
                    localMessageList,
                    lastMessageId,
                    userId
                )
            }
        }
    }

    override fun onError(e: Throwable) {
        AppLogger.debug("获取会话消息列表  lastMessageId = $lastMessageId  lastCreateTime = $lastCreateTime  currentSessionId = ${repository.currentSessionId()}  请求错误 = ${e.message}")
        val error = HttpExceptionHelper.handleException(AppContextHolder.getContext(), e)
        var errorMessage: String? = null
        if (e is HttpResultError) {
            // Code 1331 on INIT_CHAT shows the greeting and leaves errorMessage null, so no toast
            // appears; on other fetch types it toasts the invalid-status string.
            errorMessage = if (e.code == 1331) {
                // 会话状态不对
                if (fetchType == AiChatSessionMessageFetchType.INIT_CHAT) {
                    repository.sendEvent(AIAgentEvent.GreetingEvent(true))
                    null
                } else {
                    ResourceUtils.getString(R.string.ai_agent_session_invalid_status)
                }
            } else {
                // Other server errors prefer the server's own msg and fall back to the helper's
                // message when that is empty.
                if (StringUtil.isNotEmpty(e.msg)) {
                    e.msg
                } else {
                    error.msg
                }
            }
        } else {
            errorMessage = error.msg
        }
        errorMessage?.let {
            repository.sendEvent(
                AIAgentEvent.MessageErrorToastEvent(it)
            )
        }
        // Sent on every error path, including the greeting case, so the list's refresh state is
        // always closed.
        repository.sendEvent(AIAgentEvent.RefreshCompleteEvent(isRefresh = false))
    }

    override fun onStart() {
        super.onStart()
        AppLogger.debug("获取会话消息列表  lastMessageId = $lastMessageId  lastCreateTime = $lastCreateTime  currentSessionId = ${repository.currentSessionId()}  开始请求")
    }
}
