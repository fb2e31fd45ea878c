/*
 * Turns an audio upload response into one callback call with a success flag and a text: the unique
 * code, or an error message. Only onNext and onError call back.
 */
package com.fenvatia.haoqing.aiagent.vm

import observer.HttpObserver
import com.fenvatia.haoqing.aiagent.bean.AiChatUploadAudioUniqueCodeBean
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import io.reactivex.disposables.Disposable
import logging.AppLogger
import appcontext.AppContextHolder

/**
 * 上传音频Observer
 */
class UploadAudioObserver(private val callback: (Boolean, String) -> Unit) : HttpObserver<HttpResponse<AiChatUploadAudioUniqueCodeBean>>() {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: HttpResponse<AiChatUploadAudioUniqueCodeBean>) {
        // Success needs both non-null data and result code 0; anything else reports result.msgcn.
        if (response.data != null && response.result.code == 0) {
            AppLogger.info("语音转文字成功 data = " + response.data.toString())
            val uniqueCode = response.data.uniqueCode
            // A null uniqueCode still reports success, with an empty string.
            callback(true, uniqueCode ?: "")
        } else {
            AppLogger.info("语音转文字失败")
            callback(false, response.result.msgcn)
        }
    }

    override fun onError(e: Throwable) {
        AppLogger.error("语音转文字出错：" + e.message)
        // This is parsed for every error, but its msg is used only for throwables that are not
        // HttpResultError.
        val errorBean = HttpExceptionHelper.parse(AppContextHolder.context(), e)
        // 如果是HttpResultError，使用其自带的错误信息
        if (e is HttpResultError) {
            callback(false, e.msg)
        } else {
            callback(false, errorBean.msg)
        }
    }

    override fun onComplete() {}
}
