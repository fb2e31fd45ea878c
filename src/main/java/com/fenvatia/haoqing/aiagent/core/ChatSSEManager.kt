/*
 * Opens server-sent-event chat streams keyed by client message id, posting the given body and
 * passing each parsed event, error code or failure to an optional ChatSseEmitter. startStream
 * cancels any earlier stream for the same id, builds the request, opens an EventSource and records
 * it in streamCalls. cancelStream and cancelAll act on those recorded entries, so streamCalls is
 * the state shared by all three calls. Entries leave the map only through cancelStream, not when a
 * stream closes or fails.
 */
package com.fenvatia.haoqing.aiagent.core

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.HttpClientHolder
import logging.AppLogger
import app.logging.FileLogger
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * [SSE]事件通道管理器 主要用于管理Sse请求相关的操作
 */
class ChatSseManager @Inject constructor() {

    /**
     * Holds at most one EventSource per id, because startStream cancels and replaces any existing
     * entry.
     */
    private val streamCalls = mutableMapOf<Long, EventSource>()

    /**
     * AI消息主动请求
     */
    fun buildRequest(requestBody: RequestBody): Request {
        return Request.Builder()
            .url("https://api.example/assistantapi/android/aiChat/stream.d")
            .post(requestBody)
            .addHeader("Accept", "text/event-stream")
            .build()
    }

    /**
     * 开启某条消息流(同一消息已有的流会先被取消)
     */
    fun startStream(
        clientMsgId: Long,
        requestBody: RequestBody,
        sseEmitter: ChatSseEmitter?,
    ) {
        // Without this, an earlier stream for the same message would keep feeding its emitter and
        // drop out of the map when overwritten.
        cancelStream(clientMsgId)

        val req = buildRequest(requestBody)
        val call = EventSources.createFactory(HttpClientHolder.getSSEOkHttpClient())
            .newEventSource(req, object : EventSourceListener() {

                /**
                 * [SSE]事件通道监听器
                 */
                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    AppLogger.log("SSE通道打开 >>>>>>>>>>>>>>>>>> ✅✅✅✅✅")
                }

                // A null parse ends quietly, and a null result emits nothing. A parse exception is
                // logged to file and swallowed, so a malformed event never reaches onFailure.
                override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                    AppLogger.log("SSE通道 事件接收 + thread = ${Thread.currentThread().name} 原始数据data = $data")
                    try {
                        val response: HttpResponse<AiChatSessionMessageBean>? =
                            JSON.parseObject(data, object : TypeReference<HttpResponse<AiChatSessionMessageBean>>() {})
                        if (response == null) {
                            AppLogger.log("SSE通道 事件接收 data 转换异常")
                            return
                        }
                        AppLogger.log("SSE通道 事件接收 data = $response")
                        val result = response.result
                        if (result != null) {
                            // For example, code 0 forwards the whole response, while code 500
                            // calls onSseError(500, msgcn) and forwards nothing.
                            if (result.code != 0) {
                                AppLogger.log("SSE事件接收 data 为空")
                                sseEmitter?.onSseError(result.code, result.msgcn)
                                return
                            }
                            sseEmitter?.onSseEvent(response)
                        }
                    } catch (e: Throwable) {
                        FileLogger.logError("======>>>>>>>> onEvent data = $data type = $type 接收数据转换异常 ${e.message}")
                        return
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    AppLogger.log("SSE通道关闭 >>>>>>>>>>>>>>>>>> ✅✅✅✅✅")
                }

                // t may be null and is passed on as is. The map entry stays until cancelStream
                // runs.
                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    super.onFailure(eventSource, t, response)
                    AppLogger.log("SSE通道异常 >>>>>>>>>>>>>>>>>> ❌❌❌❌❌ throwable = $t  response = $response")
                    sseEmitter?.onSseFailure(t)
                }
            })

        // Storing the handle is what lets cancelStream and cancelAll stop this stream later.
        streamCalls[clientMsgId] = call
    }

    /**
     * 取消所有消息流
     */
    fun cancelAll() {
        streamCalls.values.forEach { it.cancel() }
    }

    /**
     * 取消某条消息流
     */
    fun cancelStream(clientMsgId: Long) {
        // remove returns null for an unknown id, so cancelling an unknown id does nothing.
        streamCalls.remove(clientMsgId)?.cancel()
    }

}
