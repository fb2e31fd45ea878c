/*
 * Turns a stream of server message events into a steady typewriter display and saves the text as
 * it grows. onSseEvent records session metadata and feeds content characters into a concurrent
 * queue. A ticker coroutine on the main dispatcher drains a few characters every tick: on the
 * first non-empty tick it creates the message through the listener, and after that it sends
 * updates. Database writes run on the IO dispatcher, throttled while typing and forced once in
 * complete. onStart must be called to start the ticker; once closed is set, by complete or cancel,
 * incoming events are ignored and the loop stops.
 */
package com.fenvatia.haoqing.aiagent.core

import android.os.SystemClock
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMediaExtraBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionVideoBean
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * - 稳定节奏：每 [tickDelayMs] 毫秒推进一次，每次输出 [baseCharsPerTick] ± [jitterChars] 个字符；
 * - 无字符据时不输出；流已结束且据空时收尾；
 * - [throttleFlush()]：限制落库频率到 [flushIntervalMs]；
 * - [complete()]：确保据落库（强制 flush），会尽快完成。
 *
 * 生命周期：
 * - 上游收到事件后调用 onSseEvent(...)；
 * - 上游结束或取消时调用 complete() / cancel()。
 */
class ChatSseEmitter(
    private val messageManager: AiAgentMessageRepository,
    private val listener: ChatSessionEventListener,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * SupervisorJob keeps one failed child, such as a database write, from cancelling the ticker
     * or other launched callbacks.
     */
    private val scope = CoroutineScope(SupervisorJob() + mainDispatcher)

    // -------------------- 可调节参数（可按需更改） --------------------
    private val flushIntervalMs = 200L      // 落库最小间隔
    /**
     * With the defaults each tick emits 4 to 8 characters, so about 100 to 200 characters per
     * second.
     */
    private val tickDelayMs = 40L       // 每多少毫秒出一组字（约 1000/40 ≈ 25Hz）
    private  val baseCharsPerTick = 6      // 每 tick 基础字符数
    private val jitterChars = 2              // 抖动范围，[-jitter, +jitter] 包含端点

    // -------------------- 内部：打字像状态 --------------------
    private val pendingChars = ConcurrentLinkedQueue<Char>() // 待输出队列
    /**
     * Only the ticker and complete touch this builder; it holds what has been shown, not what is
     * still queued.
     */
    private val fullText = StringBuilder()                   // 已输出总文本（用于DB写入）
    private var lastFlushMs = 0L                             // 上次落库时间
    private var tickerJob: Job? = null                       // tick 调度协程

    @Volatile
    private  var localId: Long? = null

    @Volatile
    private  var chatSessionId: Long? = null

    @Volatile
    private  var sendMsgId: Long? = null

    @Volatile
    private  var  messageId: Long? = null

    @Volatile
    private  var  styleType: Int? = null

    @Volatile
    private  var  msgSource: Int? = null

    @Volatile
    private  var  finished: Boolean = false

    @Volatile
    private  var  finishReason: Int? = null

    @Volatile
    private  var punchRecord: Int? = null

    @Volatile
    private  var needRecommendQuestion: Int = 0

    @Volatile
    private  var videos: List<AiChatSessionVideoBean>? = null

    private var mediaExtra: AiChatSessionMediaExtraBean? =
        null

    /**
     * Checked by every public entry point and by the ticker loop; once true, the emitter does
     * nothing further.
     */
    @Volatile
    private var closed: Boolean = false

    /**
     * 开始：通知监听方并启动 tick 调度
     */
    fun onStart() {
        listener.onStart()
        startTicker()
    }

    @Volatile
    private var started = false // 首次收到消息后立刻插入消息（带开场）

    /** 外部取消：结束 emitter 及其调度协程，清空待输出队列 */
    fun cancel() {
        // Setting closed first stops the loop and any later events; cancelling the scope also
        // drops launched callbacks and writes that have not yet started.
        closed = true
        clearPending()
        tickerJob?.cancel()
        scope.cancel()
    }

    /** 丢弃尚未吐出的字符*/
    private fun clearPending() {
        while (pendingChars.poll() != null) {
        }
    }

    private fun startTicker() {
        // Exceptions from one tick are printed and swallowed, so a single bad frame does not stop
        // the typing loop.
        tickerJob = scope.launch {
            while (isActive && !closed) {
                try {
                    flushTypewriter()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                delay(tickDelayMs)
            }
        }
    }

      /**
      * 按稳定节奏推进一帧打字：
     * - 有据：追加、构建全文、UI 首条 append / 之后 update；后台线程节流落库
     * - 无据 && finished：收尾
     * - 无据 && !finished：不输出（稳定节奏）
       */
    private fun flushTypewriter() {
        // The upper bound of nextInt is exclusive, hence the +1: with base 6 and jitter 2 the
        // count is 6 + (-2..2), that is 4 to 8.
        var count = baseCharsPerTick + Random.nextInt(-jitterChars, jitterChars + 1)
        // Keeps at least one character per tick if jitter is ever larger than the base.
        if (count < 1) count = 1

        var ui = StringBuilder(count)
        for (i in 0 until count) {
            val ch = pendingChars.poll() ?: break
            ui.append(ch)
        }

        if (ui.isNotEmpty()) {
            val append = ui.toString()
            fullText.append(append)
            val full = fullText.toString()
            // The first non-empty tick creates the message with the text so far and stores the
            // returned id; every later tick sends only the delta plus the full text.
            if (localId == null) {
                localId = listener.createMessage(
                    chatSessionId ?: -1, messageId ?: 0, full, styleType ?: 0, msgSource ?: 0
                )
            } else {
                listener.updateMessageContent( chatSessionId ?: -1, messageId ?: 0, append, full )
                // Throttled writes run only for positive ids, so a zero or negative id from
                // createMessage still shows typing on screen but skips these writes.
                localId?.takeIf { it > 0 }?.let { id -> throttleFlush(id, full) }
            }
        } else {
            // Ending only after the queue is empty keeps characters that arrived with the final
            // event from being lost.
            if (finished && pendingChars.isEmpty()) {
                complete()
            }
        }
    }

    // 限频落库
    private fun throttleFlush(localId: Long, fullContent: String) {
        val now = SystemClock.elapsedRealtime()
        // Example: after a write at 1000 ms, ticks at 1040 to 1160 ms are skipped and the next
        // write is allowed at 1200 ms; the initial 0 lets the first write pass.
        if (now - lastFlushMs < flushIntervalMs) return
        lastFlushMs = now
        flushUpdateAsync(localId, fullContent)
    }

    /** 后台线程异步落库 */
    private fun flushUpdateAsync(
        localId: Long,
        fullContent: String
    ) {
        scope.launch(ioDispatcher) {
            messageManager.deleteBySession(localId,fullContent)
        }
    }

    /** 最终落库（强制落库） */
    private fun flushUpdateImmediately(
        localId: Long,
        fullContent: String,
        finished: Int,
        finishReason: Int,
        punchRecord: Int,
        mediaExtra: AiChatSessionMediaExtraBean?
    ) {
        scope.launch(ioDispatcher) {
            val extraJson = mediaExtra?.let { FDJsonUtil.toJsonString(it) }
            // A media extra that asks for upload forces the punch flag to 1; otherwise the value
            // from the last event is kept.
            val punch = if (mediaExtra?.punchWeight?.needUpload == 1) 1 else punchRecord
            messageManager.updateRecord(
                localId, fullContent, punch, finished, finishReason, extraJson
            )
        }
    }

    fun onSseError(code: Int, message: String?) {
        if (closed) return
        // Errors and failures are delivered on the main dispatcher, not on the caller's thread.
        scope.launch { listener.onError(code, message) }
    }

    fun onSseEvent(resp: HttpResponse<AiChatSessionMessageBean>) {
        if (closed) return
        val data = resp.data
        // 记录状态
        chatSessionId= data.chatSessionId
        sendMsgId = data.sendMsgId
        messageId = data.messageId
        styleType = data.styleType
        msgSource = data.msgSource
        needRecommendQuestion = data.needRecommendQuestion
        videos = data.video
        punchRecord = data.punchRecord

        // 首次：落一条视频/开场气泡 （如需）
        if (!started) {
            started = true
            scope.launch {
                listener.sendVideoMessages(
                    chatSessionId ?: -1,
                    sendMsgId ?: 0,
                    messageId ?: 0,
                    videos
                )
            }
        }
        // 投喂增量字符
        data.content?.forEach { pendingChars.offer(it) }

        // 最终流元据在 finished=1 给出
        if (data.finished == 1) {
            finished = true
            mediaExtra = data.mediaExtra
            finishReason = data.finishReason
            // 是否需要强制 flush / 收尾可由 flushTypewriter 在“无据且finished”时触发
            // 这里不立刻 return，交由 tick 馈回来收尾，避免边界条件丢字
        }
    }

    fun onSseFailure(t: Throwable?) {
        if (closed) return
        scope.launch { listener.onFailure(t) }
    }

    /** 完成：把 fullText 与 mediaExtra 等元据一次性落库，并回调 . */
    fun complete() {
        // Only text already moved into fullText is written; characters still queued when this is
        // called from outside are not included.
        if (closed) return
        listener.sendMediaMessage(
            chatSessionId ?: -1,
            messageId ?: 0,
            fullText.toString(),
            if (finished) 1 else 0,
            finishReason ?: 0,
            punchRecord ?: 0,
            needRecommendQuestion,
            mediaExtra
        )
        // The forced write happens only if a message was created, that is, at least one character
        // was shown.
        localId?.let {
            flushUpdateImmediately(
                it,
                fullText.toString(),
                if (finished) 1 else 0,
                finishReason ?: 0,
                punchRecord ?: 0,
                mediaExtra
            )
        }
        // Marked closed after the callbacks, so the running loop exits on its next check and later
        // calls return early.
        closed = true
        listener.onCompleted()
        // 尽快结束：取消 ticker（它会在 closed 后自然退出）
        tickerJob?.cancel()
    }
}
