/*
 * Handles the server's reply after an AI photo punch food message is edited. On success, when the
 * punch already succeeded, the given message is appended as it is. Otherwise a coroutine on the
 * repository scope finds the stored punch message and overwrites its style, source, content and
 * media extra with the reply. It then writes these to the local store, syncs, and persists the
 * punch message on the main thread. On error, code 1331 shows a session-invalid toast, resets the
 * session id to -1 and runs handleInvalidStatus. Any other error goes to handleMessageError.
 */
package com.fenvatia.haoqing.aiagent.vm

import android.app.Application
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import util.res2String

internal class EditPunchFoodMessageObserver(
    private val punchSucceeded: Boolean,
    private val message: AiSessionUiMessage?,
    private val repository: ChatRepository,
    application: Application,
) : SimpleDisposableObserver<HttpResponse<AiChatSessionMessageBean>>(application) {

    override fun onNext(response: HttpResponse<AiChatSessionMessageBean>) {
        super.onNext(response)
        if (response.checkIsAskSuccess(false)) {
            AppLogger.log("保存本地 AI 拍照打卡消息 识别结果 result = $response  是否打卡成功 $punchSucceeded")
            // When punchSucceeded is true but message is null, nothing is appended.
            if (punchSucceeded) {
                message?.let { repository.appendMessage(it) }
            } else {
                repository.scope.launch {
                    val data = response.data
                    // If no punch message is found, the coroutine ends before any field or store
                    // update.
                    val localMessage = repository.findPunchMessage() ?: return@launch
                    localMessage.styleType = data.styleType
                    localMessage.messageSource = data.msgSource
                    localMessage.content = data.content
                    // A null mediaExtra in the reply leaves the previous localMessage.mediaExtra
                    // in place rather than clearing it.
                    if (data.mediaExtra != null) {
                        localMessage.mediaExtra = FDJsonUtil.toJsonString(data.mediaExtra)
                    }
                    repository.localStore.updateMessage(
                        localId = localMessage.localId,
                        content = localMessage.content,
                        messageSource = localMessage.messageSource,
                        styleType = localMessage.styleType,
                        mediaExtra = localMessage.mediaExtra
                    )
                    repository.syncMessages(false)
                    // persistPunchMessage is called on Dispatchers.Main, after the store update
                    // and syncMessages(false) in this coroutine.
                    withContext(Dispatchers.Main) {
                        repository.persistPunchMessage(
                            isFromAiPunchEdit = true,
                            isKet = true,
                            success = false,
                            isServerEatMealsAgent = false
                        )
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // 1331: the chat session is no longer valid
        if (e is HttpResultError && e.code == 1331) {
            val toastMsg = R.string.ai_agent_session_invalid_status
                .res2String()
            repository.postEvent(AIAgentEvent.MessageErrorToastEvent(toastMsg))
            repository.updateSessionId(-1L)
            repository.scope.launch {
                repository.handleInvalidStatus(punchSucceeded, repository)
            }
        } else {
            // Errors other than 1331, including ones that are not HttpResultError, pass the
            // possibly null message to handleMessageError.
            repository.scope.launch {
                repository.handleMessageError(message, repository, punchSucceeded)
            }
        }
    }
}
