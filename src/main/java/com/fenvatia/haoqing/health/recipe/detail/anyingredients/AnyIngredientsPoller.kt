/*
 * Polls the recipe service for the result of one generation code and reports it through
 * PollCallback. poll starts a 120-second timeout and a 2-second delay, each held in its own
 * SerialDisposable. When the delay fires, a fetch runs. Its response either ends the run (status
 * -1 or 1, or an error other than HttpResultError) or schedules the next delay. The next fetch is
 * scheduled only after a response, so a run has at most one request outstanding. stopPolling
 * clears both slots, and timedOut keeps late responses from rescheduling after the timeout.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import appcontext.AppContextHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.FileLogger
import health.recipe.api.RecipeRepository

/**
 * 我有什么食材  轮询状态 status -1 失败 0生成中 1 生成成功
 */
class AnyIngredientsPoller {
    val repository: RecipeRepository = RecipeRepository()

    /**
     * A run ends in onSuccess, onFailure or onTimeout; onPending fires after each status-0
     * response.
     */
    interface PollCallback {
        fun onSuccess(data: RecipeDataBean)
        fun onPending()
        fun onFailure(message: String, data: RecipeDataBean?)
        fun onTimeout()
    }

    /**
     * Each cycle spends 2 s waiting plus the request time, so 120 s allows at most 60 fetches; 1 s
     * requests give about 40.
     */
    private val timeoutSeconds: Long = 120L
    private val pollIntervalSeconds: Long = 2L
    private val timedOut = AtomicBoolean(false)
    private val timeoutDisposable = SerialDisposable()
    private val pollDisposable = SerialDisposable()
    /**
     * Once destroy disposes this, RxJava disposes anything later set into either slot, so a later
     * poll schedules nothing.
     */
    private val disposables = CompositeDisposable(timeoutDisposable, pollDisposable)

    fun destroy() {
        FileLogger.logDebug(" 我有什么食材  页面销毁")
        disposables.dispose()
    }

    /**
     * Ends any earlier run first; a blank code fails at once with an empty message and starts no
     * timers.
     */
    fun poll(uniqueCode: String, callback: PollCallback) {
        timedOut.set(false)
        stopPolling()
        if (uniqueCode.isBlank()) {
            callback.onFailure("", null)
            return
        }
        startTimeout(callback)
        startPolling(uniqueCode, callback)
    }

    /**
     * Runs once per poll call, not per fetch; stopPolling cancels it when the run ends first.
     */
    private fun startTimeout(callback: PollCallback) {
        timeoutDisposable.set(
            Observable.timer(timeoutSeconds, TimeUnit.SECONDS)
                .subscribeOn(repository.obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(repository.obtainIoThread())
                .subscribe {onTimeout(callback) }
        )
    }

    private fun onTimeout(callback: PollCallback) {
        // Set before stopPolling so a fetch observer that is still running will not reschedule.
        timedOut.set(true)
        FileLogger.logDebug(" 我有什么食材 轮询生成结果超时 ❌❌❌❌❌")
        stopPolling()
        callback.onTimeout()
    }

    private fun startPolling(code: String, callback: PollCallback) {
        pollDisposable.set(
            Observable.timer(pollIntervalSeconds, TimeUnit.SECONDS)
                .subscribeOn(repository.obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(repository.obtainIoThread())
                .subscribe {
                    if (!timedOut.get()) {
                        FileLogger.logDebug(" 我有什么食材  开始下一次轮询 ✅✅✅✅✅")
                        fetchRecipe(code, callback)
                    }
                }
        )
    }

    private fun fetchRecipe(code: String, callback: PollCallback) {
        repository.getRecipeByCode(code)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<RecipeDataBean>>(AppContextHolder.getApplication()) {
                override fun onStart() {
                    super.onStart()
                    // The request takes over the poll slot, so stopPolling or a new poll disposes
                    // the request rather than the timer that has already fired.
                    pollDisposable.set(this)
                }

                override fun onNext(responseBeanHttpResponse: HttpResponse<RecipeDataBean>) {
                    super.onNext(responseBeanHttpResponse)
                    // A failed check, or a status other than -1, 0 or 1, falls through to the
                    // retry below with the original code.
                    if (responseBeanHttpResponse.checkIsAskSuccess(false)) {
                        val data = responseBeanHttpResponse.data
                        when (data.status) {
                            -1 -> {
                                FileLogger.logDebug(" 我有什么食材  轮询生成结果失败>>>>>>>❌❌❌❌❌>>>>>>>>")
                                stopPolling()
                                callback.onFailure("", data)
                                return
                            }

                            0 -> {
                                if (!timedOut.get()) {
                                    // Continues with the generateCode from the response, which
                                    // need not equal the code the run began with.
                                    startPolling(data.generateCode, callback)
                                }
                                callback.onPending()
                                return
                            }

                            1 -> {
                                FileLogger.logDebug(" 我有什么食材  轮询生成结果成功>>>>>>>✅✅✅✅✅>>>>>>>>")
                                stopPolling()
                                callback.onSuccess(data)
                                return
                            }

                            else -> Unit
                        }
                    }
                    if (!timedOut.get()) {
                        startPolling(code, callback)
                    }
                }

                // An HttpResultError is retried like a pending result; any other error ends the
                // run with the helper's message.
                override fun onError(e: Throwable) {
                    val parse =
                        HttpExceptionHelper.handleException(AppContextHolder.getApplication(), e)
                    if (e is HttpResultError) {
                        if (!timedOut.get()) {
                            startPolling(code, callback)
                        }
                        return
                    }
                    stopPolling()
                    callback.onFailure(parse.msg, null)
                }
            })

    }

    /**
     * Also cancels the timeout, so a success or failure prevents a later onTimeout.
     */
    private fun stopPolling() {
        timeoutDisposable.set(null)
        pollDisposable.set(null)
        FileLogger.logDebug(" 我有什么食材  停止轮询生成结果 >>>>>>>✅✅✅✅✅>>>>>>>>")
    }
}
