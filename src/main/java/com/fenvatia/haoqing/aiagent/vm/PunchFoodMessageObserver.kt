/*
 * Handles the reply to a punch-food message request. Both callbacks first ignore results whose
 * captured version no longer matches the repository's current version, or that arrive after
 * cancellation. A successful reply is saved on the repository scope together with the optional
 * image URL. Any error posts a toast and then finishes the send on that scope, with its own path
 * for the invalid-session code.
 */
package com.fenvatia.haoqing.aiagent.vm

import android.app.Application
import appcontext.AppContextHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import kotlinx.coroutines.launch
import logging.AppLogger
import app.util7.ResourceUtils

class PunchFoodMessageObserver(
    private val version: Long,
    private val repository: ChatRepository,
    private val imgUrl: String?,
    context: Application,
) : SimpleDisposableObserver<HttpResponse<AiChatSessionMessageBean>>(context) {
    override fun onNext(response: HttpResponse<AiChatSessionMessageBean>) {
        super.onNext(response)
        // The version is fixed at construction, so any newer send makes this callback stale.
        if (version != repository.currentVersion()) {
            AppLogger.log("AI拍照打卡消息回调版本已过期，忽略onNext")
            return
        }
        if (repository.isCancelled()) {
            AppLogger.log("AI拍照打卡消息回调已中断，忽略onNext")
            return
        }
        if (response.checkIsAskSuccess(false)) {
            AppLogger.log("保存本地 AI 拍照打卡消息 发送消息 云端 result = $response")
            // onNext cannot suspend, so the suspending save runs on the repository scope.
            repository.scope.launch {
                repository.savePunchFoodResponse(response, imgUrl)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (version != repository.currentVersion()) {
            AppLogger.log("AI拍照打卡消息回调版本已过期，忽略onError")
            return
        }
        if (repository.isCancelled()) {
            AppLogger.log("AI拍照打卡消息回调已中断，忽略onError")
            return
        }
        val networkError = HttpExceptionHelper.parse(AppContextHolder.getContext(), e)
        var resultMsg: String? = null
        if (e is HttpResultError) {
            // An empty server message counts as absent, so the fallback below still applies.
            resultMsg = e.msg?.takeIf { it.isNotEmpty() }
            // The session is no longer valid on the server
            if (e.code == 1331) {
                val toast = ResourceUtils.getString(R.string.ai_agent_session_invalid_status)
                repository.postEvent(AIAgentEvent.MessageErrorToastEvent(toast))
                repository.updateSendMsgId(-1)
                repository.scope.launch {
                    repository.finishPunchFoodWithRefresh()
                }
                // Returning here skips the generic toast and finishPunchFoodAfterError below.
                return
            }
        }

        // The server message comes first, then the parsed network message, else an empty string.
        // For example, an HttpResultError with msg "" falls back to networkError.msg.
        val toastMsg = resultMsg ?: networkError.msg ?: ""
        repository.postEvent(AIAgentEvent.MessageErrorToastEvent(toastMsg))
        repository.scope.launch {
            repository.finishPunchFoodAfterError()
        }
    }
}
