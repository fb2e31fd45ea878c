package com.fenvatia.haoqing.ui.activity.flip.fold.voice.bean

import java.io.Serializable

/**
 * 内容载体
 */
data class PayloadBean(
        //识别结果的文本
        var result: String? = ""
) : Serializable
