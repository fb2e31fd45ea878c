/*
 * Supplies speech-recognition data to observers through three LiveData streams: voice parameters,
 * a success flag, and the recognition result. fetchVoiceToken first tries a token saved as JSON in
 * the config and uses it if it has more than an hour left. Otherwise it requests a new one and
 * saves it back for the next call. recognizeSpeech reports false for a blank path, and otherwise
 * publishes the server's result before setting the flag to true.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.registry.ServiceRegistry
import appcontext.AppContextHolder
import com.fenvatia.haoqing.ai.bean.AliSpeechRecognitionBean
import com.fenvatia.haoqing.ai.bean.AliVoiceParamBean
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.utils.common.DateUtils
import logging.Logger
import voiceapi.VoiceApiClient

class FlipFoldMainViewModel : BaseViewModel(){
    private val voiceParamData = MutableLiveData<AliVoiceParamBean>()
    private val speechSuccessData = MutableLiveData<Boolean>()
    private val speechResultData = MutableLiveData<AliSpeechRecognitionBean>()

    fun fetchVoiceToken() {
        // For this one user id the method publishes nothing and makes no request.
        if (UserManager.getInstance().userId == 199999999) {
            return
        }

        ServiceRegistry.getInstance().config.aliVoiceToken?.also {
            if (it.isNotBlank()) {
                FDJsonUtil.fromJson(it, AliVoiceParamBean::class.java)?.also {
                    // A missing expireTime counts as 0, so the remaining time is negative and the
                    // cached token is skipped. For example, an expiry 7200 s from now leaves 7200
                    // > 3600 and the cache is used, while 1800 s from now triggers a new request.
                    val expireTime = it.expireTime ?: 0
                    val remainTime = expireTime - DateUtils.nowSeconds()
                    if (remainTime > 60*60) {
                        Logger.info("获取语音识别token 有效期：$expireTime 剩余有效时间：$remainTime")
                        voiceParamData.value = it
                        // Exits fetchVoiceToken itself, not just the lambda, so no network request
                        // is made.
                        return
                    }
                }
            }
        }

        VoiceApiClient().getVoiceToken()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<AliVoiceParamBean>>(AppContextHolder.get()) {
                override fun onNext(t: HttpResponse<AliVoiceParamBean>) {
                    super.onNext(t)
                    // Only a response that passes this check is published and written to config.
                    // Other responses leave both unchanged.
                    if (t.checkIsAskSuccess(false)) {
                        voiceParamData.value = t.data

                        ServiceRegistry.getInstance().config.aliVoiceToken =
                            FDJsonUtil.toJson(t.data)
                    }
                }
            })
    }

    fun getVoiceParamData(): LiveData<AliVoiceParamBean> = voiceParamData

    fun recognizeSpeech(audioPath: String?) {
        if (audioPath.isNullOrBlank()) {
            // postValue is used here, while the request callbacks set values directly.
            speechSuccessData.postValue(false)
        } else {
            VoiceApiClient().recognizeSpeech(audioPath)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<AliSpeechRecognitionBean>>(AppContextHolder.get()) {
                    override fun onNext(t: HttpResponse<AliSpeechRecognitionBean>) {
                        super.onNext(t)
                        if (t.checkIsAskSuccess(false)) {
                            // The result is set before the flag, so an observer reacting to true
                            // can already read it.
                            speechResultData.value = t.data
                            speechSuccessData.value = true
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Only a stream error reports false. A response that fails
                        // checkIsAskSuccess leaves the flag unchanged.
                        speechSuccessData.value = false
                    }
                })
        }
    }

    fun getSpeechSuccessData(): LiveData<Boolean> = speechSuccessData

    fun getSpeechResultData(): LiveData<AliSpeechRecognitionBean> = speechResultData
}
