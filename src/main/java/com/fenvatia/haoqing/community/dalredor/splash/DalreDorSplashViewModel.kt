/*
 * Runs the join-by-invite-code and breakup requests through the repository and turns their
 * outcomes into one-off events for the splash screen. Each request observer emits loading-on when
 * it starts and loading-off when a response or error arrives. After that it emits result, toast or
 * refresh events depending on the business code. All events pass through sendUIEvent, which emits
 * into a shared flow with no replay, so only collectors active at that moment receive them.
 */
package com.fenvatia.haoqing.community.dalredor.splash

import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import app.base.BaseViewModel
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.R
import community.inject.BuddyHttpModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.util7.ResourceUtils

class DalreDorSplashViewModel : BaseViewModel() {

    // 1. 仓库层
    private val repository by lazy { createRepository() }

    private fun createRepository(): BuddyHttpModel {
        return BuddyHttpModel()
    }

    /**
     * Gives the JVM getter the name repositoryOf; every request in this class reads the repository
     * through it.
     */
    @JvmName("repositoryOf") private fun getRepository(): BuddyHttpModel = repository

    // 2. UI事件总线
    private val _uiEventFlow = MutableSharedFlow<DalreDorSplashEvent>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * Read-only view of the event flow. With replay 0, a collector that starts later misses
     * earlier events. The 64 extra buffer slots let emit return at once until they fill up, after
     * which SUSPEND makes emit wait for collectors.
     */
    val uiEventFlow: SharedFlow<DalreDorSplashEvent> = _uiEventFlow.asSharedFlow()

    private fun sendRefreshStateEvent() {
        sendUIEvent(DalreDorSplashEvent.DalreDorRefreshStateEvent)
    }

    /**
     * Public, so the screen can also post a join result itself.
     */
    fun sendJoinRequestResult(success: Boolean) {
        sendUIEvent(DalreDorSplashEvent.DalreDorJoinRequestResult(success))
    }

    private fun sendLoadingEvent(show: Boolean) {
        sendUIEvent(DalreDorSplashEvent.DalreDorSplashLoadingEvent(show))
    }

    private fun sendToastEvent(message: String) {
        sendUIEvent(DalreDorSplashEvent.DalreDorSplashToastEvent(message))
    }

    /**
     * Each call launches its own coroutine in viewModelScope on Main.immediate, so a call made on
     * the main thread starts emitting without a dispatch. Once the scope is cancelled, no further
     * events are emitted.
     */
    fun sendUIEvent(event: DalreDorSplashEvent) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            _uiEventFlow.emit(event)
        }
    }

    /**
     * A null code does nothing: no request and no events.
     */
    fun joinSpaceWithCode(code: String?) {
        code?.let {
            getRepository().joinDalreDor(inviteCode = it)
                .subscribe(object :
                    SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()){

                    override fun onStart() {
                        super.onStart()
                        sendLoadingEvent(true)
                    }


                    override fun onNext(response: HttpResponse<JSONObject>) {
                        super.onNext(response)
                        sendLoadingEvent(false)
                        // 检查业务状态码
                        if (response.result?.code == 0) {
                            // 成功事件
                            sendToastEvent(ResourceUtils.getString(R.string.ym_bbs_buddy_space_join_confirm_success))
                        }
                        // Reports success only when the business code is 0; a null result counts
                        // as failure and shows no toast.
                        sendJoinRequestResult(response.result?.code == 0)
                    }

                    override fun onError(e: Throwable) {
                        // Converts the throwable to a message and code and hands them to
                        // handlerError, then clears loading before choosing the result.
                        val error = HttpExceptionHelper.handleException(AppContextHolder.getApplication(), e)
                        handlerError(error.msg, error.code)
                        sendLoadingEvent(false)

                        var errorMessage: String
                        // For an HttpResultError the toast text comes from the exception itself;
                        // other failures use the converted message.
                        if (e is HttpResultError) {
                            errorMessage = e.msg
                            when (e.code) {
                                // Codes 26007 and 26008 report failure like any unlisted code,
                                // then still reach the toast at the end.
                                26007 ,
                                26008 ->  {
                                    sendJoinRequestResult(false)
                                }
                                
                                // Code 26010 reports success and refreshes state but returns
                                // early, so it is the only error branch that shows no toast.
                                26010 -> {
                                    sendJoinRequestResult(true)
                                    sendRefreshStateEvent()
                                    return
                                }
                                // Code 26001 also reports success and refreshes, yet still shows
                                // the server message as a toast below.
                                26001 -> {
                                    sendJoinRequestResult(true)
                                    sendRefreshStateEvent()
                                }
                                else -> {
                                    sendJoinRequestResult(false)
                                }
                            }
                        } else {
                            errorMessage = error.msg
                            sendJoinRequestResult(false)
                        }
                        // 默认处理
                        sendToastEvent(errorMessage)
                    }

                })
        }
    }

    /**
     * On success (code 0) the breakup request only triggers a state refresh; it sends no toast and
     * no result event.
     */
    fun breakupDalreDor(){
        getRepository().breakupDalreDor()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {

                override fun onStart() {
                    super.onStart()
                    sendLoadingEvent(true)
                }

                override fun onNext(response: HttpResponse<JSONObject>) {
                    super.onNext(response)
                    sendLoadingEvent(false)
                    // 检查业务状态码
                    if (response.result?.code == 0) {
                        sendRefreshStateEvent()
                    }
                }
                override fun onError(e: Throwable) {
                    // 将原始异常转换为包含错误码的异常对象
                    val error = HttpExceptionHelper.handleException(AppContextHolder.getApplication(), e)
                    handlerError(error.msg, error.code)
                    sendLoadingEvent(false)

                    var errorMessage: String
                    if (e is HttpResultError) {
                        errorMessage = e.msg
                        // Code 26001 adds a refresh on top of the toast; every error path ends
                        // with a toast.
                        if (e.code == 26001){
                            sendRefreshStateEvent()
                        }
                    } else {
                        errorMessage = error.msg
                    }

                    // 默认处理
                    sendToastEvent(errorMessage)
                }
            })
    }
}
