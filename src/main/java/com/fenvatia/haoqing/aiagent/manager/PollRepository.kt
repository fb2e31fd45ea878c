/*
 * Polls a backend once per second for the result of an asynchronous job (speech transcription or
 * recommended questions) identified by a code, and publishes the outcome through one shared
 * LiveData. startPolling keeps one PollTaskContext per PollType in a map and restarts it with each
 * new code. Each context runs two one-shot timers: a poll timer that fires a request and is
 * re-armed only after that request answers, and a ten-second overall timeout. A success, an
 * explicit failure status or the timeout delivers a Triple of type, text and success flag, then
 * stop() disposes every timer and request of that context.
 */
package com.fenvatia.haoqing.aiagent.manager

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.fenvatia.haoqing.aiagent.bean.AiChatAudioRecognitionTextResultBean
import com.fenvatia.haoqing.aiagent.bean.AiChatRecommendQuestionResultBean
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.AppLogger
import app.aiagent.repo.AiAgentRepository
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object PollRepository {

    /**
     * The timeout runs from start(), not per request: if responses are instant, polls fire at
     * about 1, 2, … 9 seconds before the 10-second timer delivers a failure.
     */
    private const val TIMEOUT_SECONDS: Long = 10L

    /**
     * The interval is counted from the previous response, not at a fixed rate, so a slow response
     * stretches the gap between requests.
     */
    private const val INTERVAL_SECONDS: Long = 1L

    private const val STATUS_PENDING: Int = 0

    /**
     * Compared with data.status?.toInt(); any other value, including a null status, counts as
     * still pending and leads to another poll.
     */
    private const val STATUS_SUCCESS: Int = 1

    private const val STATUS_FAILED: Int = -1

    private fun createHttpModel(): AiAgentRepository = AiAgentRepository()

    /**
     * Created on first use and shared by every context.
     */
    private val httpModel: AiAgentRepository by lazy { createHttpModel() }

    /**
     * One LiveData for all poll types, so observers tell results apart by the Triple's first item;
     * null means the results were cleared by stopAllPolling.
     */
    private val resultLiveDataField: MutableLiveData<Triple<PollType, String, Boolean>?> = MutableLiveData()

    /**
     * Holds the polling state for one PollType; the same instance is reused by every later
     * startPolling call for that type.
     */
    private class PollTaskContext(
        /** 当前任务类型 */
        val pollType: PollType,
        /** 网络请求模型，负责实际 HTTP 调用 */
        private val httpModel: AiAgentRepository,
        /** 结果 LiveData，推送最终结果或错误 */
        private val resultLiveData: MutableLiveData<Triple<PollType, String, Boolean>?>,
        /** 总超时时长（秒） */
        private val timeoutSeconds: Long,
        /** 轮询间隔（秒） */
        private val delaySeconds: Long,
    ) {
        /** 服务端返回的任务 code */
        private var pollCode: String? = null

        /** RxJava 生命周期管理容器 */
        private val disposables: CompositeDisposable = CompositeDisposable()

        /** 是否达到总超时上限 */
        private val timedOut: AtomicBoolean = AtomicBoolean(false)

        /** 当前是否已有请求在飞行中（防并发） */
        private val inFlight: AtomicBoolean = AtomicBoolean(false)


        /**
         * 启动轮询
         *
         * 参数说明：
         * @param code 后台返回的任务 code，用于请求结果
         *
         * 执行逻辑：
         * 1) 停止旧任务并重置状态
         * 2) 记录 code，开启超时倒计时
         * 3) 开启定时轮询
         */
        fun start(code: String) {
            AppLogger.log("开始AI智能体轮询 ----->>>>>  start pollType=$pollType code=$code")
            // Stopping first cancels the previous code's timers and request, so a second start for
            // the same type polls only the newest code.
            stop()
            pollCode = code
            timedOut.set(false)
            inFlight.set(false)
            scheduleTimeout()
            schedulePoll()
        }

        /**
         * 轮询定时器触发
         *
         * 执行逻辑：
         * 1) 判断是否已超时，超时则不再发起请求
         * 2) 否则触发一次 `poll()` 执行实际请求
         */
        private fun schedulePoll() {
            AppLogger.log("开始AI智能体轮询 ----->>>>>开启定时轮询")
            // A one-shot timer rather than an interval; the next one is armed only from the
            // response callbacks, and results are observed on the main thread, where poll() runs.
            Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(httpModel.obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tick ->
                    AppLogger.log("开始AI智能体轮询 ----->>>>> 是否超时  ${timedOut.get()}")
                    if (!timedOut.get()) {
                        poll()
                    }
                }
                .also { disposables.add(it) }
        }

        /**
         * 执行一次结果查询请求
         *
         * 执行逻辑：
         * 1) 防并发：如果正在请求则跳过
         * 2) 根据任务类型构造不同的请求/解析/推送逻辑
         * 3) 请求完成后，再次调度下一轮或结束
         */
        private fun poll() {
            // The atomic getAndSet both checks and claims the slot: if a request is already out,
            // this tick is dropped instead of sending a second one.
            if (inFlight.getAndSet(true)) {
                AppLogger.log("开始AI智能体轮询 ----->>>>>轮询中 过滤  pollType = $pollType")
                return
            }

            val code = pollCode ?: return
            when (pollType) {
                PollType.GET_TRANSCRIPTIONS -> requestTranscription(code)
                PollType.RECOMMEND_QUESTION -> requestRecommendQuestion(code)
                // Nothing is requested or re-armed here, so a NONE task only ends when the timeout
                // delivers a failure.
                PollType.NONE -> inFlight.set(false)
            }
        }

        /**
         * 调用语音转写结果接口，并处理结果/调度轮询
         *
         * 参数说明：
         * @param code 后台任务 code
         *
         * 业务逻辑：
         * 1) 成功(status == 1)：推送转写文本并结束
         * 2) 失败(status == -1)：推送空结果并结束
         * 3) 其他状态：如未超时则继续下一轮轮询
         */
        private fun requestTranscription(code: String) {
            httpModel.getAudioRecognitionResult(code)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<AiChatAudioRecognitionTextResultBean>>(AppContextHolder.get()) {
                    override fun onStart() {
                        AppLogger.log("开始AI智能体轮询 ----->>>>>轮询开始   go go go go pollType = $pollType  code = $code ")
                        // Registering the observer lets stop() cancel a request that is still
                        // running.
                        disposables.add(this)
                    }
                    override fun onNext(response: HttpResponse<AiChatAudioRecognitionTextResultBean>) {
                        // Cleared before any branch so that the poll scheduled below is not
                        // dropped by the in-flight guard.
                        inFlight.set(false)
                        // When this check fails, the status is never read and the response is
                        // handled like a pending one.
                        if (response.checkIsAskSuccess(false)) {
                            val data = response.data
                            when (data.status?.toInt()) {
                                STATUS_SUCCESS -> {
                                    AppLogger.log("开始AI智能体轮询 ----->>>>>轮询结果 成功 ✅✅✅✅✅ pollType = $pollType  code = $code ")
                                    // A null text still counts as success and is delivered as an
                                    // empty string.
                                    deliver(Triple(pollType, data.text ?: "", true))
                                    // stop() also disposes the timeout timer, so no second,
                                    // failing result follows this one.
                                    stop()
                                    return
                                }
                                STATUS_FAILED -> {
                                    AppLogger.log("开始AI智能体轮询 ----->>>>>轮询结果 超时/失败/code错误 ❌❌❌❌ pollType = $pollType code = $code ")
                                    deliver(Triple(pollType, "", false))
                                    stop()
                                    return
                                }
                                else -> {}
                            }
                        }
                        // Pending result: the next request goes out one interval after this
                        // response.
                        if (!timedOut.get()) {
                            AppLogger.log("开始AI智能体轮询 ----->>>>>轮询 未超时 开始下一次轮询 pollType = $pollType code = $code ")
                            schedulePoll()
                        }
                    }

                    // Errors are retried on the same schedule as a pending status until the
                    // timeout fires.
                    override fun onError(e: Throwable) {
                        inFlight.set(false)
                        AppLogger.log("开始AI智能体轮询 ----->>>>>轮询异常 pollType = $pollType code = $code  msg =  ${e.message} ")
                        if (!timedOut.get()) {
                            AppLogger.log("开始AI智能体轮询 ----->>>>>轮询 未超时 开始下一次轮询 pollType = $pollType code = $code ")
                            schedulePoll()
                        }
                    }
                })
        }

        /**
         * 调用推荐问题结果接口，并处理结果/调度轮询
         *
         * 参数说明：
         * @param code 后台任务 code
         *
         * 业务逻辑：
         * 1) 成功(status == 1)：推送推荐问题 JSON 并结束
         * 2) 失败(status == -1)：推送空结果并结束
         * 3) 其他状态：如未超时则继续下一轮轮询
         */
        private fun requestRecommendQuestion(code: String) {
            // Same flow as requestTranscription; only the endpoint and the delivered payload
            // differ.
            httpModel.getRecommendQuestionResult(code)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<AiChatRecommendQuestionResultBean>>(AppContextHolder.get()) {
                    override fun onStart() {
                        AppLogger.log("开始AI智能体轮询 ----->>>>>轮询开始   go go go go pollType = $pollType  code = $code ")
                        disposables.add(this)
                    }
                    override fun onNext(response: HttpResponse<AiChatRecommendQuestionResultBean>) {
                        inFlight.set(false)
                        if (response.checkIsAskSuccess(false)) {
                            val data = response.data
                            when (data.status?.toInt()) {
                                STATUS_SUCCESS -> {
                                    AppLogger.log("开始AI智能体轮询 ----->>>>>轮询结果 成功 ✅✅✅✅✅ pollType = $pollType  code = $code ")
                                    // The whole bean is serialized, status field included; a null
                                    // serialization is delivered as an empty string with success
                                    // still true.
                                    val jsonStr = FDJsonUtil.toJsonString(data)
                                    deliver(Triple(pollType, jsonStr ?: "", true))
                                    stop()
                                    return
                                }
                                STATUS_FAILED -> {
                                    AppLogger.log("开始AI智能体轮询 ----->>>>>轮询结果 超时/失败/code错误 ❌❌❌❌ pollType = $pollType code = $code ")
                                    deliver(Triple(pollType, "", false))
                                    stop()
                                    return
                                }
                                else -> {}
                            }
                        }
                        if (!timedOut.get()) {
                            AppLogger.log("开始AI智能体轮询 ----->>>>>轮询 未超时 开始下一次轮询 pollType = $pollType code = $code ")
                            schedulePoll()
                        }
                    }

                    override fun onError(e: Throwable) {
                        inFlight.set(false)
                        AppLogger.log("开始AI智能体轮询 ----->>>>>轮询异常 pollType = $pollType code = $code  msg =  ${e.message} ")
                        if (!timedOut.get()) {
                            AppLogger.log("开始AI智能体轮询 ----->>>>>轮询 未超时 开始下一次轮询 pollType = $pollType code = $code ")
                            schedulePoll()
                        }
                    }
                })
        }

        /**
         * 启动总超时倒计时
         *
         * 执行逻辑：
         * 1) 启动 `timeoutSeconds` 后的定时器
         * 2) 超时触发时调用 `onTimeout`
         */
        private fun scheduleTimeout() {
            // Armed once per start(); it is disposed by stop() when a result arrives first.
            Observable.timer(timeoutSeconds, TimeUnit.SECONDS)
                .subscribeOn(httpModel.obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tick -> onTimeout(tick) }
                .also { disposables.add(it) }
        }

        /**
         * 超时处理入口
         *
         * 业务逻辑：
         * 1) 标记 `timedOut = true` 阻止后续轮询
         * 2) 推送结果为空字符串、success=false 的结果
         * 3) 停止所有任务与定时器
         */
        private fun onTimeout(tick: Long?) {
            AppLogger.log("开始AI智能体轮询 ----->>>>>开启超时轮询 pollType = $pollType")
            // stop() below resets this flag to false again; what actually ends polling is that
            // stop() disposes the pending timer and request.
            timedOut.set(true)
            deliver(Triple(pollType, "", false))
            stop()
        }

        /** On the main thread the value is set at once, so two types' results are not merged. */
        private fun deliver(result: Triple<PollType, String, Boolean>) {
            // Timer callbacks observe on the main thread, but HTTP callbacks may not, so postValue
            // is the fallback off the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                resultLiveData.value = result
            } else {
                resultLiveData.postValue(result)
            }
        }

        /**
         * 停止当前任务并清空标志位
         *
         * 执行逻辑：
         * 1) 取消 RxJava 定时器与 HTTP 订阅
         * 2) 重置 `timedOut` 及 `inFlight` 状态
         */
        fun stop() {
            AppLogger.log("开始AI智能体轮询 ----->>>>>停止任务 pollType = $pollType")
            // clear() disposes everything yet keeps the container usable, which lets the same
            // context be started again.
            disposables.clear()
            // Resetting the flags here gives the next start() a clean state even after a timeout
            // or a dropped request.
            timedOut.set(false)
            inFlight.set(false)
        }
    }

    /**
     * 存储不同 PollType 对应的轮询上下文
     */
    private val pollTasks = LinkedHashMap<PollType, PollTaskContext>()

    /**
     * 对外提供的结果 LiveData.
     * - 第一项：轮询类型
     * - 第二项：结果内容 (成功时为结果字符串，失败为空串)
     * - 第三项：是否成功
     */
    val resultLiveData: LiveData<Triple<PollType, String, Boolean>?>
        get() = resultLiveDataField

    /**
     * 启动指定类型的轮询任务
     *
     * 参数说明：
     * @param code 后端返回的任务 code，用于轮询结果
     * @param pollType 需要轮询的类型 (语音转写或推荐问题)
     *
     * 执行逻辑：
     * 1) 校验 code 是否为 null，为 null 直接返回
     * 2) 根据任务类型获取或创建上下文
     * 3) 将 code 传递给上下文并启动定时轮询
     */
    fun startPolling(code: String?, pollType: PollType) {
        // A null code leaves any task already running for this type untouched.
        if (code == null) {
            AppLogger.log("开始AI智能体轮询 ----->>>>> code 为null pollType = $pollType")
            return
        }

        // Different types get separate contexts and can run at once, e.g. a transcription and a
        // recommend-question poll each with its own timeout.
        val task = pollTasks.getOrPut(pollType) {
            PollTaskContext(
                pollType = pollType,
                httpModel = httpModel,
                resultLiveData = resultLiveDataField,
                delaySeconds = INTERVAL_SECONDS,
                timeoutSeconds = TIMEOUT_SECONDS
            )
        }

        task.start(code)
    }

    /**
     * 停止并清理所有轮询任务
     *
     * 执行逻辑：
     * 1) 遍历当前存在的上下文并依次执行 stop()
     * 2) 清空任务容器
     * 3) 重置 LiveData 的值为 null（清除历史结果）
     */
    fun stopAllPolling() {
        AppLogger.log("开始AI智能体轮询 ----->>>>>停止轮询  清除所有")
        // Stopped tasks deliver nothing; observers receive only the null set below.
        pollTasks.values.forEach { it.stop() }
        pollTasks.clear()
        // setValue must run on the main thread, so this method must be called from it.
        resultLiveDataField.value = null
    }

    /**
     * 停止指定类型的轮询任务
     *
     * 参数说明：
     * @param pollType 需要停止的轮询任务类型
     *
     * 执行逻辑：
     * 1) 从任务容器中取出对应上下文
     * 2) 调用 stop() 停止定时器并清理状态
     */
    fun stopPolling(pollType: PollType) {
        AppLogger.log("开始AI智能体轮询 ----->>>>>停止轮询  pollType = $pollType")
        // The context stays in the map for reuse and no result is delivered for the cancelled
        // poll.
        pollTasks[pollType]?.stop()
    }
}
