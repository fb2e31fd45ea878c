package com.fenvatia.haoqing.ui.activity.flip.fold.voice.bean

import java.io.Serializable

/**
 * 阿里语音识别实体bean
 */
data class AliSpeechRecognitionResultBean(
        // 请求头
        var header: HeaderBean? = null,
        // 内容载体
        var payload: PayloadBean? = null): Serializable
